/*
 * Pairs a boolean status with the LoginStatus wrapper around LoginStatusData.
 */
package com.belrator.madibaemployee.retrofit.response

data class LoginStatusResponse(
    val responseStatus: Boolean,
    val responseData: LoginStatus
)
