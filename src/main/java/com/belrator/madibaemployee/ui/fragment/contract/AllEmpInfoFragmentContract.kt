/*
 * Contract for a single parameterless fetch of all emp info. Unlike the nullable results in
 * several other contracts, this success result is non-null, so a null body must be dealt with
 * before it reaches the presenter or the view.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.response.GetAllEmpInfoApiResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface AllEmpInfoFragmentContract {

    interface ViewCallback:BaseViewCallback{
        fun onAllEmpInfoSuccess(response: GetAllEmpInfoApiResponse)
    }

    interface PresenterCallback{
        fun callAllEmpInfo()
        fun onAllEmpInfoSuccess(response: GetAllEmpInfoApiResponse)


    }

    interface ModelCallback{
        fun callAllEmpInfo()
    }
}
