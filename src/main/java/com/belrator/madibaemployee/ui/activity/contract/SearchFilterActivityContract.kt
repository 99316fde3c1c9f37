/*
 * Declares callbacks for a filter screen with two employee-list requests, one for all employees
 * and one taking an id, and a single shared success callback.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface SearchFilterActivityContract {
    interface ViewCallback : BaseViewCallback {
        /**
         * The response is nullable, unlike the otherwise matching SearchEmpActivityContract
         * callback, so implementers must check it for null.
         */
        fun onGetEmpApiSuccess(response: GetEmpListResponse?)
    }
    interface PresenterCallback {
        fun callAllEmpListApi()
        fun callGetEmpListApi(empiD:String)
        fun onGetEmpApiSuccess(response: GetEmpListResponse?)
    }
    interface ModelCallback {
        fun callAllEmpListApi()
        fun callGetEmpListApi(empiD:String)
    }
}
