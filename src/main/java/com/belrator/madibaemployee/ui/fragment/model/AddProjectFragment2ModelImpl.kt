/*
 * Connects the presenter of the second add-project screen to the REST API. Each call method builds
 * a Retrofit call from the injected APIInterface, shows a progress dialog and enqueues the
 * request. The three callbacks follow one pattern. A 2xx reply whose body has responseStatus true
 * dismisses the dialog and hands the body to the matching presenter method. Every other outcome
 * goes through onFailure, which only dismisses the dialog. All methods share one dialog field, and
 * Dagger fills mAPIInterface during construction, before any call can be made.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.retrofit.response.GetTechnologiesRes
import com.belrator.madibaemployee.ui.fragment.contract.AddProjectFragment2Contract
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddProjectFragment2ModelImpl(
    private val mContext: Context,
    private val mPresenterCallback: AddProjectFragment2Contract.PresenterCallback
) : AddProjectFragment2Contract.ModelCallback {
    /**
     * Holds the dialog of the most recent request. Each call method assigns a new one before
     * enqueuing, and the callbacks dismiss whatever this field holds when they run.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog
    /**
     * Runs inside the constructor, so mAPIInterface is set before any call method can use it. The
     * property is lateinit with no initializer, so its declaration below does not reset it.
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
            // Only the dialog is closed here. The presenter gets no callback on failure, and the
            // throwable is never read.
            override fun onFailure(call: Call<GetProjectListResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()

            }

            override fun onResponse(
                call: Call<GetProjectListResponse>?,
                response: Response<GetProjectListResponse>?
            ) {
                // Success needs both a 2xx status and responseStatus true in the body. A 2xx reply
                // whose flag is false counts as a failure.
                if (response!!.isSuccessful) {
                    if (response.body()!!.responseStatus) {
                        mCustomProgressDialog.dismiss()
                        mPresenterCallback.onProjectDetailApiSuccess(response.body())
                    } else {
                        // Calls onFailure with a null throwable so the dialog is dismissed the
                        // same way as on a network error.
                        onFailure(call, null)
                    }
                } else {
                    onFailure(call, null)
                }
            }

        })
    }

    /**
     * Same flow as callProjectDetailsApi, but the reply is parsed as GetTechnologiesRes and passed
     * to onTechUnderProjSuccess.
     */
    override fun callTechUnderProject(projectId: String) {
        val call = mAPIInterface.GetTechUnderProject(projectId)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()

        call.enqueue(object : Callback<GetTechnologiesRes> {
            override fun onFailure(call: Call<GetTechnologiesRes>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
            }

            override fun onResponse(
                call: Call<GetTechnologiesRes>?,
                response: Response<GetTechnologiesRes>?
            ) {
                if (response!!.isSuccessful) {
                    if (response.body()!!.responseStatus) {
                        mCustomProgressDialog.dismiss()
                        mPresenterCallback.onTechUnderProjSuccess(response.body())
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
     * Passes the three strings unchanged to UpdateTechApi. The reply uses the same
     * GetTechnologiesRes type as callTechUnderProject and, when it succeeds, goes to
     * onTechUpdateSuccess.
     */
    override fun callUpdateTech(projectId: String, updatedFlag: String, techList: String) {
        val call = mAPIInterface.UpdateTechApi(projectId, updatedFlag, techList)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()

        call.enqueue(object : Callback<GetTechnologiesRes> {
            override fun onFailure(call: Call<GetTechnologiesRes>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
            }

            override fun onResponse(
                call: Call<GetTechnologiesRes>?,
                response: Response<GetTechnologiesRes>?
            ) {
                if (response!!.isSuccessful) {
                    if (response.body()!!.responseStatus) {
                        mCustomProgressDialog.dismiss()
                        mPresenterCallback.onTechUpdateSuccess(response.body())
                    } else {
                        onFailure(call, null)
                    }
                } else {
                    onFailure(call, null)
                }
            }

        })
    }

}
