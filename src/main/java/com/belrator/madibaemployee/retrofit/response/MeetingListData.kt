/*
 * Holds one mutable ArrayList of EmpMeetingList entries under employeeMeetingList.
 */
package com.belrator.madibaemployee.retrofit.response

data class MeetingListData(
    val employeeMeetingList: ArrayList<EmpMeetingList>
)
