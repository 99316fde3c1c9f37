/*
 * Relays an employee's login-details query and an office logout from the view to its model, and
 * hands each model result back to the view. The constructor casts the given view to the contract's
 * view callback and builds the model with this presenter, so requests go view to presenter to
 * model and results come back model to presenter to view. No state is kept beyond those two
 * references.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.EmpLoginDetailsResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.EmpLoginDetailsFragmentContract
import com.belrator.madibaemployee.ui.fragment.model.EmpLoginDetailsFragmentModelImpl

class EmpLoginDetailsFragmentPresenterImpl(context: Context, baseViewCallback: BaseViewCallback)
    : EmpLoginDetailsFragmentContract.PresenterCallback {
    private val  mViewCallback = baseViewCallback as EmpLoginDetailsFragmentContract.ViewCallback
    private val mModelCallback:EmpLoginDetailsFragmentContract.ModelCallback
            = EmpLoginDetailsFragmentModelImpl(context,this)

    override fun callGetEmpLoginDetails(strFromDate: String, strTodate: String, empsId: String) {
        mModelCallback.callGetEmpLoginDetails(strFromDate,strTodate,empsId)
    }

    override fun onLoginDetailsSuccessResponse(response: EmpLoginDetailsResponse?) {
        mViewCallback.onLoginDetailsSuccessResponse(response)
    }

    override fun callLogoutOffice(empID: Int, lat: String, long: String, logoutTime: String,
                                  loginId: Int, diff: String, sendAddress: String) {
        mModelCallback.callLogoutOffice(empID,lat,long,logoutTime,loginId,diff,sendAddress)
    }


    override fun onLogoutSuccessResponse(response: ApiResponse?) {
        // A null response throws NullPointerException here, so the view is only ever called with a
        // non-null value.
        mViewCallback.onLogoutSuccessResponse(response!!)
    }

}
