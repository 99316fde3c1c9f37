/*
 * Drives the goal feedback form. Word counting is answered through the model and pushed to the
 * view in one call. A submit is passed to the model, and its result is handed back to the view
 * through onSubmitGoalApiSuccess.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.response.SubmitGoalResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.EditFormActivityContract
import com.belrator.madibaemployee.ui.activity.model.EditFormActivityModelImpl

class EditFormActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback) : EditFormActivityContract.PresenterCallback {

    private val mViewCallback: EditFormActivityContract.ViewCallback
    private val mModelCallback: EditFormActivityContract.ModelCallback

    init {
        mViewCallback = baseViewCallback as EditFormActivityContract.ViewCallback
        mModelCallback = EditFormActivityModelImpl(context, this)
    }

    override fun countWords(comment: String) {
        // This is the only round trip that returns a value: the model computes the count and the
        // presenter sets it on the view within the same call, with no caching between calls.
        val count = mModelCallback.getWordsCount(comment)
        mViewCallback.setWordCount(count)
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

    override fun onSubmitGoalApiSuccess(submitGoalResponse: SubmitGoalResponse) {
        mViewCallback.onSubmitGoalApiSuccess(submitGoalResponse)
    }
}
