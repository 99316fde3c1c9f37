/*
 * Contract for reading an emp's last login status and then logging in to or out of the office.
 * Each request goes from presenter to model with the same parameters, and each result returns
 * through a presenter method of the same name to the view. Login has both a success and a failure
 * callback, both typed LoginToOfficeResponse: the success one is nullable and the failure one is
 * not.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.LoginStatusResponse
import com.belrator.madibaemployee.retrofit.response.LoginToOfficeResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface LoginStatusFragmentContract {

    interface ViewCallback:BaseViewCallback{
        fun onGetLastLoginSuccess(response: LoginStatusResponse)
        fun onLoginSuccessResponse(response: LoginToOfficeResponse?)
        fun onLogoutSuccessResponse(response: ApiResponse?)
        fun onLoginFailed(response: LoginToOfficeResponse)
    }

    interface PresenterCallback{
        fun callGetLastLoginStatus(empId: String)
        fun onGetLastLoginSuccess(response: LoginStatusResponse)

        fun callLoginToOffice(
            empId: String,
            lat: String,
            lng: String,
            dateTime: String,
            location: String,
            todoTasks: String
        )
        fun onLoginSuccessResponse(response: LoginToOfficeResponse?)

        /**
         * Takes the login arguments in the same order, with an Int loginId and a String totalHours
         * inserted after dateTime. Coordinates stay Strings here.
         */
        fun callLogoutOffice(
            empId: String,
            lat: String,
            lng: String,
            dateTime: String,
            loginId: Int,
            totalHours: String,
            location: String,
            todoTasks: String
        )
        fun onLogoutSuccessResponse(response: ApiResponse?)
        /**
         * Failure carries a non-null LoginToOfficeResponse, so the view always gets a body to
         * read. Logout has no failure callback in this contract.
         */
        fun onLoginFailed(response: LoginToOfficeResponse)

    }

    interface ModelCallback{
        fun callGetLastLoginStatus(empId: String)
        fun callLoginToOffice( empId: String,
                               lat: String,
                               lng: String,
                               dateTime: String,
                               location: String,
                               todoTasks: String)

        fun callLogoutOffice( empId: String,
                              lat: String,
                              lng: String,
                              dateTime: String,
                              loginId: Int,
                              totalHours: String,
                              location: String,
                              todoTasks: String)
    }
}
