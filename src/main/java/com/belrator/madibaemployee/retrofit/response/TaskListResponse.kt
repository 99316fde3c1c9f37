/*
 * Pairs a boolean status flag with one non-null TaskDataModel payload.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.TaskDataModel

data class TaskListResponse(
    val responseStatus: Boolean,
    val responseData: TaskDataModel
)
