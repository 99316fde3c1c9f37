/*
 * Declares callbacks for a manager search with one parameterless request and one success result.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.retrofit.response.GetManagerListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface SearchManagerActivityContract {
    interface ViewCallback : BaseViewCallback {
        /**
         * Takes a non-null GetManagerListResponse, so a null response cannot be passed to this
         * callback.
         */
        fun onMangerListSuccess(response: GetManagerListResponse)
    }
    interface PresenterCallback {
        fun callGetManagerList()
        fun onMangerListSuccess(response: GetManagerListResponse)
    }
    interface ModelCallback {
        fun callGetManagerList()
    }
}
