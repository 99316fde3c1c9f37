/*
 * Pairs a boolean status flag with one non-null TaskPriorityModel payload.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.TaskPriorityModel

data class TaskPriorityRes(
    val responseStatus: Boolean,
    val responseData: TaskPriorityModel,
)
