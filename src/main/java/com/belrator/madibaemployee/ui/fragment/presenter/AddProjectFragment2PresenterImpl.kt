/*
 * Passes project-detail, technology-list and technology-update requests from the view to an
 * AddProjectFragment2ModelImpl, and returns each nullable response to the view. The presenter
 * creates its model with itself as the callback. Each result comes back through one of its three
 * success methods, and the presenter keeps no other state.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context

import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.retrofit.response.GetTechnologiesRes
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.AddProjectFragment2Contract
import com.belrator.madibaemployee.ui.fragment.model.AddProjectFragment2ModelImpl

class AddProjectFragment2PresenterImpl(context: Context, baseViewCallback: BaseViewCallback) : AddProjectFragment2Contract.PresenterCallback {

    private val mViewCallback: AddProjectFragment2Contract.ViewCallback
    private val mModelCallback: AddProjectFragment2Contract.ModelCallback

    init {
        // The cast throws ClassCastException during construction if the view does not implement
        // AddProjectFragment2Contract.ViewCallback. The view is set before the model so that model
        // callbacks can reach it.
        mViewCallback = baseViewCallback as AddProjectFragment2Contract.ViewCallback

        mModelCallback = AddProjectFragment2ModelImpl(context,this)
    }

    override fun callProjectDetailsApi(projectId: String, empId: String) {
        mModelCallback.callProjectDetailsApi(projectId, empId)
    }

    override fun callTechUnderProject(projectId: String) {
        mModelCallback.callTechUnderProject(projectId)
    }

    override fun callUpdateTech(toString: String, s: String, techList: String) {
        // The three strings, including the ones named toString and s, are forwarded to the model
        // unchanged and in the same order.
        mModelCallback.callUpdateTech(toString, s,techList )
    }

    override fun onProjectDetailApiSuccess(response: GetProjectListResponse?) {
        mViewCallback.onProjectDetailApiSuccess(response)
    }

    override fun onTechUnderProjSuccess(response: GetTechnologiesRes?) {
        mViewCallback.onTechUnderProjSuccess(response)
    }

    override fun onTechUpdateSuccess(response: GetTechnologiesRes?) {
        mViewCallback.onTechUpdateSuccess(response)
    }

}
