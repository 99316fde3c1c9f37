/*
 * Passes a task's activity request and an employee's log request from the view to the model, and
 * sends the activity response back to the view. The view is stored before the model receives this
 * presenter.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.response.TaskActivityResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.TaskActivityContract
import com.belrator.madibaemployee.ui.fragment.model.TaskActivityModelImpl

class TaskActivityPresenterImpl: TaskActivityContract.PresenterCallback {

    private val mViewCallback: TaskActivityContract.ViewCallback
    private val mModelCallback: TaskActivityContract.ModelCallback

    constructor(context: Context, baseViewCallback: BaseViewCallback) {
        // Throws ClassCastException unless the given callback implements
        // TaskActivityContract.ViewCallback.
        mViewCallback = baseViewCallback as TaskActivityContract.ViewCallback
        mModelCallback = TaskActivityModelImpl(context, this)
    }


    override fun TaskActivityApiSuccess(response: TaskActivityResponse?) {
        mViewCallback.TaskActivityApiSuccess(response)
    }

    override fun callTaskActivityApi(taskId: String) {
        mModelCallback.callTaskActivityApi(taskId)
    }

    override fun callEMPLogs(empId: String?) {
        // A null employee id is forwarded to the model without checks.
        mModelCallback.callEMPLogs(empId)
    }

}
