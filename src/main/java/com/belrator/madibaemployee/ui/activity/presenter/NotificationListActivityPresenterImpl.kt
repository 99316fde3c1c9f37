/*
 * Loads the notification list for an employee. The screen asks the presenter, the presenter asks
 * the model, and the model's reply returns to the screen through onGetNotificationApiSuccess. The
 * response may be null and is passed on without a check.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context

import com.belrator.madibaemployee.retrofit.response.NotificationResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.NotificationListActivityContract
import com.belrator.madibaemployee.ui.activity.model.NotificationListActivityModelImpl

class NotificationListActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback)
    : NotificationListActivityContract.PresenterCallback {

    /**
     * Throws ClassCastException at construction if the view is not a
     * NotificationListActivityContract.ViewCallback.
     */
    private val mViewCallback: NotificationListActivityContract.ViewCallback = baseViewCallback as NotificationListActivityContract.ViewCallback

    private val mModelCallback: NotificationListActivityContract.ModelCallback = NotificationListActivityModelImpl(context, this)

    override fun callGetNotificationList(empId: String) {
        mModelCallback.callGetNotificationList(empId)
    }

    override fun onGetNotificationApiSuccess(response: NotificationResponse?) {
        mViewCallback.onGetNotificationApiSuccess(response)
    }
}
