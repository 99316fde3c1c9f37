/*
 * Pairs a Boolean status flag with a single NotificationModel payload.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.NotificationModel

data class NotificationResponse(
    val responseStatus: Boolean,
    val responseData: NotificationModel
)
