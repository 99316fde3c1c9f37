/*
 * Pairs a boolean status flag with one non-null TaskTypeModel payload.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.TaskTypeModel

data class TaskTypeRes(
    val responseStatus: Boolean,
    val responseData: TaskTypeModel
)
