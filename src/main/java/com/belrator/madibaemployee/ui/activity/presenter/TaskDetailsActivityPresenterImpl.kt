/*
 * Relays the task details screen between view and model: the view asks for a task's details, its
 * assigned employees, and the status and bucket lists, and it can update a task, remove an
 * employee from it or add a comment. The model runs each request and reports success through the
 * matching on...Success method, which the presenter hands to the view unchanged, nulls included.
 * No request is reordered, checked or combined here, and the only state is the two callbacks fixed
 * in init.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context

import com.belrator.madibaemployee.retrofit.response.AddTaskResponse
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.BucketListRes
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.retrofit.response.TaskListResponse
import com.belrator.madibaemployee.retrofit.response.TaskStatusRes
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.TaskDetailsActivityContract
import com.belrator.madibaemployee.ui.activity.model.TaskDetailsActivityModelImpl

class TaskDetailsActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback) :
    TaskDetailsActivityContract.PresenterCallback {

    private val mViewCallback: TaskDetailsActivityContract.ViewCallback
    private val mModelCallback: TaskDetailsActivityContract.ModelCallback

    init {
        // Throws ClassCastException unless the callback implements
        // TaskDetailsActivityContract.ViewCallback, and the view is set before the model is built
        // with this presenter, so a result reported back can already reach the view.
        mViewCallback = baseViewCallback as TaskDetailsActivityContract.ViewCallback
        mModelCallback = TaskDetailsActivityModelImpl(context, this)
    }

    override fun callEmpUnderTask(TaskId: String) {
        mModelCallback.callEmpUnderTask(TaskId)
    }

    override fun onEMPUnderTaskApiSuccess(response: GetEmpListResponse?) {
        mViewCallback.onEMPUnderTaskApiSuccess(response)
    }

    override fun callTaskStatus() {
        mModelCallback.callTaskStatus()
    }


    override fun onTaskStatusSuccess(response: TaskStatusRes?) {
        mViewCallback.onTaskStatusSuccess(response)
    }

    override fun callBucketList() {
        mModelCallback.callBucketList()
    }

    override fun onBucketListSuccess(response: BucketListRes?) {
        mViewCallback.onBucketListSuccess(response)
    }

    override fun callTaskDetails(taskId: String, empId: String) {
        mModelCallback.callTaskDetails(taskId, empId)
    }

    /**
     * All fourteen values are strings passed to the model in the same positional order. A change
     * to the model's parameter order must be mirrored here, or values such as statusId and
     * bucketId would land in the wrong fields without a compile error.
     */
    override fun updatedTaskApi(
        projectId: String,
        title: String,
        estimatedTime: String,
        actualTime: String,
        taskType: String,
        priorityId: String,
        dueDate: String,
        empId: String,
        taskId: String,
        description: String,
        bucketId: String,
        statusId: String,
        taskProgress: String,
        updated_by: String
    ) {
        mModelCallback.updatedTaskApi(
            projectId,
            title,
            estimatedTime,
            actualTime,
            taskType,
            priorityId,
            dueDate,
            empId,
            taskId,
            description,
            bucketId,
            statusId,
            taskProgress,
            updated_by
        )
    }

    override fun onTaskDetailsSuccess(response: TaskListResponse?) {
        return mViewCallback.onTaskDetailsSuccess(response)
    }

    /**
     * The six strings, including deleteFlag, go through positionally with no check.
     */
    override fun callDeleteEmpForForTask(
        TaskId: String,
        projectId: String,
        empId: String,
        assignto: String,
        assignBy: String,
        deleteFlag: String
    ) {
        mModelCallback.callDeleteEmpForForTask(
            TaskId,
            projectId,
            empId,
            assignto,
            assignBy,
            deleteFlag
        )
    }

    override fun ondeleteEmpApiSuccess(response: ApiResponse?) {
        mViewCallback.ondeleteEmpApiSuccess(response)
    }

    override fun onUpdateTaskSuccess(response: AddTaskResponse?) {
        mViewCallback.onUpdateTaskSuccess(response)
    }

    override fun onCommentSuccessApi(re: ApiResponse?) {
        mViewCallback.onCommentSuccessApi(re)
    }

    /**
     * empFName and empLName may be null and are passed on as null, while the other values are
     * non-null strings.
     */
    override fun addComment(
        taskId: String,
        empId: String,
        projectId: String,
        empFName: String?,
        empLName: String?,
        editComment: String
    ) {
        mModelCallback.addComment(taskId, empId, projectId, empFName, empLName, editComment)
    }

}
