/*
 * Wraps the employee and permission endpoints of APIInterface behind the presenter's model
 * contract. Each method enqueues one Retrofit call and passes the body to the matching
 * PresenterCallback method only when the HTTP status is 2xx and the body's responseStatus is true.
 * Every other outcome goes to that callback's onFailure with a null Throwable. Four of the six
 * methods show a CustomProgressDialog, kept in a shared field, while their request runs. Dagger
 * injects the API interface in the init block, so the object can make calls as soon as it is
 * constructed.
 */
package com.belrator.madibaemployee.ui.activity.model

import android.content.Context
import android.widget.Toast

import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.retrofit.response.PermissionResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.AddEmpToProjActivityContract
import com.belrator.madibaemployee.utils.Utils

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddEmpToProjActivityModelImpl(
    context: Context,
    presenterCallback: AddEmpToProjActivityContract.PresenterCallback
) :
    AddEmpToProjActivityContract.ModelCallback {

    /**
     * Dagger fills this by field injection in inject(), so it cannot be private. Any call method
     * used before inject() runs would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mAPIInterface: APIInterface
    private val mContext: Context
    /**
     * Holds only the dialog created by the most recent call that shows one, and each callback
     * dismisses whatever this field refers to when it runs. callAddEmpForForTask and
     * callGePermissionApi never set it.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog
    private val mPresenterCallback: AddEmpToProjActivityContract.PresenterCallback

    /**
     * Builds a fresh component with its own RetrofitModule for each instance, then injects
     * mAPIInterface into this object.
     */
    private fun inject() {
        val component = DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build()
        component.inject(this@AddEmpToProjActivityModelImpl)
    }

    override fun callAddEmpForForTask(
        taskId: String,
        projectId: String,
        employeeId: String,
        assignTo: String,
        assignBy: String,
        removeFlag: String
    ) {
        // No progress dialog is shown here, and onFailure is empty. An HTTP error, a false
        // responseStatus or a network error therefore ends silently, and the presenter is never
        // told.
        mAPIInterface.AddEmpForTaskApi(taskId, projectId, employeeId, assignTo, assignBy, removeFlag)
            .enqueue(object : Callback<ApiResponse?> {
                override fun onFailure(call: Call<ApiResponse?>?, t: Throwable?) {
                }

                override fun onResponse(
                    call: Call<ApiResponse?>?,
                    response: Response<ApiResponse?>?
                ) {
                    if (!response!!.isSuccessful) {
                        onFailure(call, null)
                        return
                    }

                    // body()!! throws NullPointerException when a 2xx response carries no body,
                    // and the same holds in every onResponse below.
                    if (!response.body()!!.responseStatus) {
                        onFailure(call, null)
                        return
                    } else {
                        mPresenterCallback.onEmpForTaskApiSuccess(response.body())
                    }
                }

            })
    }

    override fun callAddEmpForProject(
        projId: String,
        employeeId: String,
        shift: String,
        removeFlag: String,
        permissionId: String,
        permissionName: String
    ) {
        val call = mAPIInterface.AddEmpForProjectApi(
            projId, employeeId, removeFlag, shift, permissionId,
            permissionName
        )
        // Shown before enqueue so it stays up while the request runs. Retrofit on Android delivers
        // callbacks on the main thread, which lets them dismiss the dialog and touch views.
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()


        call.enqueue(object : Callback<ApiResponse?> {
            override fun onFailure(call: Call<ApiResponse?>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                // Requires mContext to be a BaseActivity whose layout contains
                // R.id.mainConstraints; any other Context type fails here with ClassCastException.
                Utils.showSnackBarFail(
                    (mContext as BaseActivity).findViewById(R.id.mainConstraints),
                    "Failed to add...", mContext
                )
            }

            override fun onResponse(call: Call<ApiResponse?>?, response: Response<ApiResponse?>?) {
                // A non-2xx status and a false responseStatus both go through onFailure with a
                // null Throwable. On every unsuccessful path the dialog is dismissed and the
                // failure snackbar shown.
                if (!response!!.isSuccessful) {
                    onFailure(call, null)
                    return
                }

                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }
                // Dismissed only after both checks pass, so each path dismisses the dialog exactly
                // once before the presenter sees the body.
                mCustomProgressDialog.dismiss()
                mPresenterCallback.onEmpForProjectApiSuccess(response.body())
            }
        })
    }

    override fun callEmpListForMeetings() {

        val call = mAPIInterface.GetEmpListForMeetings()
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()


        call.enqueue(object : Callback<GetEmpListResponse?> {
            override fun onFailure(call: Call<GetEmpListResponse?>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Utils.showSnackBarFail(
                    (mContext as BaseActivity).findViewById(R.id.mainConstraints),
                    "No Employee found...", mContext
                )
            }

            override fun onResponse(
                call: Call<GetEmpListResponse?>?,
                response: Response<GetEmpListResponse?>?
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
                mPresenterCallback.onEmpListMeetingsSuccess(response.body())

            }

        })
    }

    override fun callEmpListForProject(projectId: String) {

        val call = mAPIInterface.GetEmpListForProject(projectId)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()


        call.enqueue(object : Callback<GetEmpListResponse?> {
            // Unlike the meetings list, a failure here only hides the dialog: no message appears
            // and the presenter is not called.
            override fun onFailure(call: Call<GetEmpListResponse?>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
            }

            override fun onResponse(
                call: Call<GetEmpListResponse?>?,
                response: Response<GetEmpListResponse?>?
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
                mPresenterCallback.onGetEmpListApiSuccess(response.body())

            }

        })

    }

    override fun callEmpListForTask(taskId: String, projId: String) {

        val call = mAPIInterface.GetEmpListForTask(taskId,projId)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()


        call.enqueue(object : Callback<GetEmpListResponse?> {
            override fun onFailure(call: Call<GetEmpListResponse?>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
            }

            override fun onResponse(
                call: Call<GetEmpListResponse?>?,
                response: Response<GetEmpListResponse?>?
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
                mPresenterCallback.onEmpListTaskApiSuccess(response.body())

            }

        })
    }

    override fun callGePermissionApi() {

        // Shows no dialog, so failures surface only as a long toast.
        mAPIInterface.callGetPermissionApi().enqueue(object : Callback<PermissionResponse?> {
            override fun onFailure(call: Call<PermissionResponse?>?, t: Throwable?) {
                Toast.makeText(mContext, "No data found", Toast.LENGTH_LONG).show();
            }

            override fun onResponse(
                call: Call<PermissionResponse?>?,
                response: Response<PermissionResponse?>?
            ) {
                if (!response!!.isSuccessful) {
                    onFailure(call, null)
                    return
                }

                // There is no return here, so the else branch is what keeps a false responseStatus
                // from reaching the presenter; that case only triggers the toast.
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                } else {
                    mPresenterCallback.onPermissionResSuccess(response.body())
                }
            }

        })

    }

    /**
     * Runs after the constructor parameters are bound. The two vals must be assigned here, and
     * inject() runs last so mAPIInterface is ready before any call method can be invoked.
     */
    init {
        mContext = context
        mPresenterCallback = presenterCallback
        inject()
    }
}
