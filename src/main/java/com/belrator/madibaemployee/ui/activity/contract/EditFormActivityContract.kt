/*
 * Declares the goal-review form contract. The view submits a rating and comment against a goal and
 * from/to employee ids, and shows a live word count. Counting runs through the presenter:
 * countWords returns nothing, the model's getWordsCount returns the Int, and the view receives it
 * through setWordCount. Unlike the HR and manager variants, the submit result here is non-null.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.retrofit.response.SubmitGoalResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface EditFormActivityContract {
    interface ViewCallback : BaseViewCallback {
        fun onSubmitGoalApiSuccess(submitGoalResponse: SubmitGoalResponse)
        fun setWordCount(count: Int)

    }

    interface ModelCallback {
        fun onSubmitButtonClicked(
            fromEmpId: String,
            toEmpId: String,
            goalId: String,
            rating: String,
            comment: String
        )

        /**
         * The only method across these contracts that returns a value rather than reporting
         * through a callback.
         */
        fun getWordsCount(comment: String): Int
    }

    interface PresenterCallback {
        fun onSubmitButtonClicked(
            fromEmpId: String,
            toEmpId: String,
            goalId: String,
            rating: String,
            comment: String
        )

        fun onSubmitGoalApiSuccess(submitGoalResponse: SubmitGoalResponse)
        fun countWords(comment: String)

    }
}
