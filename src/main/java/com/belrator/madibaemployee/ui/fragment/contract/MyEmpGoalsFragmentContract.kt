/*
 * Contract for fetching the goals of one emp under a manager and for marking an appraisal done.
 * Each request passes from presenter to model, and results come back through presenter and view
 * methods with matching names.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetMyEmpGoalsResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface MyEmpGoalsFragmentContract{
    interface ViewCallback :BaseViewCallback{
        fun onGetMyEmpGoalApiSuccess(myEmpGoalsResponse: GetMyEmpGoalsResponse)

        fun onGetAppraisalApiSuccess(flagResponse: ApiResponse?)
    }

    interface PresenterCallback{
        /**
         * Takes the manager id first and then the emp id; both are Strings.
         */
        fun callGetMyEmpGoalsGoalApi(managerId: String, myEmpId: String)
        fun onGetMyEmpGoalApiSuccess(getMyEmpGoalsResponse: GetMyEmpGoalsResponse)

        fun callDoneAppraisalApi(mEmpId: String)
        fun onGetAppraisalApiSuccess(flagResponse: ApiResponse?)


    }

    interface ModelCallback{
        fun callGetMyEmpGoalsGoalApi(managerId: String, myEmpId: String)
        fun callDoneAppraisalApi(mEmpId: String)

    }
}
