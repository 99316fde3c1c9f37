/*
 * Pairs a boolean status flag with one non-null TaskStatusModel payload.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.TaskStatusModel

data class TaskStatusRes(
    val responseStatus: Boolean,
    val responseData: TaskStatusModel
)
