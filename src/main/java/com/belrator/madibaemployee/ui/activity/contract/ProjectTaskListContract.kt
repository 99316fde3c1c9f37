/*
 * Declares the view, presenter and model callbacks for a project's task list, with requests to
 * load tasks for a project and employee and to delete one task by id.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.TaskListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface ProjectTaskListContract {
    interface ViewCallback : BaseViewCallback {
        /**
         * Both results are nullable, so the view must cope with a missing body.
         */
        fun onTaskListApiSuccess(body: TaskListResponse?)
        fun onDeleteTaskApiSuccess(response: ApiResponse?)
    }
    interface PresenterCallback {
        /**
         * projectId is an Int here, while the other contracts pass project ids as String.
         */
        fun callProjectTaskApi(projectId: Int,empId:String)
        fun onTaskListApiSuccess(body: TaskListResponse?)
        fun onDeleteTaskApiSuccess(response: ApiResponse?)
        fun callDeleteTask(taskId:String)
    }
    interface ModelCallback {
        fun callProjectTaskApi(projectId: Int,empId:String)
        fun callDeleteTask(taskId:String)
    }
}
