/*
 * Declares the main-screen contract, which groups several independent requests. They cover sending
 * a push token, login status, a login id at a given time, task details, notification count, app
 * constants, and today's login and logout times. Each request has its own result method, so
 * results may reach the view in any order. Most results are nullable, but the constants and
 * login/logout results are declared non-null. PresenterCallback repeats every request and result
 * signature.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetConstantsResponse
import com.belrator.madibaemployee.retrofit.response.GetTodaysLoginLogoutDetailsResponse
import com.belrator.madibaemployee.retrofit.response.LoginIDResponse
import com.belrator.madibaemployee.retrofit.response.LoginStatusResponse
import com.belrator.madibaemployee.retrofit.response.NotificationResponse
import com.belrator.madibaemployee.retrofit.response.TaskListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface MainActivityContract {
    interface ViewCallback : BaseViewCallback {
        fun onSendTokenSuccess(response: ApiResponse?)
        fun onGetLoginSuccess(response: LoginStatusResponse?)
        fun onGetLoginIDSuccess(loginIDResponse: LoginIDResponse?)
        fun onTaskDetailsSuccess(response: TaskListResponse?)
        fun onGetNotificationApiSuccess(response: NotificationResponse?)
        /**
         * Non-null, unlike the other status results, so an implementation must not forward a null
         * response here.
         */
        fun onGetLoginLogoutResponse(response: GetTodaysLoginLogoutDetailsResponse)
        fun onGetConstantsApiSuccess(getConstantsResponse: GetConstantsResponse)

    }

    interface ModelCallback {
        /**
         * Token comes before empId, and both are Strings.
         */
        fun callSendTokenApi(token: String, empId: String)
        fun callGetLoginStatus(empId: String)
        /**
         * Takes a time String alongside the employee id; its result arrives as LoginIDResponse.
         */
        fun callGetEmpLoginId(empId: String, time: String)
        /**
         * taskId comes before empId, and the result reuses the TaskListResponse type.
         */
        fun callTaskDetails(taskId: String, empId: String)
        /**
         * Lowercase "notif" spelling must be matched by implementers; the result is a
         * NotificationResponse.
         */
        fun callGetnotifCount(empId: String)
        fun callGetConstantsApi()
        /**
         * Keyed by employee and a date String; the result is delivered through
         * onGetLoginLogoutResponse.
         */
        fun callGetTodaysLoginLogout(
            empId: String,
            date: String
        )
    }

    interface PresenterCallback {
        fun callSendTokenApi(token: String, empId: String)
        fun callGetLoginStatus(empId: String)
        fun callGetEmpLoginId(empId: String, time: String)
        fun callTaskDetails(taskId: String, empId: String)
        fun onSendTokenSuccess(response: ApiResponse?)
        fun onGetLoginSuccess(response: LoginStatusResponse?)
        fun onGetLoginIDSuccess(loginIDResponse: LoginIDResponse?)
        fun onTaskDetailsSuccess(response: TaskListResponse?)
        fun callGetnotifCount(empId: String)
        fun onGetNotificationApiSuccess(response: NotificationResponse?)
        fun onGetConstantsApiSuccess(getConstantsResponse: GetConstantsResponse)
        fun callGetConstantsApi()
        fun onGetLoginLogoutResponse(response: GetTodaysLoginLogoutDetailsResponse)
        fun callGetTodaysLoginLogout(empId: String, date: String)
    }
}
