/*
 * Records a selected employee's office check-in and check-out on the server and reports the
 * outcome to the presenter. Each call builds a Retrofit request from the injected API interface,
 * shows a progress dialog and enqueues the request. Its callback then dismisses the dialog and
 * either passes the response body to the presenter or shows a failure snackbar. Both calls share
 * one dialog field, and each call replaces it.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context
import android.view.View

import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.LoginToOfficeResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.fragment.contract.EmpsLoginOutFragmentContract
import com.belrator.madibaemployee.utils.Messages
import com.belrator.madibaemployee.utils.Utils

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmpsLoginOutFragmentModelImpl(context: Context, presenterCallback: EmpsLoginOutFragmentContract.PresenterCallback) : EmpsLoginOutFragmentContract.ModelCallback {
    private val mContext=context
    /**
     * Assigned in each call before the request is enqueued, so the callbacks never reach it
     * uninitialized.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog
    private val mPresenterCallback=presenterCallback

    @Inject
    lateinit var mAPIInterface: APIInterface
    /**
     * Runs during construction, so mAPIInterface is set before any call method can use it.
     */
    init {
        inject()
    }

    private fun inject() {
        DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build().inject(this)
    }

    override fun callLoginToOffice(selectedEmpId:String,latitude: Double, longitude: Double, sendLoginTime: String, sendAddress: String, loginTask: String) {
        // Coordinates are sent as their default string forms, so 12.5 becomes "12.5".
        val apiResponse = mAPIInterface.callLoginToOfficeApiForHr(selectedEmpId,latitude.toString(), longitude.toString(),sendLoginTime,sendAddress,loginTask)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()

        apiResponse.enqueue(object :Callback<LoginToOfficeResponse>{
            override fun onFailure(call: Call<LoginToOfficeResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                // Requires mContext to be a BaseActivity whose layout holds a view with id
                // mainConstraints, because the snackbar is anchored to that view.
                Utils.showSnackBarFail((mContext as BaseActivity).findViewById<View>(R.id.mainConstraints), Messages.responseFailed,mContext)
            }

            override fun onResponse(call: Call<LoginToOfficeResponse>?, response: Response<LoginToOfficeResponse>?) {
                // A non-2xx HTTP status goes through onFailure with a null throwable, so it gets
                // the same dismiss-and-snackbar handling as a network error.
                if (!response?.isSuccessful!!) {
                        onFailure(call, null)
                        return
                    }
                    val result = response.body()
                    // responseStatus is the server's own success flag inside a 2xx body; when it
                    // is false, the presenter is told through onLogoutFailed and no snackbar is
                    // shown.
                    if (result!!.responseStatus) {
                        mCustomProgressDialog.dismiss()
                        mPresenterCallback.onLoginSuccessResponse(response.body()!!)
                    } else {
                        mCustomProgressDialog.dismiss()
                        mPresenterCallback.onLogoutFailed()
                    }
            }
        })
    }

    override fun callLogoutOffice(selectedEmpId:String,latitude: Double, longitude: Double, sendLogoutTime: String, id:String, differenceHrs: String, sendAddress: String, loginTask: String) {
        // id must be a decimal integer string, so "42" becomes 42; otherwise toInt throws before
        // the dialog is shown or any request is sent.
        val apiResponse = mAPIInterface.callLogoutToOfficeApiForHr(selectedEmpId,latitude.toString(), longitude.toString(),sendLogoutTime,sendAddress,id.toInt(),differenceHrs,loginTask)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()

        apiResponse.enqueue(object :Callback<ApiResponse>{
            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Utils.showSnackBarFail((mContext as BaseActivity).findViewById<View>(R.id.mainConstraints), Messages.responseFailed,mContext)
            }

            override fun onResponse(call: Call<ApiResponse>?, response: Response<ApiResponse>?) {
                if (!response?.isSuccessful!!) {
                    onFailure(call, null)
                    return
                }
                val result = response.body()
                if (result!!.responseStatus) {
                    mCustomProgressDialog.dismiss()
                    mPresenterCallback.onLogoutSuccessResponse(response.body()!!)
                } else {
                    // Unlike the login path, a false status here goes to onFailure, so the user
                    // sees the failure snackbar and the presenter gets no callback.
                    onFailure(call, null)
                }
            }
        })
    }
}
