/*
 * Issues two asynchronous Retrofit calls and hands each successful body to the presenter callback:
 * one loads an employee's goals, the other sends an appraisal-form update for an employee. The
 * Dagger component fills mAPIInterface during construction, so either call method can be used as
 * soon as the object exists. Each call creates and shows a fresh progress dialog in a shared
 * field, and its callback dismisses that field on every outcome that returns normally. A reply
 * counts as success only when the HTTP status is 2xx and the body's responseStatus is true;
 * anything else goes through onFailure, which shows a "No data found" toast.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context
import android.widget.Toast

import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetMyEmpGoalsResponse
import com.belrator.madibaemployee.ui.fragment.contract.MyEmpGoalsFragmentContract

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyEmpGoalsFragmentModelImpl(context: Context,presenterCallback: MyEmpGoalsFragmentContract.PresenterCallback
) : MyEmpGoalsFragmentContract.ModelCallback {

    private val mContext: Context
    private val mPresenterCallback: MyEmpGoalsFragmentContract.PresenterCallback
    /**
     * Reassigned by each call method; the callbacks read this field when they fire rather than
     * keeping the dialog their own call showed.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog
    /**
     * Stays unset until inject() runs in init; reading a lateinit property before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mAPIInterface: APIInterface

    init {
        this.mContext = context
        this.mPresenterCallback = presenterCallback

        inject()
    }

    private fun inject() {
        DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build().inject(this)
    }

    /**
     * Sends mEmpId together with two fixed argument values to getUpdateAppraisalForm; the request
     * object is built before the dialog appears, and enqueue runs it off the calling thread.
     */
    override fun callDoneAppraisalApi(mEmpId: String) {
        val apiGoalDone = mAPIInterface.getUpdateAppraisalForm(mEmpId,"1","")
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        // On Android, Retrofit delivers these callbacks on the main thread, which the dialog and
        // Toast calls need.
        apiGoalDone.enqueue(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>?, response: Response<ApiResponse>?) {
                if (!response?.isSuccessful!!) {// response is not from the range : 200 - 300
                    // A null Throwable sends a non-2xx reply down the network-error path, so the
                    // dialog is dismissed and the toast is shown the same way.
                    onFailure(call, null)
                    return
                }
                // The body is force-unwrapped, so a 2xx reply with no body throws here instead of
                // reaching onFailure.
                if (!response.body()!!.responseStatus) { // success == false
                    onFailure(call, null)
                    return
                }
                mCustomProgressDialog.dismiss()
                // The body is passed without unwrapping here, unlike the goals call below.
                mPresenterCallback.onGetAppraisalApiSuccess(response.body())

            }

            // Reached both from network errors (t set) and from the two checks above (t null); t
            // is never examined, so every failure shows the same toast.
            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Toast.makeText(mContext, "No data found", Toast.LENGTH_LONG).show()

            }
        })
    }

    /**
     * The IDs are swapped when forwarded: callGetMyEmpGoalsGoalApi("M1", "E7") calls
     * getManagerEmpGoals("E7", "M1").
     */
    override fun callGetMyEmpGoalsGoalApi(managerId: String, myEmpId: String) {
        val apigetMyEmpGoal = mAPIInterface.getManagerEmpGoals(myEmpId,managerId)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        apigetMyEmpGoal.enqueue(object : Callback<GetMyEmpGoalsResponse> {
            override fun onResponse(call: Call<GetMyEmpGoalsResponse>?, response: Response<GetMyEmpGoalsResponse>?) {
                if (!response?.isSuccessful!!) {// response is not from the range : 200 - 300
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus) { // success == false
                    onFailure(call, null)
                    return
                }
                mCustomProgressDialog.dismiss()
                // body() was already dereferenced in the responseStatus check, so this !! sees the
                // same non-null body.
                mPresenterCallback.onGetMyEmpGoalApiSuccess(response.body()!!)

            }

            override fun onFailure(call: Call<GetMyEmpGoalsResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Toast.makeText(mContext, "No data found", Toast.LENGTH_LONG).show()

            }
        })
    }

}
