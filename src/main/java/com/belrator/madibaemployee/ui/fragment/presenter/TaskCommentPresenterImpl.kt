/*
 * Forwards a task's comment-list request from the view to the model, and the model's comment
 * response back to the view, keeping no state beyond these two references.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.response.TaskCommentResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.TaskCommentContract
import com.belrator.madibaemployee.ui.fragment.model.TaskCommentModelImpl

class TaskCommentPresenterImpl: TaskCommentContract.PresenterCallback {

    private val mViewCallback: TaskCommentContract.ViewCallback
    private val mModelCallback: TaskCommentContract.ModelCallback

    constructor(context: Context, baseViewCallback: BaseViewCallback) {
        // Throws ClassCastException unless the given callback implements
        // TaskCommentContract.ViewCallback. The view is set before the model receives this
        // presenter.
        mViewCallback = baseViewCallback as TaskCommentContract.ViewCallback
        mModelCallback = TaskCommentModelImpl(context, this)
    }


    override fun TaskCommentsApiSuccess(response: TaskCommentResponse?) {
        mViewCallback.TaskCommentsApiSuccess(response)
    }

    override fun callGetCommentsListApi(taskID: String) {
        mModelCallback.callGetCommentsListApi(taskID)
    }


}
