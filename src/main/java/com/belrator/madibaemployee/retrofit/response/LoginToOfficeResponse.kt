/*
 * Pairs a boolean status with a ResponseDataa payload as one response.
 */
package com.belrator.madibaemployee.retrofit.response

data class LoginToOfficeResponse(
    val responseStatus: Boolean,
    val responseData: ResponseDataa
)
