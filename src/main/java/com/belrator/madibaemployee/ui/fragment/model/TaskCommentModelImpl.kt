/*
 * Requests the comment list for one task through the Dagger-injected Retrofit API and passes a
 * successful response body to the presenter callback given at construction. The request is
 * enqueued asynchronously. Only a 2xx response whose body has responseStatus true reaches
 * TaskCommentsApiSuccess; every other outcome goes to onFailure, which does nothing.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context

import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.TaskCommentResponse
import com.belrator.madibaemployee.ui.fragment.contract.TaskCommentContract

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TaskCommentModelImpl(context: Context, presenterCallback: TaskCommentContract.PresenterCallback) : TaskCommentContract.ModelCallback {

    private val mContext: Context
    private val mPresenterCallback: TaskCommentContract.PresenterCallback
    @Inject
    lateinit var mAPIInterface: APIInterface

    private lateinit var mCustomProgressDialog: CustomProgressDialog

    init {
        mContext = context
        // Injection sits between the two assignments, and the injected mAPIInterface must be in
        // place before callGetCommentsListApi runs.
        inject();
        mPresenterCallback = presenterCallback
    }

    private fun inject() {
        DaggerRetroComponent.builder()
                .retrofitModule(RetrofitModule())
                .build()
                .inject(this)
    }

    override fun callGetCommentsListApi(taskID: String) {

        val mCall = mAPIInterface.getTaskCommentsApi(taskID)
        mCall.enqueue(object : Callback<TaskCommentResponse> {
            override fun onFailure(call: Call<TaskCommentResponse>?, t: Throwable?) {

            }

            override fun onResponse(call: Call<TaskCommentResponse>?, response: Response<TaskCommentResponse>?) {
                // An HTTP error and a body whose responseStatus is false are treated the same way:
                // each is handed to onFailure with a null Throwable.
                if (!response!!.isSuccessful) {
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }
                mPresenterCallback.TaskCommentsApiSuccess(response.body())
            }

        })
    }
}
