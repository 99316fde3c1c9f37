/*
 * Sends three employee attendance requests (last login status, office login and office logout)
 * through an injected Retrofit API, and reports results to the presenter callback given at
 * construction. Each call creates and shows a progress dialog, enqueues the request
 * asynchronously, and dismisses the dialog on whichever callback path ends the request. Transport
 * failures, non-2xx replies and replies whose responseStatus is false show a generic snackbar on
 * the activity's mainConstraints view. The login call is the exception: it forwards a false status
 * to the presenter instead. The context must be a BaseActivity, because the snackbars cast it to
 * one.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.LoginStatusResponse
import com.belrator.madibaemployee.retrofit.response.LoginToOfficeResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.fragment.contract.LoginStatusFragmentContract
import com.belrator.madibaemployee.utils.Messages
import com.belrator.madibaemployee.utils.Utils
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginStatusFragmentModelImpl(
    context: Context,
    presenterCallback: LoginStatusFragmentContract.PresenterCallback
) :
    LoginStatusFragmentContract.ModelCallback {
    //Context
    private val mContext: Context
    private val mPresenterCallback: LoginStatusFragmentContract.PresenterCallback

    @Inject
    lateinit var mAPIInterface: APIInterface
    /**
     * Every request replaces this field, and the callbacks read the field, so each callback
     * dismisses the dialog created by the most recent request.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog

    init {
        mContext = context
        // Injection must finish before any call method runs, because reading the lateinit
        // mAPIInterface first would throw UninitializedPropertyAccessException.
        inject()
        mPresenterCallback = presenterCallback
    }

    private fun inject() {
        DaggerRetroComponent.builder()
            .retrofitModule(RetrofitModule()).build().inject(this)
    }

    /**
     * Checks connectivity first; when offline it shows a snackbar and returns without creating a
     * dialog or a request.
     */
    override fun callGetLastLoginStatus(empId: String) {
        if (!Utils.isConnectedToInternet(mContext)) {
            Utils.showSnackBarFail(
                (mContext as BaseActivity).findViewById(R.id.mainConstraints),
                "Please check internet connection",
                mContext
            )
            return
        }
        val loginStatusApi = mAPIInterface.getLoginStatusApi(empId)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        // Retrofit runs the request off the calling thread and, on Android, delivers these
        // callbacks on the main thread, so the dialog and snackbar calls run there.
        loginStatusApi.enqueue(object : Callback<LoginStatusResponse> {
            override fun onFailure(call: Call<LoginStatusResponse?>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Utils.showSnackBarFail(
                    (mContext as BaseActivity).findViewById(R.id.mainConstraints),
                    Messages.responseFailed,
                    mContext
                )
            }

            override fun onResponse(
                call: Call<LoginStatusResponse?>?,
                response: Response<LoginStatusResponse?>?
            ) {
                // An HTTP status outside 200–299 is handled by calling this callback's own
                // onFailure with a null throwable, which dismisses the dialog and shows the
                // generic message.
                if (!response?.isSuccessful!!) {
                    onFailure(call, null)
                    return
                }
                // A 2xx reply whose body reports responseStatus false also goes to the failure
                // snackbar, so the presenter only ever hears about successes from this call.
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }
                mCustomProgressDialog.dismiss()
                mPresenterCallback.onGetLastLoginSuccess(response.body()!!)
            }
        })
    }

    /**
     * Unlike callGetLastLoginStatus, this method does not check connectivity. It passes
     * coordinates, time, location and to-do text to the API unchanged.
     */
    override fun callLoginToOffice(
        empId: String, lat: String,
        long: String, dateTime: String,
        location: String, todoTasks: String
    ) {
        val call = mAPIInterface.callLoginToOfficeApi(
            empId, lat, long, dateTime, location,
            todoTasks
        )
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        call.enqueue(object : Callback<LoginToOfficeResponse> {
            override fun onFailure(call: Call<LoginToOfficeResponse?>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Utils.showSnackBarFail(
                    (mContext as BaseActivity).findViewById(R.id.mainConstraints),
                    Messages.responseFailed,
                    mContext
                )
            }

            override fun onResponse(
                call: Call<LoginToOfficeResponse?>?,
                response: Response<LoginToOfficeResponse?>?
            ) {
                if (!response?.isSuccessful!!) {
                    onFailure(call, null)
                    return
                }

                // Here a false responseStatus is not treated as a generic failure: the dialog is
                // closed and the whole body goes to onLoginFailed, so the presenter can act on its
                // contents.
                if (!response.body()!!.responseStatus) {
                    mCustomProgressDialog.dismiss()
                    mPresenterCallback.onLoginFailed(response.body()!!)
                    return
                }
                mCustomProgressDialog.dismiss()
                // body() is passed without !!, so onLoginSuccessResponse receives the nullable
                // value.
                mPresenterCallback.onLoginSuccessResponse(response.body())
            }
        })
    }

    /**
     * Logout also needs a loginId and a totalHours string; both are forwarded with the other
     * fields to callLogoutToOfficeApi.
     */
    override fun callLogoutOffice(
        empId: String, lat: String, long: String,
        dateTime: String, loginId: Int, totalHours: String,
        location: String, todoTasks: String
    ) {
        val call = mAPIInterface.callLogoutToOfficeApi(
            empId, lat, long, dateTime, location,
            loginId, totalHours, todoTasks
        )

        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        call.enqueue(object : Callback<ApiResponse> {
            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Utils.showSnackBarFail(
                    (mContext as BaseActivity).findViewById(R.id.mainConstraints),
                    Messages.responseFailed,
                    mContext
                )
            }

            override fun onResponse(
                call: Call<ApiResponse>?,
                response: Response<ApiResponse?>?
            ) {
                if (!response?.isSuccessful!!) {
                    onFailure(call, null)
                    return
                }

                // As with the status call, a false responseStatus becomes the generic failure
                // snackbar rather than a presenter callback.
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }
                mCustomProgressDialog.dismiss()
                mPresenterCallback.onLogoutSuccessResponse(response.body())
            }
        })
    }


}
