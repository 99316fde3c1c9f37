/*
 * Declares the login contract. It covers sign-in with an employee id and password, and a
 * forgot-password request by email. Unlike most contracts here, ViewCallback also receives failure
 * paths: a general API failure and separate employee-id and password errors, each carrying a
 * message String.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.LoginResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface LoginActivityContract {
    interface ViewCallback : BaseViewCallback {
        /**
         * Non-null LoginResponse, whereas the forgot-password result is nullable.
         */
        fun onApiSuccess(loginResponse: LoginResponse)
        fun onApiFailure(errorMessage: String)
        /**
         * Field-level errors are separate methods, so a view can mark the exact input instead of
         * showing one generic failure.
         */
        fun onEmpIdError(errorMessage: String)
        fun onPasswordError(errorMessage: String)
        fun onForgotPassSuccess(response: ApiResponse?)
    }

    interface ModelCallback {
        fun onLoginClicked(empID : String, password: String)
        fun forgotPassword(emailID : String)
    }

    interface PresenterCallback {
        fun onLoginClicked(empID: String, password: String)
        fun onApiSuccess(loginResponse: LoginResponse)
        fun onApiFailure(errorMessage: String)
        fun onEmpIdError(errorMessage: String)
        fun onPasswordError(errorMessage: String)
        fun forgotPassword(emailID: String)
        fun onForgotPassSuccess(response: ApiResponse?)
    }
}
