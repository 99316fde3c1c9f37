/*
 * Forwards the main screen's requests to its model and returns each result to the screen
 * unchanged. These cover the notification count, login ID lookup, push token upload, task details,
 * login status, today's login and logout times, and app constants. Requests go from presenter to
 * model, and replies come back through the matching on…Success or on…Response methods. The
 * presenter itself caches nothing between calls.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetConstantsResponse
import com.belrator.madibaemployee.retrofit.response.GetTodaysLoginLogoutDetailsResponse
import com.belrator.madibaemployee.retrofit.response.LoginIDResponse
import com.belrator.madibaemployee.retrofit.response.LoginStatusResponse
import com.belrator.madibaemployee.retrofit.response.NotificationResponse
import com.belrator.madibaemployee.retrofit.response.TaskListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.MainActivityContract
import com.belrator.madibaemployee.ui.activity.model.MainActivityModelImpl

class MainActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback) : MainActivityContract.PresenterCallback {

    /**
     * The cast throws ClassCastException if the activity does not implement
     * MainActivityContract.ViewCallback.
     */
    private val mViewCallback: MainActivityContract.ViewCallback = baseViewCallback as MainActivityContract.ViewCallback

    /**
     * The model gets a reference to this presenter before construction finishes; mViewCallback is
     * declared first, so it is already assigned by then.
     */
    private val mModelCallback: MainActivityContract.ModelCallback = MainActivityModelImpl(context, this)

    override fun callGetnotifCount(empId: String) {
        mModelCallback.callGetnotifCount(empId)
    }

    override fun callGetEmpLoginId(empId: String, time: String) {
        mModelCallback.callGetEmpLoginId(empId, time)
    }

    override fun onGetLoginIDSuccess(loginIDResponse: LoginIDResponse?) {
        mViewCallback.onGetLoginIDSuccess(loginIDResponse)
    }

    override fun onTaskDetailsSuccess(response: TaskListResponse?) {
        mViewCallback.onTaskDetailsSuccess(response)
    }

    override fun onGetNotificationApiSuccess(response: NotificationResponse?) {
        mViewCallback.onGetNotificationApiSuccess(response)
    }

    override fun callSendTokenApi(token: String, empId: String) {
        mModelCallback.callSendTokenApi(token, empId)
    }

    override fun onSendTokenSuccess(response: ApiResponse?) {
        mViewCallback.onSendTokenSuccess(response)
    }

    override fun callTaskDetails(taskId: String, empId: String) {
        mModelCallback.callTaskDetails(taskId, empId)
    }

    override fun callGetLoginStatus(empId: String) {
        mModelCallback.callGetLoginStatus(empId)
    }

    override fun onGetLoginSuccess(response: LoginStatusResponse?) {
        mViewCallback.onGetLoginSuccess(response)
    }

    /**
     * date is forwarded as a plain string; the presenter does no parsing or validation of it.
     */
    override fun callGetTodaysLoginLogout(empId: String, date: String) {
        mModelCallback.callGetTodaysLoginLogout(empId, date)
    }

    /**
     * Unlike most replies here, this parameter and the constants response are non-null types, so
     * the model must not pass null to them.
     */
    override fun onGetLoginLogoutResponse(response: GetTodaysLoginLogoutDetailsResponse) {
        mViewCallback.onGetLoginLogoutResponse(response)
    }

    override fun callGetConstantsApi() {
        mModelCallback.callGetConstantsApi()
    }

    override fun onGetConstantsApiSuccess(getConstantsResponse: GetConstantsResponse) {
        mViewCallback.onGetConstantsApiSuccess(getConstantsResponse)
    }

}
