/*
 * Declares the view, presenter and model callback interfaces for project details, which cover
 * project details, the employees on a project, removing an employee, permissions and technologies.
 * PresenterCallback repeats each model request with the same parameter list and each view success
 * callback with the same response type, so it fits between the two: requests go in through it, and
 * results come out through it. Every response parameter here is nullable, so presenter and view
 * implementations must handle a null response.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.retrofit.response.GetTechnologiesRes
import com.belrator.madibaemployee.retrofit.response.PermissionResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface ProjectDetailsActivityContract {
    /**
     * Extends BaseViewCallback, so an implementer must also supply whatever that interface
     * declares; only the success results are added here.
     */
    interface ViewCallback : BaseViewCallback {
        /**
         * Each success callback takes its own response type, and all of them are nullable.
         */
        fun onProjectDetaiApiSuccess(response: GetProjectListResponse?)
        fun onEmpsUnderProjectApiSuccess(response: GetEmpListResponse?)
        fun onDeleteEmpApiSuccess(response: ApiResponse?)
        fun onPermissionResSuccess(response: PermissionResponse?)
        fun onUpdatePermiResSuccess(response: ApiResponse?)
        fun onTechUnderProjSuccess(response: GetTechnologiesRes?)
        fun onTechUpdateSuccess(response: GetTechnologiesRes?)
    }
    interface PresenterCallback {
        /**
         * Both ids are passed as String, so any numeric id must be converted by the caller before
         * this request is made.
         */
        fun callProjectDetailsApi(projectId:String,empId:String)
        fun getEmpsUnderProject(id : String)
        fun callDeleteEmpForFor(projectId:String,empId:String,flag:String)
        fun onProjectDetaiApiSuccess(response: GetProjectListResponse?)
        fun onEmpsUnderProjectApiSuccess(response: GetEmpListResponse?)
        fun onDeleteEmpApiSuccess(response: ApiResponse?)
        fun callGePermissionApi()
        fun onPermissionResSuccess(response: PermissionResponse?)
        /**
         * All five values are plain strings; the trailing comma after empId is legal Kotlin and
         * adds no parameter.
         */
        fun callUpdatedPermission(permiID:String,permission:String,shift:String,projectId:String,empId:String,)
        fun onUpdatePermiResSuccess(response: ApiResponse?)
        fun callTechUnderProject(projectId:String)
        fun onTechUnderProjSuccess(response: GetTechnologiesRes?)
        /**
         * updatedFlag and techList are both single Strings, so a list of technologies has to be
         * put into one string before this call.
         */
        fun callUpdateTech(projectId:String,updatedFlag:String,techList:String)
        fun onTechUpdateSuccess(response: GetTechnologiesRes?)
    }
    /**
     * Declares only requests, seven in all, each matching a call method of PresenterCallback by
     * name and parameter list.
     */
    interface ModelCallback {
        fun callProjectDetailsApi(projectId:String,empId: String)
        fun getEmpsUnderProject(id : String)
        fun callDeleteEmpForFor(projectId:String,empId: String,flag:String)
        fun callGePermissionApi()
        fun callUpdatedPermission(permiID:String,permission:String,shift:String,projectId:String,empId:String,)
        fun callTechUnderProject(projectId:String)
        fun callUpdateTech(projectId:String,updatedFlag:String,techList:String)
    }
}
