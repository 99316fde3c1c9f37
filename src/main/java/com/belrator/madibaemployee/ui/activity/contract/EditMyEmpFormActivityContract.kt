/*
 * Declares the manager's goal-form contract. It matches the HR variant except that the fifth
 * String is named goal rather than comment, and the result method, onSubmitManagerGoalApiSuccess,
 * has the same name on view and presenter and takes a nullable response.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.retrofit.response.SubmitGoalResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface EditMyEmpFormActivityContract {
    interface ViewCallback : BaseViewCallback {
        fun onSubmitManagerGoalApiSuccess(submitGoalResponse: SubmitGoalResponse?)

    }

    interface ModelCallback {
        fun onSubmitButtonClicked(
            fromEmpId: String,
            toEmpId: String,
            goalId: String,
            rating: String,
            goal: String
        )
    }

    interface PresenterCallback {
        fun onSubmitButtonClicked(
            fromEmpId: String,
            toEmpId: String,
            goalId: String,
            rating: String,
            goal: String
        )

        fun onSubmitManagerGoalApiSuccess(submitGoalResponse: SubmitGoalResponse?)

    }
}
