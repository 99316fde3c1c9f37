/*
 * Declares the peer-goal contract. It loads one employee's goals as seen from another employee and
 * reports a non-null GetMyPeerGoalResponse. It also routes an edit action on a single EmployeeGoal
 * through both the presenter and the view.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.retrofit.model.EmployeeGoal
import com.belrator.madibaemployee.retrofit.response.GetMyPeerGoalResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface PeerFormActivityContract {
    interface ViewCallback : BaseViewCallback {

        /**
         * The only view method here that carries a model object rather than an API response;
         * ModelCallback has no counterpart.
         */
        fun onEditClicked(employeeGoal: EmployeeGoal)
        fun onGetMyPeerGoalApiSuccess(getMyPeerGoalResponse: GetMyPeerGoalResponse)

    }

    interface ModelCallback {
        /**
         * empId and fromEmpId are both Strings, so their order decides whose goals are fetched for
         * whom.
         */
        fun callGetMyPeerGoal(empId: String, fromEmpId: String)
    }

    interface PresenterCallback {
        fun onEditClicked(employeeGoal: EmployeeGoal)
        fun callGetMyPeerGoal(empId: String, fromEmpId: String)
        fun onGetMyPeerGoalApiSuccess(getMyPeerGoalResponse: GetMyPeerGoalResponse)
    }
}
