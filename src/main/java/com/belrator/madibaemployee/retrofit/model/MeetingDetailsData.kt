/*
 * Wraps a list of meeting details in a single object.
 */
package com.belrator.madibaemployee.retrofit.model

import androidx.annotation.Keep

@Keep
data class MeetingDetailsData(val meetingDetails: List<MeetingDetails>)
