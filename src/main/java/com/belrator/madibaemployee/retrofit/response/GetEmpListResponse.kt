/*
 * Pairs a status flag with an EmpListResponseData payload for one reply.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.EmpListResponseData

data class GetEmpListResponse(
    val responseStatus: Boolean,
    val responseData: EmpListResponseData
)
