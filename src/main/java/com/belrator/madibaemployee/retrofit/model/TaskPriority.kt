/*
 * Holds a priority label with its id and an is_active integer flag.
 */
package com.belrator.madibaemployee.retrofit.model

data class TaskPriority(
    val id: Int,
    val priority: String,
    val is_active: Int
)
