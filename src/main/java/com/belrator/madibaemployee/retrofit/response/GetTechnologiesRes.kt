/*
 * Wraps a GetTechnologiesResData payload from the model package beside a Boolean status flag.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.GetTechnologiesResData

data class GetTechnologiesRes(
    val responseStatus: Boolean,
    val responseData: GetTechnologiesResData
)
