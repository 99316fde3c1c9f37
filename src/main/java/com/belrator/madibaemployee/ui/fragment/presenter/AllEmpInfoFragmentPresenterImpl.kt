/*
 * Forwards the view's request for all employee information to an AllEmpInfoFragmentModelImpl and
 * passes the model's response back to the view. The model is created here with this presenter as
 * its callback.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context

import com.belrator.madibaemployee.retrofit.response.GetAllEmpInfoApiResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.AllEmpInfoFragmentContract
import com.belrator.madibaemployee.ui.fragment.model.AllEmpInfoFragmentModelImpl

class AllEmpInfoFragmentPresenterImpl(context: Context, baseViewCallback: BaseViewCallback) : AllEmpInfoFragmentContract.PresenterCallback {

    private val mViewCallback: AllEmpInfoFragmentContract.ViewCallback
    private val mModelCallback: AllEmpInfoFragmentContract.ModelCallback

    init {
        // The cast throws ClassCastException for a view that does not implement
        // AllEmpInfoFragmentContract.ViewCallback, so construction fails.
        mViewCallback = baseViewCallback as AllEmpInfoFragmentContract.ViewCallback

        mModelCallback = AllEmpInfoFragmentModelImpl(context,this)
    }

    override fun callAllEmpInfo() {
        mModelCallback.callAllEmpInfo()
    }

    override fun onAllEmpInfoSuccess(response: GetAllEmpInfoApiResponse) {
        mViewCallback.onAllEmpInfoSuccess(response)
    }

}
