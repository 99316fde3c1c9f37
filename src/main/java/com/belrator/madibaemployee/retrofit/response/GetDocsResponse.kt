/*
 * Pairs a status flag with a GetDocsResponseData payload for one reply.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.GetDocsResponseData

data class GetDocsResponse(
    val responseStatus: Boolean,
    val responseData: GetDocsResponseData
)
