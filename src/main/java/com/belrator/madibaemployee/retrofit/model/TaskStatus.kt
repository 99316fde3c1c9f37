/*
 * Holds a status label with its id and is_active integer; equality compares all three.
 */
package com.belrator.madibaemployee.retrofit.model

data class TaskStatus(
    val id: Int,
    val status: String,
    val is_active: Int
)
