/*
 * Pairs a status flag with the GetConstantsResponseData payload of one reply.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.GetConstantsResponseData

data class GetConstantsResponse(
    val responseStatus: Boolean,
    val responseData: GetConstantsResponseData
)
