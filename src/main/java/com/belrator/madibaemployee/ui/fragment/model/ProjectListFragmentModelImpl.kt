/*
 * Loads an employee's project list and deletes projects through the injected Retrofit API,
 * reporting results to the presenter callback. Each request shows a fresh progress dialog and
 * enqueues asynchronously. HTTP failure and a false responseStatus are treated alike: both go to
 * onFailure, which dismisses the dialog and shows a failure snackbar. The snackbar lookup casts
 * mContext to BaseActivity and finds the mainConstraints view, so the context passed in must be
 * that activity type with such a view in its layout.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.fragment.contract.ProjectListFragmentContract
import com.belrator.madibaemployee.utils.Utils
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProjectListFragmentModelImpl(private val mContext: Context, private val mPresenterCallback: ProjectListFragmentContract.PresenterCallback) : ProjectListFragmentContract.ModelCallback {
    /**
     * Both requests reassign this field, so each callback dismisses the dialog created most
     * recently.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog
    @Inject
    lateinit var mAPIInterface: APIInterface


    init {
        inject();
    }

    private fun inject() {
        // Runs from init, and every API method relies on mAPIInterface being set here.
        DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build().inject(this)
    }

    /**
     * Sends the project list to onProjectListApiSuccess only when HTTP succeeded and
     * responseStatus is true; otherwise the user sees the no-project snackbar.
     */
    override fun getAllProjectsListApi(empId:String) {
        val mProjectListApiResponseCall: Call<GetProjectListResponse> = mAPIInterface.getProjectListApi(empId);

        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        mProjectListApiResponseCall.enqueue(object : Callback<GetProjectListResponse> {
            override fun onResponse(call: Call<GetProjectListResponse>?, response: Response<GetProjectListResponse>?) {
                if (response!!.isSuccessful) {
                    // A successful response with no body throws here rather than reaching
                    // onFailure.
                    val getProjectListResponse: GetProjectListResponse = response.body()!!
                    if (getProjectListResponse.responseStatus) {
                        mCustomProgressDialog.dismiss()
                        mPresenterCallback.onProjectListApiSuccess(getProjectListResponse)
                    } else {
                        onFailure(call, null);
                    }
                } else {
                    onFailure(call, null);
                }
            }

            override fun onFailure(call: Call<GetProjectListResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                // A rejected listing and a transport error show the same message, because t is
                // never inspected.
                Utils.showSnackBarFail(((mContext as BaseActivity).findViewById(R.id.mainConstraints)),"No project found" , mContext)
            }

        })
    }

    override fun getEmpsUnderProject(projectId:String){

    }

    /**
     * Deletes by project id and passes the ApiResponse to deleteProjectResponse only when
     * responseStatus is true; any other outcome shows the delete-failure snackbar.
     */
    override fun deleteProject(projectId:String){
        var mProjectListApiResponseCall: Call<ApiResponse> = mAPIInterface.deleteProjectApi(projectId)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        mProjectListApiResponseCall.enqueue(object : Callback<ApiResponse>{
            override fun onResponse(call: Call<ApiResponse>?, response: Response<ApiResponse>?) {
                if (response!!.isSuccessful) {
                    // The cast throws if body() returns null, so an empty successful response does
                    // not reach onFailure.
                    var model : ApiResponse = response.body() as ApiResponse;
                    if (model.responseStatus) {
                        mCustomProgressDialog.dismiss()
                        mPresenterCallback.deleteProjectResponse(model)
                    } else {
                        onFailure(call,null)
                    }
                } else {
                    onFailure(call,null)
                }
            }

            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Utils.showSnackBarFail(((mContext as BaseActivity).findViewById(R.id.mainConstraints)),"Unable to delete the project",mContext)
            }

        })
    }

}
