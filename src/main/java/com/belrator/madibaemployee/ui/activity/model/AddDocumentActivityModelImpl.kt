/*
 * Runs the network calls behind the add-document screen: fetching a project's documents, deleting
 * one, and uploading a document to a project or to a task. Each call builds a Retrofit request
 * from the injected API interface, shows a progress dialog and enqueues the request. The callback
 * closes the dialog, then either hands the parsed body to the presenter or shows a Toast.
 * Injection runs in the constructor, so the API interface is set before any public method can run.
 * The progress dialog field is shared by all four calls.
 */
package com.belrator.madibaemployee.ui.activity.model

import android.content.Context
import android.widget.Toast

import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetDocsResponse
import com.belrator.madibaemployee.ui.activity.contract.AddDocumentActivityContract

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the Context used for dialogs and Toasts, and the presenter that receives successful
 * results; failures only show a Toast and never reach the presenter.
 */
class AddDocumentActivityModelImpl(private val mContext: Context, private val mPresenterCallback: AddDocumentActivityContract.PresenterCallback) : AddDocumentActivityContract.ModelCallback {

    @Inject
    lateinit var mAPIInterface: APIInterface

    /**
     * Each request assigns a new dialog here before showing it; callbacks dismiss whatever
     * instance the field holds when they run.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog

    init {
        inject()
    }

    /**
     * Builds a Dagger component for this instance and fills mAPIInterface; any API method would
     * throw on the unset lateinit if this had not run.
     */
    private fun inject() {
        val mRetroComponent = DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build()
        mRetroComponent.inject(this)
    }

    override fun callGetProjectDocs(projectId: String) {
        val call: Call<GetDocsResponse> = mAPIInterface.GetProjectDocsApi(projectId)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()

        // Retrofit on Android delivers these callbacks on the main thread, which is where the
        // dialog and the Toast are touched.
        call.enqueue(object : Callback<GetDocsResponse> {
            // A failed fetch closes the dialog and shows a message. The presenter is not told.
            override fun onFailure(call: Call<GetDocsResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Toast.makeText(mContext, "Failed to load documents...", Toast.LENGTH_LONG).show()
            }

            override fun onResponse(call: Call<GetDocsResponse>?, response: Response<GetDocsResponse>?) {
                // Two checks must pass: isSuccessful covers HTTP codes 200 to 299, and
                // responseStatus is the server's own flag in the body. A 500 fails the first
                // check; a 200 whose body has responseStatus false fails the second. Both cases
                // reuse onFailure with a null Throwable, so the user sees the same Toast as for a
                // network error.
                if (!response!!.isSuccessful) {
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }
                mCustomProgressDialog.dismiss()
                mPresenterCallback.onGetDocsApiSuccess(response.body())
            }
        })
    }

    /**
     * Deletion uses its own endpoint, but its success goes to onUploadDocsApiSuccess, the same
     * presenter callback that uploads use.
     */
    override fun deleteDocsApi(projectId: String, documentName: String, documentFile: String, deleteFlag: String, docId: String) {
        val call: Call<ApiResponse> = mAPIInterface.DeleteProjectDocsApi(projectId, documentName, documentFile, deleteFlag, docId)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()

        call.enqueue(object : Callback<ApiResponse> {
            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Toast.makeText(mContext, "Failed to submit...", Toast.LENGTH_LONG).show()
            }

            override fun onResponse(call: Call<ApiResponse>?, response: Response<ApiResponse>?) {
                // Same two-stage check as the document fetch; failing either stage shows "Failed
                // to submit...".
                if (!response!!.isSuccessful) {
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }
                mCustomProgressDialog.dismiss()
                mPresenterCallback.onUploadDocsApiSuccess(response.body())
            }
        })
    }

    override fun uploadDocsApi(projectId: String, docsName: String, docs: String, deleteFlag: String, docId: String) {
        val call: Call<ApiResponse> = mAPIInterface.UploadProjectDocsApi(projectId, docsName, docs, deleteFlag, docId)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()

        call.enqueue(object : Callback<ApiResponse> {
            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Toast.makeText(mContext, "Failed to submit...", Toast.LENGTH_LONG).show()
            }

            override fun onResponse(call: Call<ApiResponse>?, response: Response<ApiResponse>?) {
                if (!response!!.isSuccessful) {
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }
                mCustomProgressDialog.dismiss()
                mPresenterCallback.onUploadDocsApiSuccess(response.body())
            }
        })
    }

    /**
     * Unlike the project upload, this sends the task id together with the project id and attachBy
     * to uploadTaskDocapi. Its result also goes to onUploadDocsApiSuccess.
     */
    override fun uploadTaskDoc(taskId: String, docName: String, doc: String, deleteFlag: String, docId: String, projectId: String, attachBy: String) {
        val call: Call<ApiResponse> = mAPIInterface.uploadTaskDocapi(taskId, docName, doc, deleteFlag, docId, projectId, attachBy)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()

        call.enqueue(object : Callback<ApiResponse> {
            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Toast.makeText(mContext, "Failed to submit...", Toast.LENGTH_LONG).show()
            }

            override fun onResponse(call: Call<ApiResponse>?, response: Response<ApiResponse>?) {
                if (!response!!.isSuccessful) {
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }
                mCustomProgressDialog.dismiss()
                mPresenterCallback.onUploadDocsApiSuccess(response.body())
            }
        })
    }
}
