/*
 * Carries two separate non-null String fields, msg and Message, side by side.
 */
package com.belrator.madibaemployee.retrofit.response

data class ResponseData(
    val msg: String,
    val Message: String
)
