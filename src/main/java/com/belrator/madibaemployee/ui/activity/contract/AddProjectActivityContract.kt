/*
 * Declares the project-creation contract. One request carries every project field and a single
 * nullable AddProjectResponse comes back to the view. PresenterCallback repeats the request
 * signature and the result method, so a presenter can pass the request to the model and the result
 * to the view.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.retrofit.response.AddProjectResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface AddProjectActivityContract {
    interface ViewCallback : BaseViewCallback {
        fun onAddProjectApiSuccess(response: AddProjectResponse?)
    }

    interface ModelCallback {
        /**
         * Beside the project fields, the call carries updateFlag, step and projectId, so the same
         * signature serves whichever mode those Strings select. The image travels as an
         * already-encoded String. selectedClientId is the only Int argument, and the eleven
         * Strings can be swapped without a compile error.
         */
        fun callAddProject(projectName : String,
                           selectedType : String,
                           selectedClientId : Int,
                           empId : String,
                           encodedImage : String,
                           updateFlag : String,
                           step : String,
                           projectId : String,
                           shift : String,
                           deadline : String,
                           startDate : String,
                           description : String)

    }

    interface PresenterCallback {
        fun callAddProject(projectName : String,
                           selectedType : String,
                           selectedClientId : Int,
                           empId : String,
                           encodedImage : String,
                           updateFlag : String,
                           step : String,
                           projectId : String,
                           shift : String,
                           deadline : String,
                           startDate : String,
                           description : String)

        fun onAddProjectApiSuccess(response: AddProjectResponse?)

    }
}
