/*
 * Fetches activity entries for a task or for an employee through the injected Retrofit API. Both
 * requests decode into TaskActivityResponse and report success through the same
 * TaskActivityApiSuccess callback, so the presenter receives both kinds of result the same way. No
 * progress dialog is shown. An HTTP error or a false responseStatus goes to onFailure with a null
 * throwable, and in neither case is the presenter called.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.TaskActivityResponse
import com.belrator.madibaemployee.ui.fragment.contract.TaskActivityContract
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TaskActivityModelImpl(private val mContext: Context, private val mPresenterCallback: TaskActivityContract.PresenterCallback) : TaskActivityContract.ModelCallback {
    @Inject
    lateinit var mAPIInterface : APIInterface
    init {
        // Must run before any API call, since mAPIInterface is a lateinit field filled by Dagger.
        inject();
    }
    private fun inject() {
        DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build().inject(this)
    }

    /**
     * Calls TaskActivityApiSuccess only for a successful HTTP response whose responseStatus is
     * true.
     */
    override fun callTaskActivityApi(taskId: String){
        val taskActivityApiCall: Call<TaskActivityResponse> = mAPIInterface.getTaskActivityApi(taskId)
        taskActivityApiCall.enqueue(object : Callback<TaskActivityResponse>{
            override fun onResponse(call: Call<TaskActivityResponse>?, response: Response<TaskActivityResponse>?) {
                if (response!!.isSuccessful) {
                    val taskActivityResponse: TaskActivityResponse? = response.body()
                    // A successful HTTP response with no body throws at the !! instead of reaching
                    // onFailure.
                    if (taskActivityResponse!!.responseStatus) {
                        mPresenterCallback.TaskActivityApiSuccess(taskActivityResponse)
                    } else {
                       onFailure(call, null)
                    }
                } else {
                    onFailure(call, null)
                }
            }

            override fun onFailure(call: Call<TaskActivityResponse>?, t: Throwable?) {
            }

        });
    }


   /**
    * empId may be null and is passed unchanged to callEmpLogsApi.
    */
   override fun callEMPLogs(empId: String?) {
        val mCallEmpLogsResponseCall: Call<TaskActivityResponse> = mAPIInterface.callEmpLogsApi(empId)
        mCallEmpLogsResponseCall.enqueue(object : Callback<TaskActivityResponse> {
            override fun onResponse(call: Call<TaskActivityResponse>?, response: Response<TaskActivityResponse>?) {
                if (response!!.isSuccessful) {
                        var empLogsResponse: TaskActivityResponse? = response.body()
                    if (empLogsResponse!!.responseStatus) {
                        // Employee logs reuse the task-activity success callback, so the presenter
                        // cannot tell the two sources apart by callback.
                        mPresenterCallback.TaskActivityApiSuccess(empLogsResponse)
                    } else {
                        onFailure(call, null)
                    }
                } else {
                    onFailure(call, null)
                }
            }

            override fun onFailure(call: Call<TaskActivityResponse>?, t: Throwable?) {
            }
        });
    }


}
