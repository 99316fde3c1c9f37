/*
 * Contract for fetching a past login report for one emp and a date range. It reuses
 * EmpLoginDetailsResponse as a non-null result.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.response.EmpLoginDetailsResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface EmpPastLogInOutFragmentContract {

    interface ViewCallback:BaseViewCallback{
        fun onPastLoginDetailsSuccessResponse(response: EmpLoginDetailsResponse)
    }

    interface PresenterCallback{
        fun onPastLoginDetailsSuccessResponse(response: EmpLoginDetailsResponse)
        /**
         * The emp id comes first, then the from and to dates, whereas callGetEmpLoginDetails puts
         * the id last.
         */
        fun callGetPasLoginReport(empId: String, fromDate: String, toDate: String)


    }

    interface ModelCallback{
        fun callGetPasLoginReport(empId: String, fromDate: String, toDate: String)


    }
}
