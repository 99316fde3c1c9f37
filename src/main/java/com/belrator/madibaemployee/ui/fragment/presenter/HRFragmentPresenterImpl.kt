/*
 * Requests an employee list for a given employee id through its model and delivers the list
 * response to the view. The model receives this presenter as its callback, so the success result
 * comes back through onGetEmpApiSuccess.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.HRFragmentContract
import com.belrator.madibaemployee.ui.fragment.model.HRFragmentModelImpl

class HRFragmentPresenterImpl(context: Context,baseViewCallback: BaseViewCallback):HRFragmentContract.PresenterCallback
{


    private val mViewCallback=baseViewCallback as HRFragmentContract.ViewCallback
    private val mModelCallback:HRFragmentContract.ModelCallback= HRFragmentModelImpl(context,this)

    override fun callGetEmpListApi(empId:String)
    {
        mModelCallback.callGetEmpListApi(empId)
    }

    override fun onGetEmpApiSuccess(getEmpListReponse: GetEmpListResponse)
    {
        mViewCallback.onGetEmpApiSuccess(getEmpListReponse)
    }
}
