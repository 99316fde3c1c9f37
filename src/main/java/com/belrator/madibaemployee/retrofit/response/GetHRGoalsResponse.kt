/*
 * Pairs a status flag with an HRGoalsResponseData payload for one reply.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.HRGoalsResponseData

data class GetHRGoalsResponse(
    val responseStatus: Boolean,
    val responseData: HRGoalsResponseData
)
