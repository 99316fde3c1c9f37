/*
 * Pairs a boolean status flag with an AddTaskModel payload, both non-nullable.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.AddTaskModel

data class AddTaskResponse(

    val responseStatus: Boolean,
    val responseData: AddTaskModel
)
