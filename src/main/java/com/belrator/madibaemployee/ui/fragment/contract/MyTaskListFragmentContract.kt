/*
 * Contract for fetching all tasks and all projects for one emp id. Presenter and model both
 * declare the two requests. Each nullable result comes back through a presenter and view method
 * with matching names, so the two lists arrive independently.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.retrofit.response.TaskListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface MyTaskListFragmentContract {

    interface ViewCallback:BaseViewCallback{
        fun onTaskListApiSuccess(response: TaskListResponse?)

        fun onProjectListApiSuccess(response: GetProjectListResponse?)
    }

    interface PresenterCallback{
        fun callAllTaskList(empId: String)
        fun onTaskListApiSuccess(response: TaskListResponse?)

        fun callAllProjectListApi(empId: String)
        fun onProjectListApiSuccess(response: GetProjectListResponse?)
    }

    interface ModelCallback{
        fun callAllTaskList(empId: String)

        fun callAllProjectListApi(empId: String)
    }
}
