/*
 * Mediates the task screen by forwarding requests to a model: creating or updating a task, and
 * loading task types, priorities, the employee's projects and the employees on a project. Each
 * kind of result comes back to the view through its own success method. The presenter holds just
 * the view and model from init and keeps no state between calls. It imposes no order on requests,
 * and each answer is routed only by which success method the model calls.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.response.AddTaskResponse
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.retrofit.response.TaskPriorityRes
import com.belrator.madibaemployee.retrofit.response.TaskTypeRes
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.AddTaskActivityContract
import com.belrator.madibaemployee.ui.activity.model.AddTaskActivityModelImpl

class AddTaskActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback) :
    AddTaskActivityContract.PresenterCallback {

    private val mViewCallback: AddTaskActivityContract.ViewCallback
    private val mModelCallback: AddTaskActivityContract.ModelCallback

    init {
        // A view that does not implement the task contract causes a ClassCastException here. The
        // view field is set first, so the model, which is handed this presenter during
        // construction, cannot reach an unset view through the success methods.
        mViewCallback = baseViewCallback as AddTaskActivityContract.ViewCallback
        mModelCallback = AddTaskActivityModelImpl(context, this)
    }

    override fun callAddTask(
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
    ) {
        // The eleven String arguments go by position, with seletedEmps between empId and des.
        // Reordering them here or in the model would still compile and send values to the wrong
        // fields.
        mModelCallback.callAddTask(
            projectId,
            taskName,
            estimatedTime,
            actualTime,
            seletedTaskType,
            seletedPriority,
            dueDate,
            empId,
            seletedEmps,
            des,
            comment
        )
    }

    override fun callTaskPriorities() {
        mModelCallback.callTaskPriorities()
    }

    override fun callTaskType() {
        mModelCallback.callTaskType()
    }

    override fun getEmpsUnderProject(projectId: String) {
        mModelCallback.getEmpsUnderProject(projectId)
    }

    override fun onAddTaskSuccess(response: AddTaskResponse?) {
        mViewCallback.onAddTaskSuccess(response)
    }

    override fun onEmpsUnderProjectApiSuccess(response: GetEmpListResponse?) {
        mViewCallback.onEmpsUnderProjectApiSuccess(response)
    }

    override fun callProjectList(empId: String) {
        mModelCallback.callProjectList(empId)
    }

    override fun callUpdateTask(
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
    ) {
        // This uses the same positional forwarding with fifteen Strings. Update takes no
        // seletedEmps but adds taskId, bucket, status, process and update_by, so the two calls are
        // not interchangeable.
        mModelCallback.callUpdateTask(projectId, taskName, estimatedTime, actualTime, seletedTaskType, seletedPriority, dueDate, empId, taskId, des, bucket, status, process, comment, update_by)
    }

    override fun onProjectListApiSuccess(response: GetProjectListResponse?) {
        mViewCallback.onProjectListApiSuccess(response)
    }

    override fun onTaskPrioritySuccess(response: TaskPriorityRes?) {
        mViewCallback.onTaskPrioritySuccess(response)
    }

    override fun onTaskTypeSuccess(response: TaskTypeRes?) {
        mViewCallback.onTaskTypeSuccess(response)
    }
}
