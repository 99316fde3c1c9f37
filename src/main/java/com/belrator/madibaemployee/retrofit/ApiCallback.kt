/*
 * Gives Retrofit's Callback empty default bodies, so implementers override only the callback they
 * need; BaseResponse is a type parameter here.
 */
package com.belrator.madibaemployee.retrofit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

interface ApiCallback<BaseResponse> : Callback<BaseResponse> {
    override fun onResponse(call: Call<BaseResponse>?, response: Response<BaseResponse>?) {

    }

    override fun onFailure(call: Call<BaseResponse>?, t: Throwable?) {

    }

}
