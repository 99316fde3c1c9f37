/*
 * Holds an integer login id plus login and logout dates as strings.
 */
package com.belrator.madibaemployee.retrofit.response

data class data(
    val login_id: Int,
    val login_date: String,
    val logout_date: String
)
