/*
 * Contract for a project's technology list, updating that list, and fetching project details by
 * project and emp id. Presenter and model declare the request methods with identical signatures.
 * Presenter and view declare each success method with the same name and nullable type.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.retrofit.response.GetTechnologiesRes
import com.belrator.madibaemployee.ui.BaseViewCallback

interface AddProjectFragment2Contract {

    interface ViewCallback:BaseViewCallback{
        fun onTechUnderProjSuccess(response: GetTechnologiesRes?)
        fun onTechUpdateSuccess(response: GetTechnologiesRes?)

        fun onProjectDetailApiSuccess(response: GetProjectListResponse?)
    }

    interface PresenterCallback{
        fun callTechUnderProject(projectId: String)
        fun onTechUnderProjSuccess(response: GetTechnologiesRes?)

        /**
         * The three String arguments are passed on by position. This call and callTechUnderProject
         * both answer with a GetTechnologiesRes, but through separate callbacks, so the view can
         * tell an update from a fetch.
         */
        fun callUpdateTech(toString: String, s: String, techList: String)
        fun onTechUpdateSuccess(response: GetTechnologiesRes?)

        fun callProjectDetailsApi(projectId: String, empId: String)
        fun onProjectDetailApiSuccess(response: GetProjectListResponse?)
    }

    interface ModelCallback{
        fun callTechUnderProject(projectId: String)

        fun callUpdateTech(toString: String, s: String, techList: String)

        fun callProjectDetailsApi(projectId: String, empId: String)
    }
}
