/*
 * Holds one meeting's details as plain strings, including date, time and venue, plus a list of
 * employee info entries.
 */
package com.belrator.madibaemployee.retrofit.model

data class MeetingDetails(
    val id: String,
    val invited_by: String,
    val meeting_date: String,
    val meeting_emp: String,
    val meeting_emp_id: String,
    val meeting_time: String,
    val meeting_title: String,
    val meeting_venue: String,
    val meeting_description: String,

    val employee_info: List<EmpInfo>

)
