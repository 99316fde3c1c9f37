/*
 * Model layer for the main screen that runs each backend request and hands successful results to
 * the presenter. Each call method checks connectivity, builds a Retrofit call from the injected
 * APIInterface, and enqueues it. Only a response that is HTTP-successful and whose body has
 * responseStatus true is forwarded to mPresenterCallback. Every other outcome goes to the
 * callback's onFailure and never reaches the presenter. The Context must be a BaseActivity
 * containing a view with id mainConstraints, because the offline check and some failures cast
 * mContext and look up that view to show a snackbar.
 */
package com.belrator.madibaemployee.ui.activity.model

import android.content.Context
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetConstantsResponse
import com.belrator.madibaemployee.retrofit.response.GetTodaysLoginLogoutDetailsResponse
import com.belrator.madibaemployee.retrofit.response.LoginIDResponse
import com.belrator.madibaemployee.retrofit.response.LoginStatusResponse
import com.belrator.madibaemployee.retrofit.response.NotificationResponse
import com.belrator.madibaemployee.retrofit.response.TaskListResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.MainActivityContract
import com.belrator.madibaemployee.utils.Messages
import com.belrator.madibaemployee.utils.Utils
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Built by the presenter with itself as mPresenterCallback, so results flow back through the
 * MainActivityContract.PresenterCallback methods.
 */
class MainActivityModelImpl(private val mContext: Context,
                            private val mPresenterCallback: MainActivityContract.PresenterCallback)
    : MainActivityContract.ModelCallback {

    /**
     * Runs during construction, so mAPIInterface is set before any call method can be invoked on
     * the new instance.
     */
    init {
        inject()
    }

    /**
     * Declared after the init block but has no initializer, so the value Dagger assigns in
     * inject() is not overwritten later in construction.
     */
    @Inject
    lateinit var mAPIInterface: APIInterface

    /**
     * A new Dagger component and RetrofitModule are built for every instance of this class.
     */
    private fun inject(){
        DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build().inject(this)
    }

    override fun callGetConstantsApi() {
        // When offline, the method shows a snackbar and returns without creating a call, so the
        // presenter receives no callback at all.
        if (!Utils.isConnectedToInternet(mContext)){
            Utils.showSnackBarFail((mContext as BaseActivity).findViewById(R.id.mainConstraints),
                "Please check internet connection",
                this.mContext)
            return
        }
        val getConstantsApi: Call<GetConstantsResponse> = mAPIInterface.getConstants()
        getConstantsApi.enqueue(object : Callback<GetConstantsResponse> {
            // Left empty, so a failed constants request is silent and no progress dialog is
            // involved.
            override fun onFailure(call: Call<GetConstantsResponse>?, t: Throwable?) {
            }

            override fun onResponse(call: Call<GetConstantsResponse>?, response: Response<GetConstantsResponse>?) {
                // A non-2xx HTTP status is handled like a network failure by calling onFailure
                // with a null Throwable. The onFailure bodies never read that Throwable.
                if (!response!!.isSuccessful){
                    onFailure(call, null)
                    return
                }
                // An HTTP-successful response can still be rejected: the server's responseStatus
                // flag must be true. The body is required to be non-null.
                if (!response.body()!!.responseStatus){
                    onFailure(call, null)
                    return
                }
                // Unlike some of the other methods, the body is passed with a non-null assertion.
                mPresenterCallback.onGetConstantsApiSuccess(response.body()!!)
            }

        })
    }

    override fun callGetEmpLoginId(empId: String, time: String) {
        if (!Utils.isConnectedToInternet(mContext)){
            Utils.showSnackBarFail((mContext as BaseActivity).findViewById(R.id.mainConstraints),
                "Please check internet connection",
                this.mContext)
            return
        }
        val getLoginIDApi: Call<LoginIDResponse> = mAPIInterface.getLoginIDApi(empId, time)
        // A new dialog is created for each request and captured by the anonymous callback. Every
        // exit path dismisses it, either in onFailure or just before the presenter call.
        val progressDialog = CustomProgressDialog(mContext)
        // The dialog is shown before enqueue, so it is already visible when any callback arrives.
        progressDialog.show()
        getLoginIDApi.enqueue(object : Callback<LoginIDResponse> {
            override fun onFailure(call: Call<LoginIDResponse>?, t: Throwable?) {
                progressDialog.dismiss()
            }

            override fun onResponse(call: Call<LoginIDResponse>?, response: Response<LoginIDResponse>?) {
                if (!response!!
                        .isSuccessful){
                    // Routing to onFailure reuses its dismissal, so the dialog is dismissed
                    // exactly once on each path.
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus){
                    onFailure(call, null)
                    return
                }
                progressDialog.dismiss()
                mPresenterCallback.onGetLoginIDSuccess(response.body())
            }

        })
    }

    /**
     * Fetches the employee's current login status. This is one of two methods whose failure shows
     * a visible error to the user.
     */
    override fun callGetLoginStatus(empId: String) {
        if (!Utils.isConnectedToInternet(mContext)){
            Utils.showSnackBarFail((mContext as BaseActivity).findViewById(R.id.mainConstraints),
                "Please check internet connection",
                this.mContext)
            return
        }
        val getLoginStatusApi: Call<LoginStatusResponse> = mAPIInterface.getLoginStatusApi(empId)
        val progressDialog = CustomProgressDialog(mContext)
        progressDialog.show()
        getLoginStatusApi.enqueue(object : Callback<LoginStatusResponse> {
            override fun onFailure(call: Call<LoginStatusResponse>?, t: Throwable?) {
                progressDialog.dismiss()
                // The cast relies on the same BaseActivity precondition as the offline check. The
                // shared Messages.responseFailed text is shown for any failure, including HTTP
                // errors and a false responseStatus.
                Utils.showSnackBarFail((mContext as BaseActivity).findViewById(R.id.mainConstraints), Messages.responseFailed, mContext)
            }

            override fun onResponse(call: Call<LoginStatusResponse>?, response: Response<LoginStatusResponse>?) {
                if (!response!!
                        .isSuccessful){
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus){
                    onFailure(call, null)
                    return
                }
                progressDialog.dismiss()
                mPresenterCallback.onGetLoginSuccess(response.body())
            }
        })
    }

    /**
     * Requests one employee's login and logout details for the given date string, with the
     * progress dialog shown.
     */
    override fun callGetTodaysLoginLogout(empId: String, date: String) {
        if (!Utils.isConnectedToInternet(mContext)){
            Utils.showSnackBarFail((mContext as BaseActivity).findViewById(R.id.mainConstraints),
                "Please check internet connection",
                this.mContext)
            return
        }
        // The date is passed through unchanged, so its format is whatever the API expects.
        val todaysLoginLogout: Call<GetTodaysLoginLogoutDetailsResponse> = mAPIInterface.callGetTodatsLoginLogout(empId
                , date)
        val progressDialog = CustomProgressDialog(mContext)
        progressDialog.show()

        todaysLoginLogout.enqueue(object : Callback<GetTodaysLoginLogoutDetailsResponse>{
            override fun onFailure(call: Call<GetTodaysLoginLogoutDetailsResponse>?, t: Throwable?) {
                // Only dismisses the dialog, so a failure here gives no message to the user.
                progressDialog.dismiss()
            }

            override fun onResponse(call: Call<GetTodaysLoginLogoutDetailsResponse>?, response: Response<GetTodaysLoginLogoutDetailsResponse>?) {
                if (!response!!.isSuccessful){
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus){
                    onFailure(call, null)
                    return
                }
                progressDialog.dismiss()
                mPresenterCallback.onGetLoginLogoutResponse(response.body()!!)
            }
        })
    }

    /**
     * Fetches notification data for the employee without a progress dialog. Failures are dropped
     * silently.
     */
    override fun callGetnotifCount(empId: String) {

        if (!Utils.isConnectedToInternet(mContext)){
            Utils.showSnackBarFail((mContext as BaseActivity).findViewById(R.id.mainConstraints),
                "Please check internet connection",
                this.mContext)
            return
        }
        val notificationApi: Call<NotificationResponse> = mAPIInterface.getNotificationApi(empId)
        notificationApi.enqueue(object : Callback<NotificationResponse> {
            override fun onFailure(call: Call<NotificationResponse>?, t: Throwable?) {
            }

            override fun onResponse(call: Call<NotificationResponse>?, response: Response<NotificationResponse>?) {
                if (!response!!.isSuccessful){
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus){
                    onFailure(call, null)
                    return
                }
                mPresenterCallback.onGetNotificationApiSuccess(response.body())
            }
        })
    }

    /**
     * Sends the device token together with empId in the background, with no dialog and no error
     * display.
     */
    override fun callSendTokenApi(token: String, empId: String) {
        if (!Utils.isConnectedToInternet(mContext)){
            Utils.showSnackBarFail((mContext as BaseActivity).findViewById(R.id.mainConstraints),
                "Please check internet connection",
                this.mContext)
            return
        }
        val sendDeviceToken: Call<ApiResponse> = mAPIInterface.sendDeviceToken(token, empId)
        sendDeviceToken.enqueue(object : Callback<ApiResponse>{
            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
            }

            override fun onResponse(call: Call<ApiResponse>?, response: Response<ApiResponse>?) {
                if (!response!!.isSuccessful){
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus){
                    onFailure(call, null)
                    return
                }
                // The presenter is notified only when the server confirms the token with
                // responseStatus true.
                mPresenterCallback.onSendTokenSuccess(response.body())
            }
        })
    }

    /**
     * Loads details for one task and shows a dialog while the request runs.
     */
    override fun callTaskDetails(taskId: String, empId: String) {
        if (!Utils.isConnectedToInternet(mContext)){
            Utils.showSnackBarFail((mContext as BaseActivity).findViewById(R.id.mainConstraints),
                "Please check internet connection",
                this.mContext)
            return
        }
        val taskDetailsApi: Call<TaskListResponse> = mAPIInterface.getTaskDetailsApi(taskId, empId)
        val progressDialog = CustomProgressDialog(mContext)
        progressDialog.show()
        taskDetailsApi.enqueue(object : Callback<TaskListResponse> {
            override fun onFailure(call: Call<TaskListResponse>?, t: Throwable?) {
                progressDialog.dismiss()
                // Every failure path shows "No data found", including network errors and a false
                // responseStatus.
                Utils.showSnackBarFail((mContext as BaseActivity).findViewById(R.id.mainConstraints), "No data found", mContext)
            }

            override fun onResponse(call: Call<TaskListResponse>?, response: Response<TaskListResponse>?) {
                if (!response!!.isSuccessful){
                    onFailure(call, null)
                    return
                }
                if (!response.body()!!.responseStatus){
                    onFailure(call, null)
                    return
                }
                progressDialog.dismiss()
                // Reached only after the dialog is dismissed, so the presenter can update the UI
                // without the dialog still on screen.
                mPresenterCallback.onTaskDetailsSuccess(response.body())
            }
        })
    }
}
