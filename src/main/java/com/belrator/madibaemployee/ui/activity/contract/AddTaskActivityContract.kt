/*
 * Declares the task-editing contract. It loads the choices a task form needs: projects for an
 * employee, employees under a project, task types and priorities. It then creates or updates a
 * task. Each lookup has its own nullable result method on ViewCallback, and PresenterCallback
 * mirrors both request and result signatures. Results arrive through separate methods, so a view
 * filling several pickers cannot assume which lookup answers first.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.retrofit.response.AddTaskResponse
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.retrofit.response.TaskPriorityRes
import com.belrator.madibaemployee.retrofit.response.TaskTypeRes
import com.belrator.madibaemployee.ui.BaseViewCallback

interface AddTaskActivityContract {
    interface ViewCallback : BaseViewCallback {
        fun onAddTaskSuccess(response: AddTaskResponse?)
        fun onProjectListApiSuccess(response: GetProjectListResponse?)
        /**
         * Answers getEmpsUnderProject, not callProjectList; it carries a GetEmpListResponse.
         */
        fun onEmpsUnderProjectApiSuccess(response: GetEmpListResponse?)
        fun onTaskTypeSuccess(response: TaskTypeRes?)
        fun onTaskPrioritySuccess(response: TaskPriorityRes?)
    }

    interface ModelCallback {
        /**
         * Eleven Strings in a fixed order. seletedEmps carries the chosen employees as a single
         * String, and comment comes last after des.
         */
        fun callAddTask(
            projectId: String,
            taskName: String,
            estimatedTime: String,
            actualTime: String,
            seletedTaskType: String,
            seletedPriority: String,
            dueDate: String,
            empId: String,
            seletedEmps: String,
            des: String,
            comment: String
        )

        /**
         * Keyed by employee id, while getEmpsUnderProject is keyed by project id, so the project
         * lookup needs only the employee.
         */
        fun callProjectList(empId: String)
        fun getEmpsUnderProject(projectId: String)
        /**
         * Task types and priorities take no arguments and answer through onTaskTypeSuccess and
         * onTaskPrioritySuccess respectively.
         */
        fun callTaskType()
        fun callTaskPriorities()

        /**
         * Compared with callAddTask, drops seletedEmps and adds taskId after empId, then bucket,
         * status and process before comment, with update_by last, for fifteen Strings in all. A
         * caller moving code between the two methods must reorder its arguments.
         */
        fun callUpdateTask(
            projectId: String,
            taskName: String,
            estimatedTime: String,
            actualTime: String,
            seletedTaskType: String,
            seletedPriority: String,
            dueDate: String,
            empId: String,
            taskId: String,
            des: String,
            bucket: String,
            status: String,
            process: String,
            comment: String,
            update_by: String
        )
    }

    interface PresenterCallback {
        fun callAddTask(
            projectId: String,
            taskName: String,
            estimatedTime: String,
            actualTime: String,
            seletedTaskType: String,
            seletedPriority: String,
            dueDate: String,
            empId: String,
            seletedEmps: String,
            des: String,
            comment: String
        )

        /**
         * Same fifteen-parameter order as the model's callUpdateTask.
         */
        fun callUpdateTask(
            projectId: String,
            taskName: String,
            estimatedTime: String,
            actualTime: String,
            seletedTaskType: String,
            seletedPriority: String,
            dueDate: String,
            empId: String,
            taskId: String,
            des: String,
            bucket: String,
            status: String,
            process: String,
            comment: String,
            update_by: String
        )

        /**
         * Both create and update flows name only onAddTaskSuccess as their result method; no
         * separate update result is declared.
         */
        fun onAddTaskSuccess(response: AddTaskResponse?)
        fun onProjectListApiSuccess(response: GetProjectListResponse?)
        fun callProjectList(empId: String)
        fun getEmpsUnderProject(projectId: String)
        fun callTaskType()
        fun callTaskPriorities()
        fun onTaskTypeSuccess(response: TaskTypeRes?)
        fun onTaskPrioritySuccess(response: TaskPriorityRes?)
        fun onEmpsUnderProjectApiSuccess(response: GetEmpListResponse?)
    }
}
