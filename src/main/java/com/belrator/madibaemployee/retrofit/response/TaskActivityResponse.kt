/*
 * Pairs a boolean status flag with one non-null TaskActivityModel payload.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.TaskActivityModel

data class TaskActivityResponse(
    val responseStatus: Boolean,
    val responseData: TaskActivityModel
)
