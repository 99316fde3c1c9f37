/*
 * Issues the project-details screen's network calls through a Dagger-injected APIInterface and
 * forwards each successful, status-true body to the presenter callback. Every method enqueues one
 * Retrofit call and returns at once. The callback's onResponse treats an unsuccessful HTTP
 * response or a false responseStatus exactly like a transport failure by calling its own
 * onFailure. Four methods show a CustomProgressDialog while their call runs. They keep it in a
 * local so that each callback closes its own dialog, and also store it in mCustomProgressDialog
 * for the permission callback. On failure the presenter is never called, and only the
 * permission-update call shows a message.
 */
package com.belrator.madibaemployee.ui.activity.model

import android.content.Context
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.retrofit.response.GetTechnologiesRes
import com.belrator.madibaemployee.retrofit.response.PermissionResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.ProjectDetailsActivityContract
import com.belrator.madibaemployee.utils.Messages
import com.belrator.madibaemployee.utils.Utils
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Needs a Context that can show dialogs. callUpdatedPermission further requires it to be a
 * BaseActivity, because its failure path casts it.
 */
class ProjectDetailsActivityModelImpl (private val mContext: Context,
                                       private val mPresenterCallback:ProjectDetailsActivityContract.PresenterCallback):ProjectDetailsActivityContract.ModelCallback {

    /**
     * Filled by inject() from the init block, which runs during construction, so every call method
     * can use it.
     */
    @Inject
    lateinit var mAPIInterface:APIInterface

    init {
            inject()
        }

    /**
     * Holds only the dialog of the most recently started call. Each call that shows a dialog
     * replaces it and later dismisses its own dialog; the permission failure callback dismisses
     * whatever this holds when that callback runs.
     */
    private lateinit var mCustomProgressDialog:CustomProgressDialog

    private fun inject(){
      DaggerRetroComponent
                .builder()
                .retrofitModule(RetrofitModule())
                .build()
                .inject(this)
        }

    /**
     * Loads one project's details for an employee and blocks the screen with a progress dialog
     * until the call ends.
     */
    override fun callProjectDetailsApi(projectId: String, empId: String) {
      var callProjectDetailApi=mAPIInterface.getProjectDetailsApi(projectId,empId)
        val progressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog= progressDialog
        progressDialog.show()

        callProjectDetailApi.enqueue(object :
            Callback<GetProjectListResponse>{
            override fun onFailure(call: Call<GetProjectListResponse>?, t: Throwable?) {
             // Dismisses through the captured local rather than the field, so a later call
             // replacing mCustomProgressDialog cannot make this callback close the wrong dialog.
             progressDialog.dismiss()
            }
            override fun onResponse(
                call: Call<GetProjectListResponse>?,
                response: Response<GetProjectListResponse>?
            ) {
                // An unsuccessful response or a false status is handled as a failure
                if (!response!!.isSuccessful) {
                    // Calling onFailure with a null Throwable reuses its dismissal, so the dialog
                    // closes and the presenter is not told.
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }
                // Dismissal comes before the presenter call, so the dialog is already gone
                // whatever the presenter does next.
                progressDialog.dismiss()
                mPresenterCallback.onProjectDetaiApiSuccess(response.body()!!)
            }
        })
    }

    /**
     * Sends a permission change for one employee on a project; all five values go to
     * updatedEmpPermissionApi unchanged.
     */
    override fun callUpdatedPermission(permiID: String, permission: String, shift: String,projectId: String,empId:String) {
        var callPermiUpdateApi=
            mAPIInterface.updatedEmpPermissionApi(permiID,permission,shift,projectId,empId)
        val progressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog= progressDialog
        progressDialog.show()

        callPermiUpdateApi.enqueue(object :
            Callback<ApiResponse>{
            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
                progressDialog.dismiss()
                // Shown for network errors and, through onResponse, for unsuccessful or
                // false-status replies alike. mContext must be a BaseActivity or the cast throws
                // ClassCastException, and the snackbar's view is looked up by R.id.mainConstraints
                // in that activity.
                Utils.Companion!!.showSnackBarFail(
                    (mContext as BaseActivity).findViewById(
                        R.id.mainConstraints
                    ), Messages.failTosubmit, mContext as Context
                )
            }
            override fun onResponse(
                call: Call<ApiResponse>?,
                response: Response<ApiResponse>?
            ) {
                if (!response!!.isSuccessful) {
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }
                progressDialog.dismiss()
                mPresenterCallback.onUpdatePermiResSuccess(response.body()!!)
            }
        })
    }

    /**
     * Fetches the technologies linked to a project without a dialog. Because onFailure is empty, a
     * failed or false-status reply leaves the presenter uncalled and nothing on screen changes.
     */
    override fun callTechUnderProject(projectId: String) {
        var callGetTechUnderProj=
            mAPIInterface.GetTechUnderProject(projectId)


        callGetTechUnderProj.enqueue(object :
            Callback<GetTechnologiesRes>{
            override fun onFailure(call: Call<GetTechnologiesRes>?, t: Throwable?) {
            }
            override fun onResponse(
                call: Call<GetTechnologiesRes>?,
                response: Response<GetTechnologiesRes>?
            ) {
                if (!response!!.isSuccessful) {
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }
                mPresenterCallback.onTechUnderProjSuccess(response.body()!!)
            }
        })
    }

    /**
     * Submits the project's technology list behind a progress dialog. techList is sent as one
     * String, so any joining of several technologies happens before this method is called.
     */
    override fun callUpdateTech(projectId: String, updatedFlag: String,techList:String) {
        var callUpdateTechApi=
            mAPIInterface.UpdateTechApi(projectId,updatedFlag,techList)
        val progressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog= progressDialog
        progressDialog.show()
        callUpdateTechApi.enqueue(object :
            Callback<GetTechnologiesRes>{
            override fun onFailure(call: Call<GetTechnologiesRes>?, t: Throwable?) {
                progressDialog.dismiss()
            }
            override fun onResponse(
                call: Call<GetTechnologiesRes>?,
                response: Response<GetTechnologiesRes>?
            ) {
                if (!response!!.isSuccessful) {
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }
                progressDialog.dismiss()
                mPresenterCallback.onTechUpdateSuccess(response.body()!!)
            }
        })
    }

    /**
     * Calls AddEmpForProjectApi with the caller's flag and three empty strings for its remaining
     * arguments, and shows no dialog. Failures reach only the empty onFailure, so the presenter
     * hears only of success.
     */
    override fun callDeleteEmpForFor(projectId: String, empId: String,flag:String) {
        var callDeleteEmpApi=
            mAPIInterface.AddEmpForProjectApi(projectId,empId,flag,"","","")

        callDeleteEmpApi.enqueue(object :
            Callback<ApiResponse>{
            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
            }
            override fun onResponse(
                call: Call<ApiResponse>?,
                response: Response<ApiResponse>?
            ) {
                if (!response!!.isSuccessful) {
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }
                mPresenterCallback.onDeleteEmpApiSuccess(response.body()!!)
            }
        })
    }

    /**
     * Fetches the permission list without opening a dialog of its own.
     */
    override fun callGePermissionApi() {
        var callPermissionApi=
            mAPIInterface.callGetPermissionApi()

        callPermissionApi.enqueue(object :
            Callback<PermissionResponse>{
            override fun onFailure(call: Call<PermissionResponse>?, t: Throwable?) {
                // This call shows no dialog of its own, so one may not exist yet
                if (::mCustomProgressDialog.isInitialized) {
                    mCustomProgressDialog.dismiss()
                }
            }
            override fun onResponse(
                call: Call<PermissionResponse>?,
                response: Response<PermissionResponse>?
            ) {
                // An unsuccessful reply here also ends in onFailure, which can close a dialog
                // opened by a different call.
                if (!response!!.isSuccessful) {
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }
                mPresenterCallback.onPermissionResSuccess(response.body()!!)
            }
        })
    }

    /**
     * Loads the employees assigned to the project with the given id behind a progress dialog,
     * following the same dismiss-then-notify order as the other dialog calls.
     */
    override fun getEmpsUnderProject(id: String) {
        val callEmpsUnderProject = mAPIInterface.getEmpsUnderProject(id)
        val progressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog = progressDialog
        progressDialog.show()

        callEmpsUnderProject.enqueue(object :
            Callback<GetEmpListResponse> {
            override fun onFailure(call: Call<GetEmpListResponse>?, t: Throwable?) {
                progressDialog.dismiss()
            }

            override fun onResponse(
                call: Call<GetEmpListResponse>?,
                response: Response<GetEmpListResponse>?
            ) {
                if (!response!!.isSuccessful) {
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }
                progressDialog.dismiss()
                mPresenterCallback.onEmpsUnderProjectApiSuccess(response.body()!!)
            }
        })
    }


}
