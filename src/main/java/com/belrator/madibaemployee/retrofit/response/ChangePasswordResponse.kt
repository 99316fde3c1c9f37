/*
 * Pairs a boolean status flag with a ChangePasswordResponseData payload; as a data class, it
 * compares by value.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.ChangePasswordResponseData

data class ChangePasswordResponse(

    val responseStatus: Boolean,
    val responseData: ChangePasswordResponseData
)
