/*
 * Pairs a boolean status flag with a SubmitGoalResponseData payload, both non-null.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.SubmitGoalResponseData

data class SubmitGoalResponse(
    val responseStatus: Boolean,
    val responseData: SubmitGoalResponseData,
)
