/*
 * Fetches the employee list for a given employee id and hands the parsed response to the
 * presenter. The call shows a progress dialog and enqueues the Retrofit request. The callback
 * dismisses the dialog and then either forwards the body or shows a "No data found" toast.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context
import android.widget.Toast

import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.ui.fragment.contract.HRFragmentContract

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HRFragmentModelImpl(context: Context, presenterCallback: HRFragmentContract.PresenterCallback) : HRFragmentContract.ModelCallback {
     private val mPresenterCallback=presenterCallback
    private val mContext=context
    private lateinit var mCustomProgressDialog: CustomProgressDialog
    @Inject
    lateinit var mAPIInterface: APIInterface
    /**
     * Injection runs at construction, so callGetEmpListApi can use mAPIInterface at once.
     */
    init {
        inject()
    }


    private fun inject() {
        DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build().inject(this)
    }

    override fun callGetEmpListApi(empId:String) {
        val apiResponse = mAPIInterface.getEmpList(empId)
        // A new dialog is created for each call, and the callbacks below dismiss this instance.
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        apiResponse.enqueue(object : Callback<GetEmpListResponse> {
            override fun onResponse(call : Call<GetEmpListResponse>?, response : Response<GetEmpListResponse>?) {
                // An HTTP error, a false server status and a network failure all end in onFailure,
                // so the presenter is only called on success.
                if (!response?.isSuccessful!!) {
                    onFailure(call, null)
                    return
                }
                val result = response.body()
                if (result!!.responseStatus) {
                    mCustomProgressDialog.dismiss()
                    mPresenterCallback.onGetEmpApiSuccess(response.body()!!)
                } else {
                    onFailure(call, null)
                }

            }

            // t is null when onResponse calls this method, and it is never read, so every failure
            // shows the same toast.
            override fun onFailure(call : Call<GetEmpListResponse>?, t : Throwable?) {
                mCustomProgressDialog.dismiss()
                Toast.makeText(mContext, "No data found", Toast.LENGTH_LONG).show()
            }

        })

    }


}
