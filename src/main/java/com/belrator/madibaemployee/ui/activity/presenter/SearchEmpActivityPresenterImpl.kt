/*
 * Relays the employee search screen: the view asks for all employees or for a list by employee id,
 * and the model does the work and hands a GetEmpListResponse back, which goes straight to the
 * view.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context

import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.SearchEmpActivityContract
import com.belrator.madibaemployee.ui.activity.model.SearchEmpFormActivityModelImpl

class SearchEmpActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback) : SearchEmpActivityContract.PresenterCallback{

    private val mViewCallback: SearchEmpActivityContract.ViewCallback
    private val mModelCallback: SearchEmpActivityContract.ModelCallback

    init {
        // Throws ClassCastException if the given callback does not implement
        // SearchEmpActivityContract.ViewCallback, and the view is stored before the model receives
        // this presenter.
        mViewCallback = baseViewCallback as SearchEmpActivityContract.ViewCallback
        mModelCallback = SearchEmpFormActivityModelImpl(context, this)
    }


    override fun getAllEmpList() {
        mModelCallback.getAllEmpList()
    }

    override fun callGetEmpListApi(empId: String) {
        mModelCallback.callGetEmpListApi(empId)
    }

    override fun onGetEmpApiSuccess(getEmpListReponse: GetEmpListResponse) {
        mViewCallback.onGetEmpApiSuccess(getEmpListReponse)
    }
}
