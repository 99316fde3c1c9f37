/*
 * Sends add-employee, role-list and update-employee requests through an injected Retrofit
 * APIInterface and hands successful bodies to the AddEmpContract presenter. The constructor runs
 * Dagger injection, so mAPIInterface is set before any request method runs. Each request shows a
 * fresh progress dialog, enqueues the call asynchronously and dismisses the dialog in whichever
 * callback fires. Failures and rejected responses share one path: the dialog is dismissed and a
 * failure snack bar is shown on the hosting activity, so mContext must be a BaseActivity.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetRoleListResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.fragment.contract.AddEmpContract
import com.belrator.madibaemployee.utils.Messages
import com.belrator.madibaemployee.utils.Utils
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddEmpModelImpl(
    private val mContext: Context,
    private val mPresenterCallback: AddEmpContract.PresenterCallback
) :
    AddEmpContract.ModelCallback {
    /**
     * Each request reassigns this field before showing the dialog, and the callbacks dismiss
     * whatever dialog the field refers to when they run.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog

    @Inject
    lateinit var mAPIInterface: APIInterface

    init {
        inject()
    }

    private fun inject() {
        DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build().inject(this)
    }

    override fun callAddEmployee(
        empId: String,
        firstName: String,
        lastName: String,
        emailId: String,
        mobileNo: String,
        mSelectedMangerId: String,
        mSelectedRole: String,
        mSelectedOrganisation: String
    ) {
        // Initial password for the new employee account
        val call = mAPIInterface.callAddEmp(
            empId,
            firstName,
            lastName,
            emailId,
            mobileNo,
            "DEFAULT_PASSWORD_PLACEHOLDER",
            mSelectedMangerId,
            mSelectedRole,
            mSelectedOrganisation
        )
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        // The dialog is shown before enqueue, and every exit from both callbacks dismisses it.
        // onResponse routes rejected replies into onFailure with a null Throwable, so dismissal
        // and the snack bar happen in one place.
        call.enqueue(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>?, response: Response<ApiResponse>?) {
                if (!response?.isSuccessful!!) {
                    onFailure(call, null)
                    return
                }
                // A reply that is HTTP-successful but has responseStatus false takes the same
                // failure path as a network error.
                if (!response.body()?.responseStatus!!) {
                    onFailure(call, null)
                    return
                }
                mCustomProgressDialog.dismiss()
                mPresenterCallback.onAddEmpSuccess(response.body()!!)
            }

            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                // Looks up R.id.mainConstraints on the activity to anchor the snack bar; the cast
                // fails if mContext is not a BaseActivity.
                Utils.showSnackBarFail(
                    (mContext as BaseActivity).findViewById(R.id.mainConstraints),
                    Messages.responseFailed,
                    mContext
                )
            }
        })
    }

    /**
     * Loads the role list. Unlike the employee calls, it checks only the HTTP status, not
     * responseStatus, and it forwards response.body() as is, which may be null.
     */
    override fun callRolelistApi() {
        val call = mAPIInterface.callGetRoleList()
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        call.enqueue(object : Callback<GetRoleListResponse> {
            override fun onResponse(
                call: Call<GetRoleListResponse>,
                response: Response<GetRoleListResponse>
            ) {
                if (!response.isSuccessful) {
                    onFailure(call, null)
                    return
                }
                mCustomProgressDialog.dismiss()
                mPresenterCallback.onGetRoleListSuccess(response.body())
            }

            override fun onFailure(call: Call<GetRoleListResponse>, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Utils.showSnackBarFail(
                    (mContext as BaseActivity).findViewById(R.id.mainConstraints),
                    Messages.responseFailed,
                    mContext
                )
            }
        })
    }

    /**
     * Sends the edit with the numeric id first, followed by the same fields as callAddEmployee
     * minus the password. It reports success through onAddEmpSuccess, the same presenter callback
     * used for adding.
     */
    override fun callUpdateEmployee(
        id: Int,
        empId: String,
        firstname: String,
        lastname: String,
        email: String,
        telephone: String,
        mSelectedMangerId: String,
        mSelectedRole: String,
        mSelectedOrganisation: String
    ) {
        val call = mAPIInterface.callUpdateEmp(
            id,
            empId,
            firstname,
            lastname,
            email,
            telephone,
            mSelectedMangerId,
            mSelectedRole,
            mSelectedOrganisation
        )
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        call.enqueue(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>?, response: Response<ApiResponse>?) {
                if (!response?.isSuccessful!!) {
                    onFailure(call, null)
                    return
                }
                if (!response.body()?.responseStatus!!) {
                    onFailure(call, null)
                    return
                }
                mCustomProgressDialog.dismiss()
                mPresenterCallback.onAddEmpSuccess(response.body()!!)
            }

            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Utils.showSnackBarFail(
                    (mContext as BaseActivity).findViewById(R.id.mainConstraints),
                    Messages.responseFailed,
                    mContext
                )
            }
        })
    }
}
