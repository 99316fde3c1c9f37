/*
 * Holds a type label with its id and is_active integer, compared by value.
 */
package com.belrator.madibaemployee.retrofit.model

data class TaskType(
    val id: Int,
    val type: String,
    val is_active: Int
)
