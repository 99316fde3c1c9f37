/*
 * Relays an employee-list request from the view to the model, and the model's success response
 * back to the view. The presenter keeps no state beyond these two references.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.MyEmployeeFragmentContract
import com.belrator.madibaemployee.ui.fragment.model.MyEmployeeFragmentModelImpl

class MyEmployeeFragmentPresenterImpl : MyEmployeeFragmentContract.PresenterCallback {
    private val mViewCallback: MyEmployeeFragmentContract.ViewCallback
    private val mModelCallback: MyEmployeeFragmentContract.ModelCallback

    constructor(context: Context, baseViewCallback: BaseViewCallback) {
        // Throws ClassCastException when the given callback does not implement this contract's
        // ViewCallback, so the view passed in must implement it.
        mViewCallback = baseViewCallback as MyEmployeeFragmentContract.ViewCallback
        mModelCallback = MyEmployeeFragmentModelImpl(context, this)
    }

    override fun callGetMyEmpListApi(empId: String) {
        mModelCallback.callGetMyEmpListApi(empId)
    }

    override fun onGetMyEmpApiSuccess(getEmpListResponse: GetEmpListResponse) {
        mViewCallback.onGetMyEmpApiSuccess(getEmpListResponse)
    }
}
