/*
 * Pairs a status flag with a GetGoalResponseData payload.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.GetGoalResponseData

data class GetGoalResponse(
    val responseStatus: Boolean,
    val responseData: GetGoalResponseData
)
