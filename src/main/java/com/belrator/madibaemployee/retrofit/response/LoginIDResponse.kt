/*
 * Pairs a boolean status with the LoginIDData payload as one response.
 */
package com.belrator.madibaemployee.retrofit.response

data class LoginIDResponse(
    val responseStatus: Boolean,
    val responseData: LoginIDData
)
