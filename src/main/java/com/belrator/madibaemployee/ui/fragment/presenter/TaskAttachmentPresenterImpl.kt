/*
 * Routes task-attachment calls from the view to the model: fetching a task's attachments and
 * deleting one document. The model reports back here, and the attachments response and an
 * ApiResponse are handed to the view unchanged, null included.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.TaskAttachmentResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.TaskAttachmentContract
import com.belrator.madibaemployee.ui.fragment.model.TaskAttachmentModelImpl

class TaskAttachmentPresenterImpl : TaskAttachmentContract.PresenterCallback {

    private val mViewCallback: TaskAttachmentContract.ViewCallback
    private val mModelCallback: TaskAttachmentContract.ModelCallback

    constructor(context: Context, baseViewCallback: BaseViewCallback) {
        // Throws ClassCastException unless the given callback implements
        // TaskAttachmentContract.ViewCallback.
        mViewCallback = baseViewCallback as TaskAttachmentContract.ViewCallback
        mModelCallback = TaskAttachmentModelImpl(context, this)
    }

    override fun TaskAttachmentApiSuccess(response: TaskAttachmentResponse?) {
        mViewCallback.TaskAttachmentApiSuccess(response)
    }

    override fun callTaskAttachmentsApi(taskId: String) {
        mModelCallback.callTaskAttachmentsApi(taskId)
    }

    override fun deleteTaskDoc(
        taskId: String, docId: String, projectId: String, empName: String,
        deleteFlag: String, documentName: String, empId: String, documentFile: String
    ) {
        // All eight values are passed by position in the order they arrive, so swapping any two
        // String parameters here or in the model would still compile but send the wrong values.
        mModelCallback.deleteTaskDoc(
            taskId,
            docId,
            projectId,
            empName,
            deleteFlag,
            documentName,
            empId,
            documentFile
        )
    }

    override fun onUploadDocsApiSuccess(response: ApiResponse?) {
        mViewCallback.onUploadDocsApiSuccess(response)
    }

}
