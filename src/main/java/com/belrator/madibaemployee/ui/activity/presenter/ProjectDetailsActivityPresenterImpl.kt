/*
 * Mediates the project details screen. It loads a project, its employees, its technologies and the
 * permission list. It also updates technologies, updates an employee's permission and shift, and
 * deletes an employee entry with a flag. Each call goes to the model unchanged, and each success
 * reply returns to the view through the matching on… method; the two collaborators are the only
 * state.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.retrofit.response.GetTechnologiesRes
import com.belrator.madibaemployee.retrofit.response.PermissionResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.ProjectDetailsActivityContract
import com.belrator.madibaemployee.ui.activity.model.ProjectDetailsActivityModelImpl

class ProjectDetailsActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback) : ProjectDetailsActivityContract.PresenterCallback {
    /**
     * Uses mModelCallback although it is declared further down; property initializers run in the
     * constructor before any method can be called, so the field is set by then.
     */
    override fun callDeleteEmpForFor(projectId: String, empId: String, flag: String) {
        mModelCallback.callDeleteEmpForFor(projectId, empId, flag)
    }

    override fun onDeleteEmpApiSuccess(response: ApiResponse?) {
       mViewCallback.onDeleteEmpApiSuccess(response)
    }

    /**
     * Must stay above mModelCallback: the model receives this presenter during construction and
     * initializers run top to bottom, so the view is already assigned if the model replies at
     * once.
     */
    private val mViewCallback: ProjectDetailsActivityContract.ViewCallback = baseViewCallback as ProjectDetailsActivityContract.ViewCallback
    private val mModelCallback: ProjectDetailsActivityContract.ModelCallback = ProjectDetailsActivityModelImpl(context, this)

    override fun onEmpsUnderProjectApiSuccess(response: GetEmpListResponse?) {
        mViewCallback.onEmpsUnderProjectApiSuccess(response)
    }

    override fun getEmpsUnderProject(id: String) {
        mModelCallback.getEmpsUnderProject(id)
    }

    override fun onTechUnderProjSuccess(response: GetTechnologiesRes?) {
        mViewCallback.onTechUnderProjSuccess(response)
    }

    override fun onTechUpdateSuccess(response: GetTechnologiesRes?) {
        mViewCallback.onTechUpdateSuccess(response)
    }

    override fun callTechUnderProject(projectId: String) {
        mModelCallback.callTechUnderProject(projectId)
    }

    /**
     * updatedFlag and techList go to the model as strings; the presenter does not check or parse
     * them.
     */
    override fun callUpdateTech(projectId: String, updatedFlag: String, techList: String) {
        mModelCallback.callUpdateTech(projectId, updatedFlag, techList)
    }

    override fun onUpdatePermiResSuccess(response: ApiResponse?) {
        mViewCallback.onUpdatePermiResSuccess(response)
    }

    /**
     * Arguments are forwarded in the same order; swapping two of these same-typed strings would
     * still compile but would send the wrong values.
     */
    override fun callUpdatedPermission(permiID: String, permission: String, shift: String, projectId: String, empId: String) {
        mModelCallback.callUpdatedPermission(permiID, permission, shift, projectId, empId)
    }

    override fun onPermissionResSuccess(response: PermissionResponse?) {
        mViewCallback.onPermissionResSuccess(response)
    }

    override fun callProjectDetailsApi(projectId: String, empId: String) {
        mModelCallback.callProjectDetailsApi(projectId, empId)
    }

    override fun callGePermissionApi() {
        mModelCallback.callGePermissionApi()
    }

    override fun onProjectDetaiApiSuccess(response: GetProjectListResponse?) {
        mViewCallback.onProjectDetaiApiSuccess(response)
    }
}
