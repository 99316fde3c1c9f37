/*
 * Declares the employee-assignment contract shared by project, task and meeting flows.
 * ViewCallback has separate list and update result methods per flow, and every one takes a
 * nullable response. ModelCallback sends the requests, and PresenterCallback mirrors both sides
 * with the same signatures. Several result methods share a response type, so the method that is
 * called, not the payload type, tells the view which flow finished.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.retrofit.response.PermissionResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface AddEmpToProjActivityContract {
    interface ViewCallback : BaseViewCallback {
        fun onGetEmpListApiSuccess(response: GetEmpListResponse?)
        /**
         * Same GetEmpListResponse type as the project list; only the method name separates task
         * lists from project lists.
         */
        fun onEmpListTaskApiSuccess(response: GetEmpListResponse?)
        fun onEmpForTaskApiSuccess(response: ApiResponse?)
        fun onEmpListMeetingsSuccess(response: GetEmpListResponse?)
        fun onEmpForProjectApiSuccess(response: ApiResponse?)
        /**
         * Permission results arrive separately from the employee list, so the view may receive
         * them in either order.
         */
        fun onPermissionResSuccess(response: PermissionResponse?)
    }

    interface ModelCallback {
        fun callEmpListForProject(projectId: String)
        /**
         * Passes a removeFlag with the same signature, and both permissionId and permissionName as
         * Strings; all six arguments are Strings, so their order is the only safeguard.
         */
        fun callAddEmpForProject(
            projId: String,
            employeeId: String,
            shift: String,
            removeFlag: String,
            permissionId: String,
            permissionName: String
        )

        fun callEmpListForTask(taskId: String, projId: String)
        /**
         * employeeId, assignTo and assignBy are separate Strings beside removeFlag; the doubled
         * "For" in the name must be matched exactly by implementers.
         */
        fun callAddEmpForForTask(
            taskId: String, projectId: String, employeeId: String, assignTo: String,
            assignBy: String, removeFlag: String
        )

        /**
         * Takes no arguments, unlike the project and task list calls, which need ids.
         */
        fun callEmpListForMeetings()

        /**
         * Name spelt "callGe..."; the view and presenter must use this exact spelling to match.
         */
        fun callGePermissionApi()
    }

    interface PresenterCallback {
        fun onGetEmpListApiSuccess(response: GetEmpListResponse?)
        fun callEmpListForProject(projectId: String)
        fun callAddEmpForProject(
            projId: String,
            employeeId: String,
            shift: String,
            removeFlag: String,
            permissionId: String,
            permissionName: String
        )

        fun onEmpListTaskApiSuccess(response: GetEmpListResponse?)
        fun onEmpForTaskApiSuccess(response: ApiResponse?)
        fun onEmpListMeetingsSuccess(response: GetEmpListResponse?)
        fun onEmpForProjectApiSuccess(response: ApiResponse?)
        fun callEmpListForTask(taskId: String, projId: String)
        fun callAddEmpForForTask(
            taskId: String, projectId: String, employeeId: String, assignTo: String,
            assignBy: String, removeFlag: String
        )

        fun callEmpListForMeetings()
        fun callGePermissionApi()
        fun onPermissionResSuccess(response: PermissionResponse?)
    }
}
