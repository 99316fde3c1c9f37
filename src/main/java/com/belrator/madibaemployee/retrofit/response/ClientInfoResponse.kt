/*
 * Pairs a boolean status flag with a ClientInfoResponseData payload; the data class supplies
 * equals and copy.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.ClientInfoResponseData

data class ClientInfoResponse(

    val responseStatus: Boolean,
    val responseData: ClientInfoResponseData
)
