/*
 * Holds the add-task reply: the created task's id and a message string.
 */
package com.belrator.madibaemployee.retrofit.model

data class AddTaskModel(
    val task_id: String,
    val Message: String
)
