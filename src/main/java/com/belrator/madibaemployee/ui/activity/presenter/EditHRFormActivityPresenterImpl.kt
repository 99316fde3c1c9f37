/*
 * Passes the HR goal form's submit to a model and relays the model's submit result to the view.
 * Unlike the plain edit form, it offers no word counting.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.response.SubmitGoalResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.EditHRFormActivityContract
import com.belrator.madibaemployee.ui.activity.model.EditHRFormActivityModelImpl

class EditHRFormActivityPresenterImpl(
    context: Context,
    baseViewCallback: BaseViewCallback
) : EditHRFormActivityContract.PresenterCallback {

    private val mViewCallback: EditHRFormActivityContract.ViewCallback
    private val mModelCallback: EditHRFormActivityContract.ModelCallback

    init {
        // Throws ClassCastException when the view lacks this contract. The view is set before the
        // model receives this presenter.
        mViewCallback = baseViewCallback as EditHRFormActivityContract.ViewCallback
        mModelCallback = EditHRFormActivityModelImpl(context, this)
    }


    override fun onSubmitButtonClicked(
        fromEmpId: String,
        toEmpId: String,
        goalId: String,
        rating: String,
        comment: String
    ) {
        mModelCallback.onSubmitButtonClicked(
            fromEmpId = fromEmpId,
            toEmpId = toEmpId,
            goalId = goalId,
            rating = rating,
            comment = comment
        )
    }


    /**
     * The model reports through onSubmitHRGoalApiSuccess, but the view is told through its shared
     * onSubmitGoalApiSuccess name. The nullable response is passed on as is.
     */
    override fun onSubmitHRGoalApiSuccess(submitGoalResponse: SubmitGoalResponse?) {
        mViewCallback.onSubmitGoalApiSuccess(submitGoalResponse)
    }
}
