/*
 * Forwards the add-project screen's single save request to a model and returns the model's
 * add-project result to the screen. It keeps only the view and model set in init.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.response.AddProjectResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.AddProjectActivityContract
import com.belrator.madibaemployee.ui.activity.model.AddProjectActivityModelImpl

class AddProjectActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback) :
    AddProjectActivityContract.PresenterCallback {

    private val mViewCallback: AddProjectActivityContract.ViewCallback
    private val mModelCallback: AddProjectActivityContract.ModelCallback

    init {
        // Fails with ClassCastException if the view does not implement this screen's contract.
        // Setting the view before creating the model means any early callback from the model has a
        // view to reach.
        mViewCallback = baseViewCallback as AddProjectActivityContract.ViewCallback
        mModelCallback = AddProjectActivityModelImpl(context, this)
    }

    override fun callAddProject(
        projectName: String,
        selectedType: String,
        selectedClientId: Int,
        empId: String,
        encodedImage: String,
        updateFlag: String,
        step: String,
        projectId: String,
        shift: String,
        deadline: String,
        startDate: String,
        description: String
    ) {
        // Twelve arguments go by position. Only selectedClientId is an Int, so swapping any two
        // String arguments would compile unnoticed.
        mModelCallback.callAddProject(
            projectName,
            selectedType,
            selectedClientId,
            empId,
            encodedImage,
            updateFlag,
            step,
            projectId,
            shift,
            deadline,
            startDate,
            description
        )
    }

    override fun onAddProjectApiSuccess(response: AddProjectResponse?) {
        mViewCallback.onAddProjectApiSuccess(response)
    }
}
