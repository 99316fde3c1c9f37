/*
 * Immutable value of one task activity entry: its id, task_id, the activity text, and activity_at
 * and activity_by as strings.
 */
package com.belrator.madibaemployee.retrofit.model

data class TaskActivity (
    val id: Int,
    val task_id: Int,
    val activity: String,
    val activity_at: String,
    val activity_by: String

        )
