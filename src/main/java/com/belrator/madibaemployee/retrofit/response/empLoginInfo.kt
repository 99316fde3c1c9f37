/*
 * Wraps exactly one data record (login id and dates) in a field.
 */
package com.belrator.madibaemployee.retrofit.response

data class empLoginInfo(
    val empLoginInfo: data
)
