/*
 * Forwards the view's requests for client information and project types to an
 * AddProjectFragment1ModelImpl, and hands each response, which may be null, back to the view. It
 * holds only the view and its own model, and the model receives this presenter as its callback.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context

import com.belrator.madibaemployee.retrofit.response.ClientInfoResponse
import com.belrator.madibaemployee.retrofit.response.ProjectTypeRes
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.AddProjectFragment1Contract
import com.belrator.madibaemployee.ui.fragment.model.AddProjectFragment1ModelImpl

class AddProjectFragment1PresenterImpl(context: Context, baseViewCallback: BaseViewCallback) : AddProjectFragment1Contract.PresenterCallback {

    private val mViewCallback: AddProjectFragment1Contract.ViewCallback
    private val mModelCallback: AddProjectFragment1Contract.ModelCallback

    init {
        // The cast throws ClassCastException when the view does not implement
        // AddProjectFragment1Contract.ViewCallback. Assigning the view before the model exists
        // means it is ready for model callbacks.
        mViewCallback = baseViewCallback as AddProjectFragment1Contract.ViewCallback

        mModelCallback = AddProjectFragment1ModelImpl(context,this)
    }

    override fun getClientsApi() {
        mModelCallback.getClientsApi()
    }

    override fun getProjectType() {
        mModelCallback.getProjectType()
    }

    override fun onGetClientInfoApiSuccess(response: ClientInfoResponse?) {
        mViewCallback.onGetClientInfoApiSuccess(response)
    }

    override fun onGetPrjTypeApiSuccess(response: ProjectTypeRes?) {
        mViewCallback.onGetPrjTypeApiSuccess(response)
    }

}
