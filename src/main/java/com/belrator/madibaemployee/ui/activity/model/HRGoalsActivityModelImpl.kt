/*
 * Loads the HR goals for an employee and can mark that employee's appraisal as done, passing each
 * result to the presenter callback. Both methods follow one pattern: create and show a progress
 * dialog, enqueue a Retrofit call, then handle the response. On success they dismiss the dialog
 * and forward the body. On an HTTP error, a false responseStatus or a network failure they dismiss
 * it and show a "No data found" toast. The API interface is injected through Dagger when the
 * object is built, and the two calls share the single dialog field.
 */
package com.belrator.madibaemployee.ui.activity.model

import android.content.Context
import android.widget.Toast

import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetHRGoalsResponse
import com.belrator.madibaemployee.ui.activity.contract.HRGoalsActivityContract

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HRGoalsActivityModelImpl (context: Context, presenterCallback: HRGoalsActivityContract.PresenterCallback):
    HRGoalsActivityContract.ModelCallback {

    private val mContext: Context = context
    private val mPresenterCallback: HRGoalsActivityContract.PresenterCallback = presenterCallback
    /**
     * Injected by the init block below, so constructing this class is enough to make it usable.
     */
    @Inject lateinit var mAPIInterface: APIInterface

    private lateinit var mCustomProgressDialog: CustomProgressDialog

    init {
        inject()
    }
    private fun inject() {
        DaggerRetroComponent.builder()
            .retrofitModule(RetrofitModule())
            .build()
            .inject(this)
    }

    override fun callHRGoalsApi(empId:String) {
        val call = mAPIInterface.getHRGoalsApi(empId)
        // A fresh dialog is stored in the shared field on each call, and the callback dismisses
        // whatever that field holds when it runs.
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        call.enqueue(object :
            Callback<GetHRGoalsResponse> {
                override fun onFailure(call: Call<GetHRGoalsResponse>?, t: Throwable?) {
                    mCustomProgressDialog.dismiss()
                    Toast.makeText(mContext, "No data found", Toast.LENGTH_LONG).show()
                }
                override fun onResponse(
                    call: Call<GetHRGoalsResponse>?,
                    response: Response<GetHRGoalsResponse>?
                ) {
                    // The checks run in order: the HTTP status first, then responseStatus in the
                    // body. If either fails, control goes to onFailure with a null throwable, so
                    // the presenter receives nothing.
                    if (!response?.isSuccessful!!) {
                        onFailure(call, null)
                        return
                    }
                    if (!response.body()!!.responseStatus) {
                        onFailure(call, null)
                        return
                    }
                    mCustomProgressDialog.dismiss()
                    // Only a successful status with responseStatus true reaches here, and the body
                    // goes to onGetHRGoalsApiSuccess.
                    mPresenterCallback.onGetHRGoalsApiSuccess(response.body())
                } })
    }

    /**
     * Sends the employee id, an empty second argument and "1" as the third argument to
     * getUpdateAppraisalForm.
     */
    override fun callDoneAppraisalApi(mEmpId: String) {
        val call = mAPIInterface.getUpdateAppraisalForm(mEmpId, "", "1")
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        call.enqueue(object :
            Callback<ApiResponse?> {
            override fun onFailure(call: Call<ApiResponse?>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Toast.makeText(mContext, "No data found", Toast.LENGTH_LONG).show()
            }

            override fun onResponse(
                call: Call<ApiResponse?>?,
                response: Response<ApiResponse?>?
            ) {
                // These are the same two checks as in callHRGoalsApi, so a rejected update also
                // ends with the dialog closed and the "No data found" toast.
                if (!response?.isSuccessful!!) {
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }
                mCustomProgressDialog.dismiss()
                // The presenter is notified through onGetHRUpdateApiSuccess, separately from the
                // goals result, so it can tell the two requests apart.
                mPresenterCallback.onGetHRUpdateApiSuccess(response.body())
            } })
    }
}
