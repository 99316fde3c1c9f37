/*
 * Declares callbacks for a technology search that can fetch every technology for a project or send
 * an update. Both the fetch and the update return GetTechnologiesRes, and each result has its own
 * callback.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.retrofit.response.GetTechnologiesRes
import com.belrator.madibaemployee.ui.BaseViewCallback

interface SearchTechActivityContract {
    interface ViewCallback : BaseViewCallback {
        fun onGetAllTechnologiesApiSuccess(response: GetTechnologiesRes?)
        /**
         * Shares GetTechnologiesRes with the fetch result and is also nullable.
         */
        fun onUpdateTechApiSuccess(technologiesRes: GetTechnologiesRes?)
    }
    interface PresenterCallback {
        /**
         * This is the only update method, so any difference between kinds of update must be
         * carried in its string arguments.
         */
        fun technologiesApi(projectId:String,updateFlag:String,tech:String)
        fun getAlltechnologies(projectId:String)
        fun onGetAllTechnologiesApiSuccess(response: GetTechnologiesRes?)
        fun onUpdateTechApiSuccess(technologiesRes: GetTechnologiesRes?)
    }
    interface ModelCallback {
        fun technologiesApi(projectId:String,updateFlag:String,tech:String)
        fun getAlltechnologies(projectId:String)
    }
}
