/*
 * Relays the project task screen between its view and model: requests to load a project's task
 * list or delete a task go to the model, and the model's success results come back through the
 * on...Success methods to the view unchanged, nulls included. The only state is the two callbacks
 * fixed at construction.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.TaskListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.ProjectTaskListContract
import com.belrator.madibaemployee.ui.activity.model.ProjectTaskListModelImpl

class ProjectTaskListPresenterImpl(context: Context, baseViewCallback: BaseViewCallback) : ProjectTaskListContract.PresenterCallback {
private val mViewCallback: ProjectTaskListContract.ViewCallback
private val mModelCallback: ProjectTaskListContract.ModelCallback

    init {
        // The cast throws ClassCastException unless the caller implements
        // ProjectTaskListContract.ViewCallback, and it runs before the model is built, so a result
        // reported back can already reach the view.
        mViewCallback = baseViewCallback as ProjectTaskListContract.ViewCallback
        mModelCallback = ProjectTaskListModelImpl(context, this@ProjectTaskListPresenterImpl)
    }

    override fun callProjectTaskApi(projectId: Int, toString: String) {
        mModelCallback.callProjectTaskApi(projectId, toString)
    }

    override fun onTaskListApiSuccess(body: TaskListResponse?) {
        mViewCallback.onTaskListApiSuccess(body)
    }

    override fun callDeleteTask(taskId: String) {
        mModelCallback.callDeleteTask(taskId)
    }

    override fun onDeleteTaskApiSuccess(response: ApiResponse?) {
        mViewCallback.onDeleteTaskApiSuccess(response)
    }
}
