/*
 * Serves the presenter of the third add-project screen with two requests: project details and the
 * project's document list. Each method shows a progress dialog and enqueues a Retrofit call on the
 * injected APIInterface. A 2xx reply whose body reports responseStatus true dismisses the dialog
 * and passes the body to the presenter. Any other outcome runs onFailure, which only dismisses the
 * dialog, so the presenter hears only of successes.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.GetDocsResponse
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.ui.fragment.contract.AddProjectFragment3Contract
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddProjectFragment3ModelImpl(
    private val mContext: Context,
    private val mPresenterCallback: AddProjectFragment3Contract.PresenterCallback
) : AddProjectFragment3Contract.ModelCallback {
    /**
     * Shared by both requests. Each call assigns a new dialog here, and its callbacks dismiss
     * whatever this field holds when they run.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog
    /**
     * Injection runs in the constructor, so mAPIInterface is ready before callProjectDetailsApi or
     * getProjectDocsList is called.
     */
    init {
        inject()
    }

    @Inject
    lateinit var mAPIInterface: APIInterface

    private fun inject() {
        DaggerRetroComponent.builder()
            .retrofitModule(RetrofitModule())
            .build().inject(this)
    }

    override fun callProjectDetailsApi(projectId: String, empId: String) {
        val call = mAPIInterface.getProjectDetailsApi(projectId, empId)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        call.enqueue(object : Callback<GetProjectListResponse> {
            // Closes the dialog without telling the presenter, so a failed request leaves the
            // screen unchanged.
            override fun onFailure(call: Call<GetProjectListResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
            }

            override fun onResponse(
                call: Call<GetProjectListResponse>?,
                response: Response<GetProjectListResponse>?
            ) {
                // Both checks must pass: a 2xx HTTP status, and then responseStatus true inside
                // the parsed body.
                if (response!!.isSuccessful) {
                    if (response.body()!!.responseStatus) {
                        mCustomProgressDialog.dismiss()
                        mPresenterCallback.onProjectDetailApiSuccess(response.body())
                    } else {
                        onFailure(call, null)
                    }
                } else {
                    onFailure(call, null)
                }
            }

        })
    }

    /**
     * Same pattern as callProjectDetailsApi, but the reply is parsed as GetDocsResponse and
     * delivered to onGetDocsApiSuccess.
     */
    override fun getProjectDocsList(projectId: String) {
        val call = mAPIInterface.GetProjectDocsApi(projectId)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        call.enqueue(object : Callback<GetDocsResponse> {
            override fun onFailure(call: Call<GetDocsResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
            }

            override fun onResponse(
                call: Call<GetDocsResponse>?,
                response: Response<GetDocsResponse>?
            ) {
                if (response!!.isSuccessful) {
                    if (response.body()!!.responseStatus) {
                        mCustomProgressDialog.dismiss()
                        mPresenterCallback.onGetDocsApiSuccess(response.body())
                    } else {
                        // A false responseStatus is handled like a transport error: the dialog
                        // closes and the presenter is not called.
                        onFailure(call, null)
                    }
                } else {
                    onFailure(call, null)
                }
            }
        })
    }
}
