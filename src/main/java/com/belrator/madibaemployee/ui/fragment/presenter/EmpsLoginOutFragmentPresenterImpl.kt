/*
 * Carries an office login or logout for a selected employee, with coordinates, time, address and
 * task text, from the view to its model, and passes the model's outcomes back to the view. Results
 * come in through the on... methods, because this class passes itself to the model at
 * construction. A logout failure is forwarded with no data.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.LoginToOfficeResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.EmpsLoginOutFragmentContract
import com.belrator.madibaemployee.ui.fragment.model.EmpsLoginOutFragmentModelImpl

class EmpsLoginOutFragmentPresenterImpl(context: Context, baseViewCallback: BaseViewCallback)
    : EmpsLoginOutFragmentContract.PresenterCallback {
    /**
     * Construction throws ClassCastException if the given view does not implement this contract's
     * view callback.
     */
    private val mViewCallback = baseViewCallback as EmpsLoginOutFragmentContract.ViewCallback
    private val mModelCallback:EmpsLoginOutFragmentContract.ModelCallback
            = EmpsLoginOutFragmentModelImpl(context,this)


    override fun callLoginToOffice(selectedEmpId: String, latitude: Double, longitude: Double,
                                   sendLoginTime: String, sendAddress: String, loginTask: String) {
        mModelCallback.callLoginToOffice(selectedEmpId,latitude, longitude, sendLoginTime, sendAddress, loginTask)
    }

    override fun onLoginSuccessResponse(response: LoginToOfficeResponse) {
        mViewCallback.onLoginSuccessResponse(response)
    }

    override fun onLogoutFailed() {
        mViewCallback.onLogoutFailed()
    }

    override fun callLogoutOffice(selectedEmpId: String, latitude: Double, longitude: Double,
                                  sendLogoutTime: String, id: String, differenceHrs: String,
                                  sendAddress: String, loginTask: String) {
        // All eight arguments go through unchanged and in the same order, including id and
        // differenceHrs.
        mModelCallback.callLogoutOffice(selectedEmpId,latitude, longitude, sendLogoutTime, id, differenceHrs, sendAddress, loginTask)
    }

    override fun onLogoutSuccessResponse(response: ApiResponse) {
       mViewCallback.onLogoutSuccessResponse(response)
    }


}
