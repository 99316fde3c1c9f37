/*
 * Declares the view, presenter and model callbacks for task details. The requests load a task, the
 * status list and the bucket list, update a task, list the employees on a task, remove an employee
 * from it and add a comment. As in the other contracts, PresenterCallback repeats each model
 * request and each view result, and every result is nullable.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.retrofit.response.AddTaskResponse
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.BucketListRes
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.retrofit.response.TaskListResponse
import com.belrator.madibaemployee.retrofit.response.TaskStatusRes
import com.belrator.madibaemployee.ui.BaseViewCallback

interface TaskDetailsActivityContract {
    interface ViewCallback : BaseViewCallback {
        fun onTaskDetailsSuccess(response: TaskListResponse?)
        fun onTaskStatusSuccess(response: TaskStatusRes?)
        fun onUpdateTaskSuccess(response: AddTaskResponse?)
        fun onEMPUnderTaskApiSuccess(response: GetEmpListResponse?)
        fun ondeleteEmpApiSuccess(response: ApiResponse?)
        /**
         * The parameter name differs from the other callbacks, but the nullable ApiResponse type
         * matches the one used for employee removal.
         */
        fun onCommentSuccessApi(re: ApiResponse?)
        fun onBucketListSuccess(response: BucketListRes?)
    }
    interface PresenterCallback {
        fun callTaskDetails(taskId:String,empId:String)
        /**
         * Takes no arguments, so the status list does not depend on the current task or employee.
         */
        fun callTaskStatus()
        fun onTaskDetailsSuccess(response: TaskListResponse?)
        fun onTaskStatusSuccess(response: TaskStatusRes?)
        /**
         * Takes fourteen positional Strings, including ids, times, dates and progress; because
         * they share one type, a swapped argument still compiles, so callers must keep this order.
         */
        fun updatedTaskApi(projectId:String,title:String,estimatedTime:String,actualTime:String,taskType:String,priorityId:String,dueDate:String,empId:String,taskId:String,description:String,bucketId:String,statusId:String,taskProgress:String,updated_by:String,)
        fun callEmpUnderTask(taskId : String)
        fun onUpdateTaskSuccess(response: AddTaskResponse?)
        fun onEMPUnderTaskApiSuccess(response: GetEmpListResponse?)
        /**
         * assignto, assignBy and deleteFlag are all plain strings, next to the task, project and
         * employee ids.
         */
        fun callDeleteEmpForForTask(taskId:String,projectId:String,empId:String,assignto:String,assignBy:String,deleteFlag:String)
        fun ondeleteEmpApiSuccess(response: ApiResponse?)
        /**
         * Only the first and last names are nullable, so the caller must still supply every id and
         * the comment text.
         */
        fun addComment(taskId:String,empId:String,projectId:String,empFName:String?,empLName:String?,editComment:String)
        fun onCommentSuccessApi(re: ApiResponse?)
        /**
         * Takes no arguments, like callTaskStatus, so the bucket list does not depend on the task.
         */
        fun callBucketList()
        fun onBucketListSuccess(response: BucketListRes?)
    }
    /**
     * Declares only the seven requests, each matching a PresenterCallback request by name and
     * parameter list.
     */
    interface ModelCallback {
        fun callTaskDetails(taskId:String,empId:String)
        fun callTaskStatus()
        fun updatedTaskApi(projectId:String,title:String,estimatedTime:String,actualTime:String,taskType:String,priorityId:String,dueDate:String,empId:String,taskId:String,description:String,bucketId:String,statusId:String,taskProgress:String,updated_by:String,)
        fun callEmpUnderTask(taskId : String)
        fun callDeleteEmpForForTask(taskId:String,projectId:String,empId:String,assignto:String,assignBy:String,deleteFlag:String)
        fun addComment(taskId:String,empId:String,projectId:String,empFName:String?,empLName:String?,editComment:String)
        fun callBucketList()
    }
}
