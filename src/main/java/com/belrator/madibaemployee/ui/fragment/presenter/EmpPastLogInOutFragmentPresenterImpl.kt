/*
 * Passes a request for one employee's past login and logout report over a date range to its model,
 * and forwards the model's report to the view. The view must implement the contract's view
 * callback, or construction fails with ClassCastException.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.response.EmpLoginDetailsResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.EmpPastLogInOutFragmentContract
import com.belrator.madibaemployee.ui.fragment.model.EmpPastLogInOutFragmentModelImpl

class EmpPastLogInOutFragmentPresenterImpl(context: Context, baseViewCallback: BaseViewCallback)
    : EmpPastLogInOutFragmentContract.PresenterCallback {
    private val  mViewCallback = baseViewCallback as EmpPastLogInOutFragmentContract.ViewCallback
    private val mModelCallback:EmpPastLogInOutFragmentContract.ModelCallback
            = EmpPastLogInOutFragmentModelImpl(context,this)

    override fun callGetPasLoginReport(empId: String, fromDate: String, toDate: String) {
        // Arguments keep the order employee id, from date, to date, which differs from the
        // login-details presenter's dates-first order.
        mModelCallback.callGetPasLoginReport(empId,fromDate,toDate)
    }

    override fun onPastLoginDetailsSuccessResponse(response: EmpLoginDetailsResponse) {
        mViewCallback.onPastLoginDetailsSuccessResponse(response)
    }



}
