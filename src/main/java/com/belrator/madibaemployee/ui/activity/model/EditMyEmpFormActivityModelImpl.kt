/*
 * Submits a manager's rating and comment for one goal through submitManagerGoal and hands a
 * successful result to the presenter callback. Construction injects the API interface via Dagger.
 * Each onSubmitButtonClicked call shows a progress dialog and enqueues the request. In the
 * callback it either forwards the body or closes the dialog with a failure toast.
 */
package com.belrator.madibaemployee.ui.activity.model

import android.content.Context
import android.widget.Toast

import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.SubmitGoalResponse
import com.belrator.madibaemployee.ui.activity.contract.EditMyEmpFormActivityContract

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditMyEmpFormActivityModelImpl (context: Context, presenterCallback: EditMyEmpFormActivityContract.PresenterCallback):
    EditMyEmpFormActivityContract.ModelCallback {

    private val mContext: Context = context
    private val mPresenterCallback: EditMyEmpFormActivityContract.PresenterCallback = presenterCallback
    /**
     * Set by inject() in the init block, before any method of this class can use it.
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

    override fun onSubmitButtonClicked(mFromEmpId: String, mToEmpId: String, mGoalId: String, ManagerRating: String, ManagerComment: String) {
        // The five parameters are passed through in the order they arrive, and the sixth argument
        // is always an empty string here.
        val call = mAPIInterface.submitManagerGoal(mFromEmpId, mToEmpId, mGoalId, ManagerRating, ManagerComment, "")
        // The dialog is assigned before enqueue, so the callback below can dismiss it without
        // hitting an uninitialised lateinit.
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        call.enqueue(object : Callback<SubmitGoalResponse> {
                override fun onFailure(call: Call<SubmitGoalResponse>?, t: Throwable?) {
                    mCustomProgressDialog.dismiss()
                    Toast.makeText(mContext, "Failed to submit...", Toast.LENGTH_LONG).show()
                }
                override fun onResponse(call: Call<SubmitGoalResponse>?, response: Response<SubmitGoalResponse>?) {
                    // An unsuccessful HTTP status or a false responseStatus reuses onFailure with
                    // a null throwable. The user then sees the same toast as for a network error,
                    // and onSubmitManagerGoalApiSuccess is skipped.
                    if (!response?.isSuccessful!!) {
                        onFailure(call, null)
                        return
                    }
                    if (!response.body()!!.responseStatus) {
                        onFailure(call, null)
                        return
                    }
                    // The dialog is closed before the presenter is told, and only after both
                    // checks have passed.
                    mCustomProgressDialog.dismiss()
                    mPresenterCallback.onSubmitManagerGoalApiSuccess(response.body())
                } })
    }
}
