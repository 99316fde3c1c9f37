/*
 * Wraps a GetMyEmpGoalsResponseData payload, imported from the model package, with a Boolean
 * status flag.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.GetMyEmpGoalsResponseData

data class GetMyEmpGoalsResponse(
    val responseStatus: Boolean,
    val responseData: GetMyEmpGoalsResponseData
)
