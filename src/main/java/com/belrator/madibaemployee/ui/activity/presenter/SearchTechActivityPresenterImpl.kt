/*
 * Relays the technology screen for a project: the view can load every technology of a project or
 * send an update with a flag and a technology value. Each GetTechnologiesRes result from the
 * model, possibly null, goes back to the view.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context

import com.belrator.madibaemployee.retrofit.response.GetTechnologiesRes
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.SearchTechActivityContract
import com.belrator.madibaemployee.ui.activity.model.SearchTechActivityModelImpl

class SearchTechActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback) : SearchTechActivityContract.PresenterCallback {




    private val mViewCallback: SearchTechActivityContract.ViewCallback
    private val mModelCallback: SearchTechActivityContract.ModelCallback

    init {
        // ClassCastException is thrown here unless the callback implements
        // SearchTechActivityContract.ViewCallback.
        mViewCallback = baseViewCallback as SearchTechActivityContract.ViewCallback
        mModelCallback = SearchTechActivityModelImpl(context, this)
    }

    /**
     * All three strings go to the model in the same order, and the presenter reads none of them.
     */
    override fun technologiesApi(projectId: String, updateFlag: String, tech: String) {
        mModelCallback.technologiesApi(projectId, updateFlag, tech)
    }

    override fun onUpdateTechApiSuccess(technologiesRes: GetTechnologiesRes?) {
        mViewCallback.onUpdateTechApiSuccess(technologiesRes)
    }

    override fun getAlltechnologies(projectId: String) {
        mModelCallback.getAlltechnologies(projectId)
    }

    override fun onGetAllTechnologiesApiSuccess(response: GetTechnologiesRes?) {
        mViewCallback.onGetAllTechnologiesApiSuccess(response)
    }

}
