/*
 * Loads the client list and the project types through an injected Retrofit APIInterface for the
 * AddProjectFragment1 presenter. Dagger injection runs in the constructor, so mAPIInterface is
 * ready before either load. Each load shows a new progress dialog, enqueues its call and dismisses
 * the dialog when a callback fires. A body reaches the presenter only when the HTTP call succeeded
 * and its responseStatus is true. HTTP errors, responseStatus false and transport failures only
 * dismiss the dialog, with no message and no presenter call.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.ClientInfoResponse
import com.belrator.madibaemployee.retrofit.response.ProjectTypeRes
import com.belrator.madibaemployee.ui.fragment.contract.AddProjectFragment1Contract
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddProjectFragment1ModelImpl(
    private val mContext: Context, private val mPresenterCallback: AddProjectFragment1Contract.PresenterCallback
): AddProjectFragment1Contract.ModelCallback {
    @Inject lateinit var mAPIInterface: APIInterface
    /**
     * Each load reassigns this field, and the callbacks dismiss whatever dialog it refers to when
     * they run.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog
    init {
        inject()
    }

    private fun inject() {
        DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build().inject(this)
    }
    /**
     * Both loads follow the same shape. onFailure is invoked directly with a null Throwable for
     * HTTP errors and for responseStatus false, so its body must not rely on t.
     */
    override fun getClientsApi() {
        val request = mAPIInterface.GetClientListApi()

        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()

        request.enqueue(object : Callback<ClientInfoResponse> {
            override fun onResponse(call: Call<ClientInfoResponse>?,
                                    response: Response<ClientInfoResponse>?) {
                if (!response?.isSuccessful!!) {
                    onFailure(call, null)
                    return
                }
                if (!response.body()?.responseStatus!!) {
                    onFailure(call, null)
                    return
                }
                mCustomProgressDialog.dismiss()
                mPresenterCallback.onGetClientInfoApiSuccess(response.body())

            }

            override fun onFailure(call: Call<ClientInfoResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
            }
        })
    }

    /**
     * Passes response.body() to onGetPrjTypeApiSuccess. The responseStatus check has already
     * dereferenced the body, so the body is non-null at that point, though the callback accepts a
     * nullable value.
     */
    override fun getProjectType() {
        val request = mAPIInterface.GetProjectTypeApi()

        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()

        request.enqueue(object : Callback<ProjectTypeRes> {
            override fun onResponse(call: Call<ProjectTypeRes>?,
                                    response: Response<ProjectTypeRes>?) {
                if (!response?.isSuccessful!!) {
                    onFailure(call, null)
                    return
                }
                if (!response.body()?.responseStatus!!) {
                    onFailure(call, null)
                    return
                }
                mCustomProgressDialog.dismiss()
                mPresenterCallback.onGetPrjTypeApiSuccess(response.body())
            }

            override fun onFailure(call: Call<ProjectTypeRes>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
            }
        })
    }
}
