/*
 * Declares the notification-list contract: one request by employee id and one nullable
 * NotificationResponse result, mirrored on PresenterCallback.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.retrofit.response.NotificationResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface NotificationListActivityContract {
    interface ViewCallback : BaseViewCallback {
        /**
         * Same response type that MainActivityContract uses for its notification call.
         */
        fun onGetNotificationApiSuccess(response: NotificationResponse?)
    }

    interface ModelCallback {
        fun callGetNotificationList(empId: String)
    }

    interface PresenterCallback {
        fun callGetNotificationList(empId: String)
        fun onGetNotificationApiSuccess(response: NotificationResponse?)
    }
}
