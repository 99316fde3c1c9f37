/*
 * Wraps a list of TaskStatus entries under one taskStatus field.
 */
package com.belrator.madibaemployee.retrofit.model

data class TaskStatusModel(
    val taskStatus: List<TaskStatus>
)
