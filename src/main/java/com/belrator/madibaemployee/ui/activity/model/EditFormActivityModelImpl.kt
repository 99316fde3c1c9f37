/*
 * Submits one employee's rating and comment on a goal for another employee and reports the result
 * to the presenter. onSubmitButtonClicked shows a progress dialog, enqueues the submitGoal call
 * and dismisses the dialog in the callback. Success needs both a 2xx status and a body whose
 * responseStatus is not false. Failures show a snackbar on the activity's mainConstraints view.
 * getWordsCount is a synchronous helper that makes no network call.
 */
package com.belrator.madibaemployee.ui.activity.model

import android.content.Context

import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.SubmitGoalResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.EditFormActivityContract
import com.belrator.madibaemployee.utils.Utils

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditFormActivityModelImpl(private val mContext: Context, private val mPresenterCallback: EditFormActivityContract.PresenterCallback) : EditFormActivityContract.ModelCallback {

    private lateinit var mCustomProgressDialog: CustomProgressDialog;
    @Inject
    lateinit var  mAPIInterface: APIInterface

    init {
        inject()
    }

    private fun inject() {
        DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build().inject(this)
    }

    override fun onSubmitButtonClicked(fromEmpId: String, toEmpId: String, goalId: String, rating: String, comment: String) {
        // submitGoal takes the receiving employee first and the sending employee last, unlike the
        // parameter order of this method.
        val result = mAPIInterface.submitGoal(toEmpId,goalId,rating,comment,fromEmpId)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        result.enqueue(object: Callback<SubmitGoalResponse>{
            override fun onFailure(call: Call<SubmitGoalResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                // mContext is cast to BaseActivity to find the snackbar's anchor view, so this
                // model has to be built with that activity as its Context.
                Utils.showSnackBarFail( (mContext as BaseActivity).findViewById(R.id.mainConstraints),//The view to find snackbar
                    "Failed to submit...",//Text in snackBar
                    mContext)//Context

            }

            override fun onResponse(call: Call<SubmitGoalResponse>?, response: Response<SubmitGoalResponse>?) {
                if(!response?.isSuccessful!!){
                    onFailure(call,null)
                    return
                }

                if(response?.body()!!.responseStatus==false){
                    onFailure(call,null)
                    return
                }

                mCustomProgressDialog.dismiss()
                // The dialog is closed first, and the body is known to be non-null because the !!
                // check above passed.
                mPresenterCallback.onSubmitGoalApiSuccess(response?.body()!!)
            }
        })
    }

    /**
     * Returns the comment's length in characters; an empty comment yields 0 through either branch.
     */
    override fun getWordsCount(comment: String): Int {
        if (comment.length == 0) {
            return 0
        } else {
            return comment.length
        }
    }
}
