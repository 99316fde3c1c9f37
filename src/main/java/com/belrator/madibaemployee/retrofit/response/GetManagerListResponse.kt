/*
 * Pairs a Boolean status flag with a single ManagerInfo payload object.
 */
package com.belrator.madibaemployee.retrofit.response

data class GetManagerListResponse(
    val responseStatus: Boolean,
    val responseData: ManagerInfo
)
