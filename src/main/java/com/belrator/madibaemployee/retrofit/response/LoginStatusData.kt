/*
 * Holds login flag and times as strings; only to_do_task may be null.
 */
package com.belrator.madibaemployee.retrofit.response

data class LoginStatusData(
    val login_flag: String,
    val login_time: String,
    val logout_time: String,
    val to_do_task: String?
)
