/*
 * Pairs a boolean status with a MeetingDetailsData payload as one response.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.MeetingDetailsData

data class MeetingDetailsResponse(
    val responseStatus: Boolean,
    val responseData: MeetingDetailsData
)
