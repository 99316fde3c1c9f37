/*
 * Pairs a boolean status flag with an AddProjectResData payload in one value.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.AddProjectResData

data class AddProjectResponse(

    val responseStatus: Boolean,
    val responseData: AddProjectResData
)
