/*
 * Runs the task-detail screen's network requests and hands each successful reply to the presenter
 * callback. Dagger injects the API interface at construction, so every request method can be
 * called right after the object is built. Each method enqueues one Retrofit call. addComment,
 * callEmpUnderTask and callTaskDetails also show a progress dialog kept in a shared field and
 * dismiss it on both the success and failure paths. The bucket-list, task-status, employee-removal
 * and task-update requests run without a dialog. In every callback, a reply is accepted only if
 * the HTTP status is successful and the body's responseStatus is true; otherwise a toast is shown
 * and the presenter hears nothing.
 */
package com.belrator.madibaemployee.ui.activity.model

import android.content.Context
import android.widget.Toast
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.AddTaskResponse
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.BucketListRes
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.retrofit.response.TaskListResponse
import com.belrator.madibaemployee.retrofit.response.TaskStatusRes
import com.belrator.madibaemployee.ui.activity.contract.TaskDetailsActivityContract
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TaskDetailsActivityModelImpl(
    private val mContext: Context,
    private val mPresenterCallback: TaskDetailsActivityContract.PresenterCallback
    ) : TaskDetailsActivityContract.ModelCallback {

    /**
     * Filled by DaggerRetroComponent in inject(), which runs from init, before any request method
     * can be used.
     */
    @Inject
    lateinit var mAPIInterface: APIInterface

    /**
     * Reassigned by each dialog-showing request. The callbacks dismiss whatever dialog this field
     * holds when they run.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog

    init {
        inject()
    }
    private fun inject(){
        DaggerRetroComponent.builder()
            .retrofitModule(RetrofitModule())
            .build()
            .inject(this)
    }
    /**
     * Posts the comment along with the author's first and last name, which may be null. A progress
     * dialog stays up until the reply arrives, and success is passed to onCommentSuccessApi.
     */
    override fun addComment(taskId: String, empId: String, projectId: String, empFName: String?, empLName: String?,editComment: String) {
        mAPIInterface.addCommentApi(taskId,empId,projectId,empFName,empLName,editComment).let { call ->
            mCustomProgressDialog = CustomProgressDialog(mContext).also {
                it.show()
            }
            call.enqueue(object : Callback<ApiResponse> {
                override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
                    mCustomProgressDialog.dismiss()
                    Toast.makeText(mContext, "Something error", Toast.LENGTH_LONG).show()
                }

                override fun onResponse(
                    call: Call<ApiResponse>?,
                    response: Response<ApiResponse>?
                ) {
                    // A non-successful HTTP status or a false responseStatus is routed into
                    // onFailure with a null throwable. Both kinds of failure therefore end with
                    // the dialog dismissed and the same toast.
                    if (!response!!.isSuccessful || !response.body()!!.responseStatus) {
                        onFailure(call,null)
                    }
                    else {
                        mCustomProgressDialog.dismiss()
                        mPresenterCallback.onCommentSuccessApi(response.body())
                    }
                }

            })

        }
    }

    /**
     * Loads the bucket list with no progress dialog. A failure only shows the "No data found"
     * toast, and the presenter gets onBucketListSuccess only for an accepted reply.
     */
    override fun callBucketList() {
        mAPIInterface.callBucketListApi().let{ call ->
        call.enqueue(object : Callback<BucketListRes> {
                override fun onFailure(call: Call<BucketListRes>?, t: Throwable?) {
                    Toast.makeText(mContext, "No data found", Toast.LENGTH_LONG).show()
                }

                override fun onResponse(call: Call<BucketListRes>?, response: Response<BucketListRes>?) {
                    if (!response!!.isSuccessful || !response.body()!!.responseStatus) {
                        onFailure(call,null)
                    }
                    else {
                        mPresenterCallback.onBucketListSuccess(response.body())
                    }
                }
            })
        }
    }

    /**
     * Sends the assignment fields plus removeFlag through AddEmpForTaskApi. An accepted reply is
     * delivered to ondeleteEmpApiSuccess. No dialog is shown, so a failure only produces a toast.
     */
    override fun callDeleteEmpForForTask(
        taskId: String, projectId: String, employeeId: String, assignTo: String,
        assignBy: String, removeFlag: String) {
        mAPIInterface.AddEmpForTaskApi(taskId, projectId, employeeId, assignTo, assignBy,removeFlag)
            .let{ call ->
                call.enqueue(object : Callback<ApiResponse> {
                    override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
                        Toast.makeText(mContext, "Failed to submit...", Toast.LENGTH_LONG).show()
                    }

                    override fun onResponse(call: Call<ApiResponse>?, response: Response<ApiResponse>?) {
                        if (!response!!.isSuccessful || !response.body()!!.responseStatus) {
                            onFailure(call,null)
                        }
                        else {
                            mPresenterCallback.ondeleteEmpApiSuccess(response.body())
                        }
                    }
                })
            }
    }

    /**
     * Requests the employees attached to the task under a progress dialog. An accepted reply goes
     * to onEMPUnderTaskApiSuccess.
     */
    override fun callEmpUnderTask(TaskId: String) {
        mAPIInterface.getEmpsUnderTask(TaskId.toString()).let{ call ->
            mCustomProgressDialog = CustomProgressDialog(mContext).also {
                it.show()
            }
            call.enqueue(object : Callback<GetEmpListResponse> {
                override fun onFailure(call: Call<GetEmpListResponse>?, t: Throwable?) {
                  mCustomProgressDialog.dismiss()
                    Toast.makeText(mContext, "No data found", Toast.LENGTH_LONG).show()
                }

                override fun onResponse(call: Call<GetEmpListResponse>?, response: Response<GetEmpListResponse>?) {
                    if (!response!!.isSuccessful || !response.body()!!.responseStatus) {
                        onFailure(call,null)
                    }
                    else {
                        mCustomProgressDialog.dismiss()
                        mPresenterCallback.onEMPUnderTaskApiSuccess(response.body())
                    }
                }
            })

        }
    }

    /**
     * Fetches one task for the given employee under a progress dialog. The body goes to
     * onTaskDetailsSuccess only when both success checks pass.
     */
    override fun callTaskDetails(taskId: String,empId: String) {
        mAPIInterface.getTaskDetailsApi(taskId,empId).let{ call ->
        mCustomProgressDialog = CustomProgressDialog(mContext).also {
            it.show()
        }
            call.enqueue(object : Callback<TaskListResponse> {
                override fun onFailure(call: Call<TaskListResponse>?, t: Throwable?) {
                  mCustomProgressDialog.dismiss()
                    Toast.makeText(mContext, "No data found", Toast.LENGTH_LONG).show()
                }

                override fun onResponse(call: Call<TaskListResponse>?, response: Response<TaskListResponse>?) {
                    // Same acceptance rule as the other callbacks. Routing through onFailure keeps
                    // dialog dismissal and the toast in one place for this request.
                    if (!response!!.isSuccessful || !response.body()!!.responseStatus) {
                        onFailure(call,null)
                    }
                    else {
                        mCustomProgressDialog.dismiss()
                        mPresenterCallback.onTaskDetailsSuccess(response.body())
                    }
                }
            })

        }
    }

    /**
     * Loads the available task statuses with no dialog. An accepted reply goes to
     * onTaskStatusSuccess, and any other outcome shows "No data found".
     */
    override fun callTaskStatus() {
        mAPIInterface.callTaskStatusApi().let{ call ->
            call.enqueue(object : Callback<TaskStatusRes> {
                override fun onFailure(call: Call<TaskStatusRes>?, t: Throwable?) {
                    Toast.makeText(mContext, "No data found", Toast.LENGTH_LONG).show()
                }

                override fun onResponse(call: Call<TaskStatusRes>?, response: Response<TaskStatusRes>?) {
                    if (!response!!.isSuccessful || !response.body()!!.responseStatus) {
                        onFailure(call,null)
                    }
                    else {
                        mPresenterCallback.onTaskStatusSuccess(response.body())
                    }
                }
            })
        }
    }

    /**
     * Takes the task fields in the screen's own order and forwards them to updateTaskApi in that
     * method's parameter order. No dialog is shown, and success is reported through
     * onUpdateTaskSuccess.
     */
    override fun updatedTaskApi(
        projectId: String,title: String,estimatedTime: String,actualTime: String,
        taskType: String,priorityId: String,dueDate: String,empId:String,taskId: String,description: String,
        bucketId:String,statusId:String,taskProgress: String,updated_by: String
    ) {
        // The arguments are reordered here: description moves next to title, and bucketId comes
        // before empId. A constant empty string fills the slot between statusId and taskProgress,
        // so callers cannot set that value.
        mAPIInterface.updateTaskApi(projectId,title, description, estimatedTime, actualTime, taskType, priorityId,
            dueDate,bucketId,empId, taskId, statusId,"", taskProgress,updated_by)
            .let{ call ->
                call.enqueue(object : Callback<AddTaskResponse> {
                    override fun onFailure(call: Call<AddTaskResponse>?, t: Throwable?) {
                        Toast.makeText(mContext, "No data found", Toast.LENGTH_LONG).show()
                    }

                    override fun onResponse(call: Call<AddTaskResponse>?, response: Response<AddTaskResponse>?) {
                        // A failed update, whether from the network or from a false
                        // responseStatus, only shows the "No data found" toast. The presenter is
                        // told nothing.
                        if (!response!!.isSuccessful || !response.body()!!.responseStatus) {
                            onFailure(call,null)
                        }
                        else {
                            mPresenterCallback.onUpdateTaskSuccess(response.body())
                        }
                    }
                })
            }
    }
}
