/*
 * Declares the HR goals contract. It has two requests keyed by an employee id: loading goals and
 * marking an appraisal done. Each has its own nullable result method, mirrored on
 * PresenterCallback.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetHRGoalsResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface HRGoalsActivityContract {
    interface ViewCallback : BaseViewCallback {
        fun onGetHRGoalsApiSuccess(getHRGoalsResponse: GetHRGoalsResponse?)
        fun onGetHRUpdateApiSuccess(updateResponse: ApiResponse?)

    }

    interface ModelCallback {
        fun callHRGoalsApi(empId: String)
        /**
         * Parameter named mEmpId; its result arrives through onGetHRUpdateApiSuccess as a plain
         * ApiResponse.
         */
        fun callDoneAppraisalApi(mEmpId: String)
    }

    interface PresenterCallback {
        fun callHRGoalsApi(empId: String)
        fun onGetHRGoalsApiSuccess(getHRGoalsResponse: GetHRGoalsResponse?)
        fun callDoneAppraisalApi(mEmpId: String)
        fun onGetHRUpdateApiSuccess(updateResponse: ApiResponse?)
    }
}
