/*
 * Contract for loading the client list and the project-type list. Each request is declared on both
 * presenter and model, and each result arrives on the presenter and then on the view. Both results
 * are nullable, so the view must handle a missing body.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.response.ClientInfoResponse
import com.belrator.madibaemployee.retrofit.response.ProjectTypeRes
import com.belrator.madibaemployee.ui.BaseViewCallback

interface AddProjectFragment1Contract {


    interface ViewCallback:BaseViewCallback{
        fun onGetClientInfoApiSuccess(response: ClientInfoResponse?)

        fun onGetPrjTypeApiSuccess(response: ProjectTypeRes?)
    }

    interface PresenterCallback{
        fun getClientsApi()
        fun onGetClientInfoApiSuccess(response: ClientInfoResponse?)

        fun getProjectType()
        fun onGetPrjTypeApiSuccess(response: ProjectTypeRes?)
    }

    interface ModelCallback{
        fun getClientsApi()

        fun getProjectType()
    }
}
