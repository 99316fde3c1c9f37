/*
 * Splits task-comment loading across three interfaces: the presenter starts callGetCommentsListApi
 * and receives its result, the model only starts the request, and the view only receives the
 * nullable response.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.response.TaskCommentResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface TaskCommentContract {

    interface ViewCallback : BaseViewCallback {
        fun TaskCommentsApiSuccess(response: TaskCommentResponse?)
    }

    interface PresenterCallback {

        fun callGetCommentsListApi(taskID: String)
        fun TaskCommentsApiSuccess(response: TaskCommentResponse?)
    }

    interface ModelCallback {
        fun callGetCommentsListApi(taskID: String)
    }
}
