/*
 * Holds a boolean status flag and a ResponseData payload; the constructor needs both.
 */
package com.belrator.madibaemployee.retrofit.response

data class ApiResponse(
    val responseStatus: Boolean,
    val responseData: ResponseData,
)
