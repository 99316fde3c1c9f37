/*
 * Relays the add-document screen's requests to list, upload and delete project documents, and to
 * attach a document to a task, down to a model. It then relays the list and upload results back up
 * to the screen. The view and model are fixed at construction and no other state is kept.
 * Responses pass through unchanged, null included.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetDocsResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.AddDocumentActivityContract
import com.belrator.madibaemployee.ui.activity.model.AddDocumentActivityModelImpl

class AddDocumentActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback) : AddDocumentActivityContract.PresenterCallback {

    private val mViewCallback: AddDocumentActivityContract.ViewCallback
    private val mModelCallback: AddDocumentActivityContract.ModelCallback

    init {
        // The cast throws ClassCastException if the callback does not implement this screen's view
        // contract. The view is set before the model is built, so any success call that reaches
        // this presenter while the model's constructor runs already finds a view.
        mViewCallback = baseViewCallback as AddDocumentActivityContract.ViewCallback
        mModelCallback = AddDocumentActivityModelImpl(context, this)
    }

    override fun callGetProjectDocs(projectId: String) {
        mModelCallback.callGetProjectDocs(projectId)
    }

    override fun deleteDocsApi(
        projectId: String,
        documentName: String,
        documentFile: String,
        deleteFlag: String,
        docId: String
    ) {
        mModelCallback.deleteDocsApi(projectId, documentName, documentFile, deleteFlag, docId)
    }

    override fun onGetDocsApiSuccess(response: GetDocsResponse?) {
        mViewCallback.onGetDocsApiSuccess(response)
    }

    override fun onUploadDocsApiSuccess(response: ApiResponse?) {
        mViewCallback.onUploadDocsApiSuccess(response)
    }

    override fun uploadDocsApi(
        projectId: String,
        docsName: String,
        docs: String,
        deleteFlag: String,
        docId: String
    ) {
        // All five arguments are Strings passed by position, so their order must match the model's
        // signature; a swap would still compile.
        mModelCallback.uploadDocsApi(projectId, docsName, docs, deleteFlag, docId)
    }

    override fun uploadTaskDoc(
        taskId: String,
        docName: String,
        doc: String,
        deleteFlag: String,
        docId: String,
        projectId: String,
        attachBy: String
    ) {
        mModelCallback.uploadTaskDoc(taskId, docName, doc, deleteFlag, docId, projectId, attachBy)
    }
}
