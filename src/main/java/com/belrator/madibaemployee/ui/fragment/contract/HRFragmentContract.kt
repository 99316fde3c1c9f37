/*
 * Contract for fetching an emp list by one emp id. The request goes from presenter to model, and
 * the non-null GetEmpListResponse comes back through the presenter to the view.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface HRFragmentContract {

    interface ViewCallback:BaseViewCallback{
        fun onGetEmpApiSuccess(getEmpListResponse: GetEmpListResponse)

    }

    interface PresenterCallback{
        fun callGetEmpListApi(empId:String)

        fun onGetEmpApiSuccess(getEmpListResponse: GetEmpListResponse)

    }

    interface ModelCallback{
        fun callGetEmpListApi(empId: String)

    }
}
