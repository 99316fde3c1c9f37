/*
 * Issues two independent Retrofit requests for an employee ID, a project list and a task list, and
 * reports each success to the presenter callback. The Dagger component injects mAPIInterface in
 * init, after both constructor values are stored. Only the task-list request shows a progress
 * dialog, and its callbacks dismiss the shared field. In both requests a 2xx status with
 * responseStatus true is required for the presenter to be called. Any failure of either request,
 * whether a non-2xx status, a false flag or a network error, reaches neither the presenter nor the
 * user.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context

import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.retrofit.response.TaskListResponse
import com.belrator.madibaemployee.ui.fragment.contract.MyTaskListFragmentContract

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyTaskListFragmentModelImpl(context: Context,presenterCallback: MyTaskListFragmentContract.PresenterCallback
) : MyTaskListFragmentContract.ModelCallback {

    private val mContext: Context
    private val mPresenterCallback: MyTaskListFragmentContract.PresenterCallback
    /**
     * Set only by callAllTaskList, so callAllProjectListApi neither shows nor dismisses a dialog.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog
    @Inject
    lateinit var mAPIInterface: APIInterface


    init {
        this.mContext = context
        this.mPresenterCallback = presenterCallback

        inject()
    }

    private fun inject() {
        DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build().inject(this)
    }

    /**
     * Runs with no progress dialog, so this request can overlap a task-list request without
     * touching mCustomProgressDialog.
     */
    override fun callAllProjectListApi(empId: String) {
        val apiGetAllProjectList = mAPIInterface.getProjectListApi(empId)
        apiGetAllProjectList.enqueue(object : Callback<GetProjectListResponse> {
            override fun onResponse(call: Call<GetProjectListResponse>?, response: Response<GetProjectListResponse>?) {
                if (!response?.isSuccessful!!) {// response is not from the range : 200 - 300
                    // A non-2xx reply is routed to onFailure with a null Throwable.
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus) { // success == false
                    onFailure(call, null)
                    return
                }
                // Reached only after both checks pass; the body goes to the presenter without a
                // null check.
                mPresenterCallback.onProjectListApiSuccess(response.body())

            }

            // Both kinds of failure end here and return without any dialog, toast or presenter
            // call.
            override fun onFailure(call: Call<GetProjectListResponse>?, t: Throwable?) {
            }
        })
    }

    /**
     * Shows a new dialog before enqueueing the task-list request, and keeps it until one of the
     * callbacks below dismisses it.
     */
    override fun callAllTaskList(empId: String) {
        val apiGetAllTaskList = mAPIInterface.getEmpTaskListApi(empId)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        apiGetAllTaskList.enqueue(object : Callback<TaskListResponse> {
            override fun onResponse(call: Call<TaskListResponse>?, response: Response<TaskListResponse>?) {
                if (!response?.isSuccessful!!) {// response is not from the range : 200 - 300
                    onFailure(call, null)
                    return
                }
                // A 2xx reply whose body has responseStatus false is sent to onFailure; a null
                // body throws on the !! instead.
                if (!response.body()!!.responseStatus) { // success == false
                    onFailure(call, null)
                    return
                }
                mCustomProgressDialog.dismiss()
                // The dialog is dismissed before the presenter gets the body, so the presenter's
                // work runs after the dialog has closed.
                mPresenterCallback.onTaskListApiSuccess(response.body())

            }

            // Only hides the dialog; the presenter never learns that the task-list request failed.
            override fun onFailure(call: Call<TaskListResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
            }
        })
    }

}
