/*
 * Passes a manager's rating and comment on one goal from the screen to its model, and returns the
 * model's submit reply to the screen. The model is built with this presenter as its listener, so
 * the answer comes back through onSubmitManagerGoalApiSuccess.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context

import com.belrator.madibaemployee.retrofit.response.SubmitGoalResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.EditMyEmpFormActivityContract
import com.belrator.madibaemployee.ui.activity.model.EditMyEmpFormActivityModelImpl

class EditMyEmpFormActivityPresenterImpl(context:Context,baseViewCallback: BaseViewCallback):EditMyEmpFormActivityContract.PresenterCallback{

    /**
     * The cast throws ClassCastException at construction if the view does not implement this
     * contract's ViewCallback.
     */
    private val mViewCallback:EditMyEmpFormActivityContract.ViewCallback =baseViewCallback as EditMyEmpFormActivityContract.ViewCallback

    private val mModelCallback:EditMyEmpFormActivityContract.ModelCallback = EditMyEmpFormActivityModelImpl(context,this)

    override fun onSubmitManagerGoalApiSuccess(submitGoalResponse: SubmitGoalResponse?) {
        mViewCallback.onSubmitManagerGoalApiSuccess(submitGoalResponse)
    }

    override fun onSubmitButtonClicked(mFromEmpId: String, mToEmpId: String, mGoalId: String,managerRating:String,managerComment:String) {
        mModelCallback.onSubmitButtonClicked(mFromEmpId, mToEmpId, mGoalId,managerRating,managerComment)
    }
}
