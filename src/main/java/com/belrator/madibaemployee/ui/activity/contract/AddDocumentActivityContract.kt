/*
 * Declares the contract for the document screen as three nested interfaces. ViewCallback receives
 * the document-list and upload results. ModelCallback issues the fetch, upload, delete and
 * task-upload requests. PresenterCallback repeats the model's request signatures and the view's
 * result signatures, so one implementation can take requests on one side and hand results to the
 * other. No method returns a value, so every outcome travels back through the nullable
 * on...Success methods, and each implementer must accept a null response.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetDocsResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface AddDocumentActivityContract {

    interface ViewCallback : BaseViewCallback {
        fun onGetDocsApiSuccess(getDocsResponse: GetDocsResponse?)
        /**
         * The contract's only ApiResponse result method; no separate result method is declared for
         * deleteDocsApi or uploadTaskDoc.
         */
        fun onUploadDocsApiSuccess(response: ApiResponse?)
    }

    interface ModelCallback {
        fun callGetProjectDocs(projectId: String)

        fun uploadDocsApi(
            projectId: String,
            docsName: String,
            docs: String,
            deleteFlag: String,
            docId: String
        )

        /**
         * Same five-String shape and order as uploadDocsApi, including deleteFlag and docId, so
         * the compiler cannot catch swapped arguments between the two.
         */
        fun deleteDocsApi(
            projectId: String,
            documentName: String,
            documentFile: String,
            deleteFlag: String,
            docId: String
        )

        /**
         * Task variant: taskId comes first, projectId moves to sixth place and attachBy is added,
         * unlike the project calls where projectId leads.
         */
        fun uploadTaskDoc(
            taskId: String,
            docName: String,
            doc: String,
            deleteFlag: String,
            docId: String,
            projectId: String,
            attachBy: String
        )
    }

    /**
     * Repeats every ModelCallback request with identical parameters plus both ViewCallback result
     * methods.
     */
    interface PresenterCallback {
        fun callGetProjectDocs(projectId: String)

        fun uploadDocsApi(
            projectId: String,
            docsName: String,
            docs: String,
            deleteFlag: String,
            docId: String
        )

        fun deleteDocsApi(
            projectId: String,
            documentName: String,
            documentFile: String,
            deleteFlag: String,
            docId: String
        )

        fun onGetDocsApiSuccess(getDocsResponse: GetDocsResponse?)

        fun onUploadDocsApiSuccess(response: ApiResponse?)

        fun uploadTaskDoc(
            taskId: String,
            docName: String,
            doc: String,
            deleteFlag: String,
            docId: String,
            projectId: String,
            attachBy: String
        )
    }
}
