/*
 * Contract for fetching login details for an emp over a date range, and for logging out with
 * location and time data. Requests go from presenter to model with matching signatures, and
 * results come back on the presenter to be handed to the view.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.EmpLoginDetailsResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface EmpLoginDetailsFragmentContract {

    interface ViewCallback:BaseViewCallback{
        fun onLoginDetailsSuccessResponse(response: EmpLoginDetailsResponse?)
        fun onLogoutSuccessResponse(response: ApiResponse)
    }

    interface PresenterCallback{
        fun onLoginDetailsSuccessResponse(response: EmpLoginDetailsResponse?)
        /**
         * The dates and the emp id are all Strings, with the start date placed before the end date
         * and the id last.
         */
        fun callGetEmpLoginDetails(strFromDate: String, strTodate: String, empsId: String)

        fun callLogoutOffice( empID: Int,
                              lat: String,
                              lng: String,
                              logoutTime: String,
                              loginId: Int,
                              diff: String,
                              sendAddress: String)
        /**
         * Takes a nullable ApiResponse, while the view's onLogoutSuccessResponse takes a non-null
         * one. A null must therefore be handled here before forwarding.
         */
        fun onLogoutSuccessResponse(response: ApiResponse?)


    }

    interface ModelCallback{
        fun callGetEmpLoginDetails(strFromDate: String, strTodate: String, empsId: String
        )
        fun callLogoutOffice( empID: Int,
                              lat: String,
                              lng: String,
                              logoutTime: String,
                              loginId: Int,
                              diff: String,
                              sendAddress: String)
    }
}
