/*
 * Routes project-detail and project-document-list requests from the view to an
 * AddProjectFragment3ModelImpl, and relays the nullable responses back to the view. The model gets
 * this presenter as its callback at construction. Besides the view and model references, the
 * presenter keeps no state.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context

import com.belrator.madibaemployee.retrofit.response.GetDocsResponse
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.AddProjectFragment3Contract
import com.belrator.madibaemployee.ui.fragment.model.AddProjectFragment3ModelImpl

class AddProjectFragment3PresenterImpl(context: Context, baseViewCallback: BaseViewCallback) : AddProjectFragment3Contract.PresenterCallback {


    private val mViewCallback: AddProjectFragment3Contract.ViewCallback
    private val mModelCallback: AddProjectFragment3Contract.ModelCallback

    init {
        // The cast throws ClassCastException if the view does not implement
        // AddProjectFragment3Contract.ViewCallback. The view is assigned before the model is
        // created so that model callbacks can reach it.
        mViewCallback = baseViewCallback as AddProjectFragment3Contract.ViewCallback

        mModelCallback = AddProjectFragment3ModelImpl(context,this)
    }

    override fun callProjectDetailsApi(projectId: String, empId: String) {
        mModelCallback.callProjectDetailsApi(projectId, empId)
    }

    override fun getProjectDocsList(projectId: String) {
        mModelCallback.getProjectDocsList(projectId)
    }

    override fun onGetDocsApiSuccess(response: GetDocsResponse?) {
        mViewCallback.onGetDocsApiSuccess(response)
    }

    override fun onProjectDetailApiSuccess(response: GetProjectListResponse?) {
        mViewCallback.onProjectDetailApiSuccess(response)
    }


}
