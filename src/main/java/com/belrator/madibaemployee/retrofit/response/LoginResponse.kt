/*
 * Pairs a boolean status with a LoginResponseData payload as one response.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.LoginResponseData

data class LoginResponse(
    val responseStatus: Boolean,
    val responseData: LoginResponseData
)
