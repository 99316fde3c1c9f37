/*
 * Runs the project task list screen's two network calls, loading a project's tasks and deleting
 * one task, through a Dagger-injected APIInterface, and shows a CustomProgressDialog for each.
 * Both callbacks treat an unsuccessful HTTP response or a false responseStatus as a failure by
 * calling their own onFailure, which only closes the dialog. Every callback dismisses through the
 * shared mCustomProgressDialog field rather than a local capture. As a result, it closes whichever
 * dialog the most recently started call stored.
 */
package com.belrator.madibaemployee.ui.activity.model

import android.content.Context
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.TaskListResponse
import com.belrator.madibaemployee.ui.activity.contract.ProjectTaskListContract
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProjectTaskListModelImpl(private val mContext: Context,
                               private val mPresenterCallback:ProjectTaskListContract.PresenterCallback
) : ProjectTaskListContract.ModelCallback{

    @Inject
    lateinit var mAPIInterface: APIInterface

    init {
        inject()
    }

    /**
     * Each call replaces this before enqueuing its request, so it is always set before any
     * callback reads it.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog

    private fun inject(){
        DaggerRetroComponent
            .builder()
            .retrofitModule(RetrofitModule())
            .build()
            .inject(this)
    }

    /**
     * Deletes one task by id; the presenter hears only of a successful, status-true reply.
     */
    override fun callDeleteTask(taskId: String) {
        var callDeleTaskApi=
            mAPIInterface.callDeleteTask(taskId)
        mCustomProgressDialog= CustomProgressDialog(mContext)
        mCustomProgressDialog.show()

        callDeleTaskApi.enqueue(object :
            Callback<ApiResponse>{
            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
            }
            override fun onResponse(
                call: Call<ApiResponse>?,
                response: Response<ApiResponse>?
            ) {
                // An unsuccessful response or a false status is handled as a failure
                if (!response!!.isSuccessful) {
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }
                // Dismissal comes before the presenter call, so the dialog is gone whatever the
                // presenter does next.
                mCustomProgressDialog.dismiss()
                mPresenterCallback.onDeleteTaskApiSuccess(response.body()!!)
            }
        })
    }

    /**
     * projectId is sent as its decimal string, so 42 becomes "42".
     */
    override fun callProjectTaskApi(projectId: Int,empId:String) {
        var callTaskListApi=
            mAPIInterface.getTaskListApi(projectId.toString(),empId)
        mCustomProgressDialog= CustomProgressDialog(mContext)
        mCustomProgressDialog.show()

        callTaskListApi.enqueue(object :
            Callback<TaskListResponse>{
            override fun onFailure(call: Call<TaskListResponse>?, t: Throwable?) {
                // Reached for network errors and, from onResponse, for unsuccessful or
                // false-status replies; none of these notify the presenter.
                mCustomProgressDialog.dismiss()
            }
            override fun onResponse(
                call: Call<TaskListResponse>?,
                response: Response<TaskListResponse>?
            ) {
                if (!response!!.isSuccessful) {
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }
                mCustomProgressDialog.dismiss()
                mPresenterCallback.onTaskListApiSuccess(response.body()!!)
            }
        })
    }
}
