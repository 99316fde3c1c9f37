/*
 * Contract for listing projects, deleting one, and listing the emps under a project. Presenter and
 * model share the request signatures. Results arrive on the presenter and must be forwarded to
 * view methods with different names, except deleteProjectResponse, which matches.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface ProjectListFragmentContract {

    interface ViewCallback: BaseViewCallback {
        fun getProjectListResponse(response: GetProjectListResponse?)
        fun deleteProjectResponse(reponse: ApiResponse?)

        fun getEmpUnderProjectApiRes(response: GetEmpListResponse?)
    }

    interface PresenterCallback{
        fun getAllProjectsListApi(toString: String)
        fun onProjectListApiSuccess(response: GetProjectListResponse?)

        fun deleteProject(projectId: String)
        fun deleteProjectResponse(reponse: ApiResponse?)

        fun getEmpsUnderProject(projectId: String)
        /**
         * Forwards to the view's getEmpUnderProjectApiRes; likewise onProjectListApiSuccess maps
         * to getProjectListResponse.
         */
        fun onEmpsUnderProjectApiSuccess(body: GetEmpListResponse?)
    }

    interface ModelCallback{
        fun getAllProjectsListApi(toString: String)

        fun deleteProject(projectId: String)

        fun getEmpsUnderProject(projectId: String)
    }

}
