/*
 * Pairs a Boolean status flag with one empLoginInfo payload, both vals fixed at construction.
 */
package com.belrator.madibaemployee.retrofit.response

data class GetTodaysLoginLogoutDetailsResponse(
    val responseStatus: Boolean,
    val responseData: empLoginInfo
)
