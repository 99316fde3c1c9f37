/*
 * Splits task-attachment work across three interfaces. The presenter starts the attachment-list
 * load and document deletion, and it receives both the list result and an ApiResponse success. The
 * model only starts those two requests, and the view receives the two results.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.TaskAttachmentResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface TaskAttachmentContract {
    interface ViewCallback : BaseViewCallback {
        fun TaskAttachmentApiSuccess(response: TaskAttachmentResponse?)
        fun onUploadDocsApiSuccess(response: ApiResponse?)
    }

    interface PresenterCallback {
        fun TaskAttachmentApiSuccess(response: TaskAttachmentResponse?)
        fun callTaskAttachmentsApi(taskId: String)
        /**
         * These are the same eight non-null strings, in the same order, as the model's
         * deleteTaskDoc, so keep both parameter lists in step when changing either one.
         */
        fun deleteTaskDoc(
            taskId: String,
            docId: String,
            projectId: String,
            empName: String,
            deleteFlag: String,
            documentName: String,
            empId: String,
            documentFile: String
        )

        fun onUploadDocsApiSuccess(response: ApiResponse?)
    }

    interface ModelCallback {
        fun callTaskAttachmentsApi(taskId: String)

        fun deleteTaskDoc(
            taskId: String,
            docId: String,
            projectId: String,
            empName: String,
            deleteFlag: String,
            documentName: String,
            empId: String,
            documentFile: String
        )
    }

}
