/*
 * Drives login and password recovery. Login and forgot-password requests from the screen go to the
 * model. The model's outcomes go to the screen: login success, separate errors for the employee ID
 * and the password, and the forgot-password reply. The model is created with this presenter as its
 * listener.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.LoginResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.LoginActivityContract
import com.belrator.madibaemployee.ui.activity.model.LoginActivityModelImpl

class LoginActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback) : LoginActivityContract.PresenterCallback {

    private val mViewCallback: LoginActivityContract.ViewCallback = baseViewCallback as LoginActivityContract.ViewCallback

    /**
     * Unlike the other collaborator this is a public var, so another model can be assigned after
     * construction; replies reach the view only if the replacement also reports back to this
     * presenter.
     */
    var mModelCallback: LoginActivityContract.ModelCallback = LoginActivityModelImpl(context, this)

    override fun onForgotPassSuccess(response: ApiResponse?) {
        mViewCallback.onForgotPassSuccess(response)
    }

    override fun onApiSuccess(loginResponse: LoginResponse) {
        mViewCallback.onApiSuccess(loginResponse)
    }

    override fun onEmpIdError(errorMessage: String) {
        mViewCallback.onEmpIdError(errorMessage)
    }

    override fun onPasswordError(errorMessage: String) {
        mViewCallback.onPasswordError(errorMessage)
    }

    override fun forgotPassword(emailID: String) {
        mModelCallback.forgotPassword(emailID)
    }

    override fun onLoginClicked(empID: String, password: String) {
        mModelCallback.onLoginClicked(empID, password)
    }

    override fun onApiFailure(errorMessage: String) {

    }
}
