/*
 * Holds a Boolean status flag alongside one MeetingListData payload, both declared non-nullable.
 */
package com.belrator.madibaemployee.retrofit.response

data class GetMeetingListResponse(
    val responseStatus: Boolean,
    val responseData: MeetingListData
)
