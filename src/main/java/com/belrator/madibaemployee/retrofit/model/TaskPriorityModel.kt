/*
 * Wraps a list of TaskPriority entries in one taskPriority field.
 */
package com.belrator.madibaemployee.retrofit.model

data class TaskPriorityModel(
    val taskPriority: List<TaskPriority>
)
