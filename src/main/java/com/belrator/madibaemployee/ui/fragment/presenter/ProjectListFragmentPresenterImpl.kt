/*
 * Carries three request-and-response pairs between the project-list view and its model: the
 * project list, deleting a project, and the employees under a project. Each request goes to the
 * model, and each result comes back here before reaching a view method with a different name. For
 * example, onProjectListApiSuccess lands in getProjectListResponse, and
 * onEmpsUnderProjectApiSuccess lands in getEmpUnderProjectApiRes.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.ProjectListFragmentContract
import com.belrator.madibaemployee.ui.fragment.model.ProjectListFragmentModelImpl

class ProjectListFragmentPresenterImpl :
    ProjectListFragmentContract.PresenterCallback {

    private val mViewCallback: ProjectListFragmentContract.ViewCallback
    private val mModelCallback: ProjectListFragmentContract.ModelCallback


    constructor(context: Context, baseViewCallback: BaseViewCallback) {
        // Throws ClassCastException unless the given callback implements
        // ProjectListFragmentContract.ViewCallback.
        mViewCallback = baseViewCallback as ProjectListFragmentContract.ViewCallback
        mModelCallback = ProjectListFragmentModelImpl(context, this)
    }

    override fun getAllProjectsListApi(toString: String) {
        mModelCallback.getAllProjectsListApi(toString)
    }

    override fun onProjectListApiSuccess(response: GetProjectListResponse?) {
        // Responses are nullable and passed on without checks, null included.
        mViewCallback.getProjectListResponse(response)
    }

    override fun deleteProject(projectId: String) {
        mModelCallback.deleteProject(projectId)
    }

    override fun deleteProjectResponse(reponse: ApiResponse?) {
        mViewCallback.deleteProjectResponse(reponse)
    }

    override fun getEmpsUnderProject(projectId: String) {
        mModelCallback.getEmpsUnderProject(projectId)
    }

    override fun onEmpsUnderProjectApiSuccess(response: GetEmpListResponse?) {
        mViewCallback.getEmpUnderProjectApiRes(response)
    }
}
