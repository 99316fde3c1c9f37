/*
 * Sends office login, logout and last-login-status requests for an employee to its model and
 * forwards each outcome to the view. Coordinates travel as strings here, and logout also carries a
 * numeric login id and total hours. Requests and results never meet in this class: the model calls
 * back into the on... methods, which this presenter supplies by passing itself when it builds the
 * model. Login has separate success and failure paths; logout has only a success path.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.LoginStatusResponse
import com.belrator.madibaemployee.retrofit.response.LoginToOfficeResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.LoginStatusFragmentContract
import com.belrator.madibaemployee.ui.fragment.model.LoginStatusFragmentModelImpl

class LoginStatusFragmentPresenterImpl(context: Context, baseViewCallback: BaseViewCallback)
    : LoginStatusFragmentContract.PresenterCallback {
    private val mViewCallback=baseViewCallback as LoginStatusFragmentContract.ViewCallback
    private val mModelCallback:LoginStatusFragmentContract.ModelCallback= LoginStatusFragmentModelImpl(context,this)

    override fun callLoginToOffice(empId: String, lat: String, long: String,
                                   dateTime: String, location: String,todoTasks:String) {
        mModelCallback.callLoginToOffice(empId,lat,long,dateTime,location,todoTasks)
    }

    override fun callLogoutOffice(empId: String, lat: String, long: String,
                                  dateTime: String, loginId: Int, totalHours: String,
                                  location: String,todoTasks:String) {
        mModelCallback.callLogoutOffice(empId,lat,long,dateTime,loginId,totalHours,location,todoTasks)
    }

    override fun callGetLastLoginStatus(empId: String) {
        mModelCallback.callGetLastLoginStatus(empId)
    }

    override fun onLoginSuccessResponse(response: LoginToOfficeResponse?) {
        // A null response is passed to the view as is; unlike the login-details presenter, nothing
        // here asserts non-null.
        mViewCallback.onLoginSuccessResponse(response)
    }

    override fun onLoginFailed(response: LoginToOfficeResponse) {
        mViewCallback.onLoginFailed(response)
    }

    override fun onLogoutSuccessResponse(response: ApiResponse?) {
        mViewCallback.onLogoutSuccessResponse(response)
    }

    override fun onGetLastLoginSuccess(response: LoginStatusResponse) {
        mViewCallback.onGetLastLoginSuccess(response)
    }

}
