/*
 * Pairs a Boolean status flag with one EmpPeerReviewResponseData payload, compared by value.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.EmpPeerReviewResponseData

data class MyEmpPeerReviewResponse(
    val responseStatus: Boolean,
    val responseData: EmpPeerReviewResponseData
)
