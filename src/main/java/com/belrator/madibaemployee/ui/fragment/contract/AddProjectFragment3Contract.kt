/*
 * Contract for fetching a project's document list and its details. Presenter and model share the
 * two request signatures, and presenter and view share the two nullable success callbacks.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.response.GetDocsResponse
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface AddProjectFragment3Contract {

    interface ViewCallback:BaseViewCallback{
        fun onGetDocsApiSuccess(response: GetDocsResponse?)

        fun onProjectDetailApiSuccess(response: GetProjectListResponse?)
    }

    interface PresenterCallback{
        fun getProjectDocsList(projectId: String)
        fun onGetDocsApiSuccess(response: GetDocsResponse?)

        /**
         * Has the same signature and GetProjectListResponse result as in
         * AddProjectFragment2Contract.
         */
        fun callProjectDetailsApi(projectId: String, empId: String)
        fun onProjectDetailApiSuccess(response: GetProjectListResponse?)
    }

    interface ModelCallback{
        fun getProjectDocsList(projectId: String)
        fun callProjectDetailsApi(projectId: String, empId: String)
    }
}
