/*
 * Splits task-activity loading across three interfaces: the presenter starts callTaskActivityApi
 * and callEMPLogs and receives the result, the model only starts those requests, and the view only
 * receives the result.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.response.TaskActivityResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface TaskActivityContract {
    interface ViewCallback : BaseViewCallback {
        fun TaskActivityApiSuccess(response: TaskActivityResponse?)
    }

    interface PresenterCallback {
        fun TaskActivityApiSuccess(response: TaskActivityResponse?)
        fun callTaskActivityApi(taskId: String)
        fun callEMPLogs(empId: String?)
    }

    interface ModelCallback {
        fun callTaskActivityApi(taskId: String)
        fun callEMPLogs(empId: String?)
    }
}
