/*
 * Issues the network calls behind the task add and edit screen: project list, task priorities,
 * task types, employees under a project, and task create and update. Each method enqueues a
 * Retrofit call on the injected API interface and returns at once, and the result arrives later in
 * an anonymous callback. A reply counts as good only when the HTTP status is successful and the
 * body's responseStatus is not false. A good body goes to the matching presenter callback.
 * Anything else ends in onFailure, which shows a long Toast and does not notify the presenter.
 * Only the task-type request shows a progress dialog.
 */
package com.belrator.madibaemployee.ui.activity.model

import android.content.Context
import android.widget.Toast

import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.AddTaskResponse
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.retrofit.response.TaskPriorityRes
import com.belrator.madibaemployee.retrofit.response.TaskTypeRes
import com.belrator.madibaemployee.ui.activity.contract.AddTaskActivityContract

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the Context used for Toasts and the dialog, and the presenter callback that receives every
 * accepted body; one instance serves all the requests below.
 */
class AddTaskActivityModelImpl(context: Context, private val mPresenterCallback: AddTaskActivityContract.PresenterCallback) : AddTaskActivityContract.ModelCallback {

    /**
     * Set by inject() during construction, so it is ready before any call method can run.
     */
    @Inject lateinit var mAPIInterface: APIInterface
    private val mContext: Context
    /**
     * Created anew by each callTaskType call and dismissed in that call's callback; no other
     * method touches it.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog

    init {
        inject()
        mContext=context;
    }

    private fun inject() {
        // Each model instance builds its own component with a fresh RetrofitModule, and
        // inject(this) fills the @Inject field above.
        DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build().inject(this)
    }

    override fun callProjectList(empId: String) {
        mAPIInterface.getProjectListApi(empId).enqueue(object : Callback<GetProjectListResponse> {

            override fun onFailure(call: Call<GetProjectListResponse>?, t: Throwable?) {
                // Shown for transport errors and for both rejection branches below, which delegate
                // here with a null throwable.
                Toast.makeText(mContext,"Failed to submit...",Toast.LENGTH_LONG).show()

            }

            override fun onResponse(call: Call<GetProjectListResponse>?, response: Response<GetProjectListResponse>?) {
                // A non-2xx status is handled like a network error; the !! throws if the callback
                // receives a null response.
                if(!response?.isSuccessful!!){
                    onFailure(call,null)
                    return
                }

                // A 2xx reply whose body reports responseStatus false is also rejected; a null
                // body throws at the !!.
                if(response?.body()!!.responseStatus==false){
                    onFailure(call,null)
                    return
                }

                // Reached only after both checks pass, so the presenter sees only accepted bodies.
                mPresenterCallback.onProjectListApiSuccess(response?.body())

            }
        })
    }

    override fun callTaskPriorities() {
        mAPIInterface.callTaskPriorityApi().enqueue(object : Callback<TaskPriorityRes> {
            override fun onFailure(call: Call<TaskPriorityRes>?, t: Throwable?) {
               // Every failure path for priorities ends here with the same message and no
               // presenter call.
               Toast.makeText(mContext,"No data found",Toast.LENGTH_LONG).show()
            }

            override fun onResponse(call: Call<TaskPriorityRes>?, response: Response<TaskPriorityRes>?) {
                if(!response?.isSuccessful!!){
                    onFailure(call,null)
                    return
                }

                if(response?.body()!!.responseStatus==false){
                    onFailure(call,null)
                    return
                }

                // The priority body is forwarded only when both the HTTP and the body status
                // checks succeed.
                mPresenterCallback.onTaskPrioritySuccess(response?.body())
            }
        })
    }

    override fun callTaskType() {
        val result = mAPIInterface.callTaskTypeApi();
        // The dialog is shown before the request is queued. The dialog needs dismissing on every
        // exit path: onFailure dismisses it, and this also covers the two rejection branches that
        // delegate there.
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        result.enqueue(object: Callback<TaskTypeRes>{
            override fun onFailure(call: Call<TaskTypeRes>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Toast.makeText(mContext,"No data found",Toast.LENGTH_LONG).show()

            }

            override fun onResponse(call: Call<TaskTypeRes>?, response: Response<TaskTypeRes>?) {
                if(!response?.isSuccessful!!){
                    onFailure(call,null)
                    return
                }

                if(response?.body()!!.responseStatus==false){
                    onFailure(call,null)
                    return
                }

                // Dismissed before the body is handed over, so the presenter runs with the dialog
                // already gone.
                mCustomProgressDialog.dismiss()

                mPresenterCallback.onTaskTypeSuccess(response?.body())
            }

        })
    }

    override fun callAddTask(projectId: String,
                             taskName: String,
                             estimatedTime: String,
            actualTime: String,
                             seletedTaskType: String,
                             seletedPriority: String,
                             dueDate: String,
            empId: String,
                             seletedEmps: String,
                             des: String,
                             comment: String) {
        // Arguments go to addTaskApi in the same order as this method's parameters, so a new field
        // must be added in the same position in both.
        mAPIInterface.addTaskApi(projectId, taskName, estimatedTime, actualTime, seletedTaskType, seletedPriority, dueDate, empId, seletedEmps, des, comment).enqueue(object: Callback<AddTaskResponse>{
            override fun onFailure(call: Call<AddTaskResponse>?, t: Throwable?) {
                Toast.makeText(mContext,"No data found",Toast.LENGTH_LONG).show()
            }

            override fun onResponse(call: Call<AddTaskResponse>?, response: Response<AddTaskResponse>?) {
                if(!response?.isSuccessful!!){
                    onFailure(call,null)
                    return
                }

                if(response?.body()!!.responseStatus==false){
                    onFailure(call,null)
                    return
                }

                mPresenterCallback.onAddTaskSuccess(response?.body())
            }

        })
    }

    /**
     * Forwards the edited task to updateTaskApi and reports the reply through the same presenter
     * callback as adding a task.
     */
    override fun callUpdateTask(projectId: String,
                                taskName: String,
                                estimatedTime: String,
                                actualTime: String,
                                seletedTaskType: String,
                                seletedPriority: String,
                                dueDate: String,
                                empId: String, taskId: String,
                                des: String, bucket: String, status: String,
                                process: String,
                                comment: String, update_by:String) {
        // The argument order differs from this method's parameter list: des is third and bucket
        // comes before empId. Any change must follow the order that updateTaskApi declares.
        mAPIInterface.updateTaskApi(projectId, taskName, des, estimatedTime, actualTime, seletedTaskType, seletedPriority, dueDate, bucket, empId, taskId , status, "", process, update_by).enqueue(object: Callback<AddTaskResponse>{
            override fun onFailure(call: Call<AddTaskResponse>?, t: Throwable?) {
                Toast.makeText(mContext,"No data found",Toast.LENGTH_LONG).show()
            }

            override fun onResponse(call: Call<AddTaskResponse>?, response: Response<AddTaskResponse>?) {
                if(!response?.isSuccessful!!){
                    onFailure(call,null)
                    return
                }

                if(response?.body()!!.responseStatus==false){
                    onFailure(call,null)
                    return
                }

                // Both add and update replies are AddTaskResponse, so a successful update also
                // arrives at onAddTaskSuccess.
                mPresenterCallback.onAddTaskSuccess(response?.body())
            }

        })
    }

    override fun getEmpsUnderProject(projectId: String) {
        // The project id is the only input; the reply lists the employees assigned to that
        // project.
        mAPIInterface.getEmpsUnderProject(projectId).enqueue(object : Callback<GetEmpListResponse> {
            override fun onFailure(call: Call<GetEmpListResponse>?, t: Throwable?) {
                Toast.makeText(mContext,"No data found",Toast.LENGTH_LONG).show()
            }

            override fun onResponse(call: Call<GetEmpListResponse>?, response: Response<GetEmpListResponse>?) {
                if(!response?.isSuccessful!!){
                    onFailure(call,null)
                    return
                }

                if(response?.body()!!.responseStatus==false){
                    onFailure(call,null)
                    return
                }

                // Called only when the request succeeded and the body's responseStatus is not
                // false.
                mPresenterCallback.onEmpsUnderProjectApiSuccess(response?.body())
            }

        })
    }
}
