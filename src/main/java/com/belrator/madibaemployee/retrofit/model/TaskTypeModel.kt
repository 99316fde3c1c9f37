/*
 * Wraps a list of TaskType entries under the single taskType field.
 */
package com.belrator.madibaemployee.retrofit.model

data class TaskTypeModel(
    val taskType: List<TaskType>
)
