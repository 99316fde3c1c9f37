/*
 * Declares callbacks for an employee search with two requests, one for all employees and one keyed
 * by empId; onGetEmpApiSuccess is its only result callback.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface SearchEmpActivityContract {
    interface ViewCallback : BaseViewCallback {
        /**
         * Unlike most success callbacks in these contracts, this response is non-null, so no null
         * can be passed to it.
         */
        fun onGetEmpApiSuccess( getEmpListReponse: GetEmpListResponse)
    }
    interface PresenterCallback {
        fun getAllEmpList()
        fun callGetEmpListApi(empId: String)
        fun onGetEmpApiSuccess( getEmpListReponse: GetEmpListResponse)
    }
    interface ModelCallback {
        fun getAllEmpList()
        fun callGetEmpListApi(empId: String)
    }
}
