/*
 * Handles the login screen's data work. It validates the employee ID and password, sends them
 * through a Dagger-injected Retrofit API, and reports the outcome to the presenter. onLoginClicked
 * runs isValidData first and calls callLoginApi only when both fields are non-empty; callLoginApi
 * also requires an internet connection. Each request creates and shows a progress dialog held in
 * one shared field, and the async callbacks later dismiss it. Only a successful response whose
 * body has responseStatus true reaches the presenter; every other outcome shows a failure
 * snackbar. forgotPassword follows the same pattern for an email ID.
 */
package com.belrator.madibaemployee.ui.activity.model

import android.content.Context
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.LoginResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.LoginActivityContract
import com.belrator.madibaemployee.utils.Messages
import com.belrator.madibaemployee.utils.Utils
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * mContext must be a BaseActivity, because the failure paths cast it to find the mainConstraints
 * view for the snackbar.
 */
class LoginActivityModelImpl(private val mContext: Context, private val mPresenterCallback: LoginActivityContract.PresenterCallback) : LoginActivityContract.ModelCallback {

    @Inject
    lateinit var mAPIInterface: APIInterface
    /**
     * Each request assigns a new dialog to this field, so a second request started before the
     * first finishes replaces the reference the first callback will dismiss.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog

    init {
        // This must run during construction, because mAPIInterface is lateinit and both request
        // methods use it directly.
        inject()
    }

    private fun inject() {
        DaggerRetroComponent.builder()
            .retrofitModule(RetrofitModule())
            .build()
            .inject(this)
    }

    override fun onLoginClicked(empID: String, password: String) {
        if (isValidData(empID, password))
            callLoginApi(empID, password)
    }

    private fun callLoginApi(empID: String, password: String) {
        if (Utils.isConnectedToInternet(mContext)) {
            val call: Call<LoginResponse?> = mAPIInterface.login(empID, password)
            mCustomProgressDialog = CustomProgressDialog(mContext)
            mCustomProgressDialog.show()
            call.enqueue(object : Callback<LoginResponse?>{
                override fun onResponse(
                    call: Call<LoginResponse?>?,
                    response: Response<LoginResponse?>?
                ) {
                    // A non-2xx HTTP status is routed to onFailure with a null throwable, so it
                    // dismisses the dialog and shows the same message as a network error.
                    if (!response!!.isSuccessful)
                        onFailure(call, null)
                    else {
                        // A 2xx reply whose body reports responseStatus false is also treated as a
                        // failure; a null body would throw here.
                        if (!response.body()!!.responseStatus)
                            onFailure(call, null)
                        else{
                            mCustomProgressDialog.dismiss()
                            mPresenterCallback.onApiSuccess(response.body()!!)
                        }
                    }
                }

                override fun onFailure(call: Call<LoginResponse?>?, t: Throwable?) {
                    mCustomProgressDialog.dismiss()
                    Utils.showSnackBarFail(
                        (mContext as BaseActivity).findViewById(R.id.mainConstraints),
                        "Please check EmployeeID or Password",
                        mContext
                    )
                }

            })
        } else {
            Utils.showSnackBarFail(
                (mContext as BaseActivity).findViewById(R.id.mainConstraints),
                "Please check internet connection",
                mContext
            )
        }
    }

    /**
     * Both checks always run, so if both fields are empty the presenter gets two error callbacks
     * and the method returns false.
     */
    private fun isValidData(empID: String, password: String): Boolean {
        var isValid = true
        if (empID.isEmpty()) {
            isValid = false
            mPresenterCallback.onEmpIdError("Please enter your employee id")
        }
        if (password.isEmpty()) {
            isValid = false
            mPresenterCallback.onPasswordError("Please enter password")
        }
        return isValid
    }

    override fun forgotPassword(emailID: String) {
        val call: Call<ApiResponse?> = mAPIInterface.forgotPassword(emailID)

        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        call.enqueue(object : Callback<ApiResponse?>{
            override fun onResponse(
                call: Call<ApiResponse?>?,
                response: Response<ApiResponse?>?,
            ) {
                if (!response!!.isSuccessful)
                    onFailure(call, null)
                else {
                    // As in login, a false responseStatus falls through to onFailure, which shows
                    // Messages.checkEmailId instead of the credentials message.
                    if (!response.body()!!.responseStatus)
                        onFailure(call, null)
                    else{
                        mCustomProgressDialog.dismiss()
                        mPresenterCallback.onForgotPassSuccess(response.body())
                    }
                }
            }

            override fun onFailure(call: Call<ApiResponse?>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Utils.showSnackBarFail(
                    (mContext as BaseActivity).findViewById(R.id.mainConstraints),
                    Messages.checkEmailId,
                    mContext
                )
            }

        })
    }

}
