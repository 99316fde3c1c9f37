/*
 * Wraps one reply: a status flag and an AllEmpInfo payload.
 */
package com.belrator.madibaemployee.retrofit.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belrator.madibaemployee.retrofit.model.AllEmpInfo

data class GetAllEmpInfoApiResponse (
        @Expose @SerializedName("responseStatus")
        val responseStatus: Boolean,

        @Expose @SerializedName("responseData")
        val responseData: AllEmpInfo
)
