/*
 * Fetches a task's attachment list and deletes a task document through the Dagger-injected
 * Retrofit API, and reports results to the presenter callback given at construction. Both requests
 * are enqueued asynchronously. A response reaches the presenter only when the HTTP status is
 * successful and the body's responseStatus is true; any other response is routed to the callback's
 * own onFailure. The delete path also shows a progress dialog while its request runs.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context
import android.widget.Toast

import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.TaskAttachmentResponse
import com.belrator.madibaemployee.ui.fragment.contract.TaskAttachmentContract

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TaskAttachmentModelImpl(context: Context,presenterCallback: TaskAttachmentContract.PresenterCallback) : TaskAttachmentContract.ModelCallback {

    private val mContext :Context
    private val mPresenterCallback :TaskAttachmentContract.PresenterCallback

    @Inject
    lateinit var mAPIInterface: APIInterface
    /**
     * A new dialog is created on every deleteTaskDoc call, and that call's callbacks read this
     * field to dismiss it.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog

    init {
        mContext = context
        // Injection runs during construction so that the lateinit mAPIInterface is set before any
        // API method reads it; reading it earlier would throw.
        inject();
        mPresenterCallback = presenterCallback

    }

    private fun inject(){
        DaggerRetroComponent.builder()
                .retrofitModule(RetrofitModule())
                .build()
                .inject(this)
    }

    override fun callTaskAttachmentsApi(taskId: String) {

        val mCall = mAPIInterface.getTaskAttachmentApi(taskId)
        mCall.enqueue(object : Callback<TaskAttachmentResponse> {
            override fun onResponse(call: Call<TaskAttachmentResponse>?, response: Response<TaskAttachmentResponse>?) {
                // The HTTP check and the body's responseStatus check lead to the same path: each
                // one calls onFailure with a null Throwable, and that onFailure takes no action,
                // so the presenter gets no callback.
                if (!response!!.isSuccessful) {
                    onFailure(call,null)
                    return
                }

                if (!response.body()!!.responseStatus) {
                    onFailure(call,null)
                    return
                }

                mPresenterCallback.TaskAttachmentApiSuccess(response.body())

            }

            override fun onFailure(call: Call<TaskAttachmentResponse>?, t: Throwable?) {
            }
        })
    }

    override fun deleteTaskDoc(taskId: String, docId: String, projectId: String, empName: String, deleteFlag: String, documentName: String, empId: String, documentFile: String) {

        val mCall = mAPIInterface.deleteTaskDocapi(taskId,docId,projectId,empName,deleteFlag,documentName,empId,documentFile)
        mCustomProgressDialog =  CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        mCall.enqueue(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>?, response: Response<ApiResponse>?) {
                if (!response!!.isSuccessful) {
                    onFailure(call,null)
                    return
                }

                if (!response.body()!!.responseStatus) {
                    onFailure(call,null)
                    return
                }

                // On success the dialog is dismissed here; the other outcomes reach onFailure,
                // which also dismisses it.
                mCustomProgressDialog.dismiss()
               mPresenterCallback.onUploadDocsApiSuccess(response.body())
            }

            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
                // This is reached on a transport failure and also from the two checks above, so an
                // HTTP error and a false responseStatus show the same toast.
                mCustomProgressDialog.dismiss()
                Toast.makeText(mContext, "Delete docs Fail...", Toast.LENGTH_LONG).show();
            }
        })
    }

}
