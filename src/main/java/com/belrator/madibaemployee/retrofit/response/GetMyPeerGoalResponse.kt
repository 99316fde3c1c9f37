/*
 * Wraps a GetMyPeerGoalResponseData payload, imported from the model package, with a Boolean
 * status flag.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.GetMyPeerGoalResponseData

data class GetMyPeerGoalResponse(
    val responseStatus: Boolean,
    val responseData: GetMyPeerGoalResponseData
)
