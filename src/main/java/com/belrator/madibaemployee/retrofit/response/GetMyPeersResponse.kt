/*
 * Carries a Boolean status flag and a MyPeerResponseData payload, both declared non-nullable.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.MyPeerResponseData

data class GetMyPeersResponse(
    val responseStatus: Boolean,
    val responseData: MyPeerResponseData
)
