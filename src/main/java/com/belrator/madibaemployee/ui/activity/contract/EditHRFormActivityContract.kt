/*
 * Declares the HR goal-form contract. Its submit request has the same five Strings as the employee
 * form. The single result is a nullable SubmitGoalResponse. PresenterCallback names that result
 * onSubmitHRGoalApiSuccess while the view's method is onSubmitGoalApiSuccess, so the two sides do
 * not share one name.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.retrofit.response.SubmitGoalResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface EditHRFormActivityContract {
    interface ViewCallback : BaseViewCallback {
        fun onSubmitGoalApiSuccess(submitGoalResponse: SubmitGoalResponse?)

    }

    interface ModelCallback {
        fun onSubmitButtonClicked(
            fromEmpId: String,
            toEmpId: String,
            goalId: String,
            rating: String,
            comment: String
        )
    }

    interface PresenterCallback {
        fun onSubmitButtonClicked(
            fromEmpId: String,
            toEmpId: String,
            goalId: String,
            rating: String,
            comment: String
        )

        fun onSubmitHRGoalApiSuccess(submitGoalResponse: SubmitGoalResponse?)

    }
}
