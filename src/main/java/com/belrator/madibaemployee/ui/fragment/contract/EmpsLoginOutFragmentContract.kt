/*
 * Contract for logging an emp in and out with coordinates, a timestamp, an address and a task
 * text. Unlike LoginStatusFragmentContract, coordinates are Doubles and the login id is a String.
 * Only logout has a failure callback, which passes from presenter to view with no argument.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.LoginToOfficeResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface EmpsLoginOutFragmentContract {

    interface ViewCallback:BaseViewCallback{
        fun onLoginSuccessResponse(response: LoginToOfficeResponse)
        fun onLogoutSuccessResponse(response: ApiResponse)
        fun onLogoutFailed()
    }

    interface PresenterCallback{
        fun onLoginSuccessResponse(response: LoginToOfficeResponse)
        fun callLoginToOffice(selectedEmpId: String, latitude: Double, longitude: Double, sendLoginTime: String, sendAddress: String, loginTask: String)
        fun callLogoutOffice( selectedEmpId: String, latitude: Double, longitude: Double, sendLogoutTime: String, id: String, differenceHrs: String, sendAddress: String, logoutTask: String)
        fun onLogoutSuccessResponse(response: ApiResponse)
        fun onLogoutFailed()
    }

    interface ModelCallback{
        fun callLoginToOffice(selectedEmpId: String, latitude: Double, longitude: Double, sendLoginTime: String, sendAddress: String, loginTask: String)
        /**
         * The last parameter is named loginTask here and logoutTask on the presenter. Since it is
         * passed by position, only callers that use named arguments see the difference.
         */
        fun callLogoutOffice( selectedEmpId: String, latitude: Double, longitude: Double, sendLogoutTime: String, id: String, differenceHrs: String, sendAddress: String, loginTask: String)
    }
}
