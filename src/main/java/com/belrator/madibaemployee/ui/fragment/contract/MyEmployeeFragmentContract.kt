/*
 * Contract for fetching the emp list for one emp id. It shares the non-null GetEmpListResponse
 * with HRFragmentContract and passes it from presenter to view.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface MyEmployeeFragmentContract{
    interface ViewCallback :BaseViewCallback{
        fun onGetMyEmpApiSuccess(getEmpListResponse: GetEmpListResponse)

    }

    interface PresenterCallback{
        fun callGetMyEmpListApi(empId: String)
        fun onGetMyEmpApiSuccess(getEmpListResponse: GetEmpListResponse)

    }

    interface ModelCallback{
        fun callGetMyEmpListApi(empId: String)
    }
}
