/*
 * Routes requests for an employee's projects and tasks from the view to the model, and returns
 * each success response to the view. Beyond the two references, no state is kept.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.retrofit.response.TaskListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.MyTaskListFragmentContract
import com.belrator.madibaemployee.ui.fragment.model.MyTaskListFragmentModelImpl

class MyTaskListFragmentPresenterImpl : MyTaskListFragmentContract.PresenterCallback {
    private val mViewCallback: MyTaskListFragmentContract.ViewCallback
    private val mModelCallback: MyTaskListFragmentContract.ModelCallback

    constructor(context: Context, baseViewCallback: BaseViewCallback) {
        // The view is stored before the model gets this presenter, so any result the model sends
        // back finds the view already set.
        mViewCallback = baseViewCallback as MyTaskListFragmentContract.ViewCallback
        mModelCallback = MyTaskListFragmentModelImpl(context, this)
    }

    override fun callAllProjectListApi(empId: String) {
        mModelCallback.callAllProjectListApi(empId)
    }

    override fun callAllTaskList(empId: String) {
        mModelCallback.callAllTaskList(empId)
    }

    /**
     * Nullable responses pass through unchanged, null included.
     */
    override fun onProjectListApiSuccess(response: GetProjectListResponse?) {
        mViewCallback.onProjectListApiSuccess(response)
    }

    override fun onTaskListApiSuccess(response: TaskListResponse?) {
        mViewCallback.onTaskListApiSuccess(response)
    }
}
