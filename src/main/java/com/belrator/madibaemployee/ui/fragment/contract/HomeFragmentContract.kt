/*
 * Contract for fetching goals by emp id and for handling an edit tap on one EmployeeGoal. Only the
 * goal fetch reaches the model; onEditClicked appears only on presenter and view, so the model
 * plays no part in an edit.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.model.EmployeeGoal
import com.belrator.madibaemployee.retrofit.response.GetGoalResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface HomeFragmentContract {
    interface ViewCallback :BaseViewCallback{
        fun onGetGoalApiSuccess(getGoalResponse: GetGoalResponse)
        fun onEditClicked(employeeGoal: EmployeeGoal)
    }

    interface PresenterCallback{
        fun callGetGoalApi(empId: String)
        fun onGetGoalApiSuccess(getGoalResponse: GetGoalResponse)

        fun onEditClicked(employeeGoal: EmployeeGoal)

    }

    interface ModelCallback {
        fun callGetGoalApi(empId: String)
    }

}
