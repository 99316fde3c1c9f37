/*
 * Holds one meeting entry as plain strings: title, description, date, time, venue, inviter and
 * invited employee.
 */
package com.belrator.madibaemployee.retrofit.response

data class EmpMeetingList(
    val id: String,
    val invited_by: String,
    val meeting_date: String,
    val meeting_emp: String,
    val meeting_emp_id: String,
    val meeting_time: String,
    val meeting_title: String,
    val meeting_venue: String,
    val meeting_description: String
)
