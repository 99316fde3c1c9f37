/*
 * One task comment: id, task_id, commented_by, commented_at and the comment text.
 */
package com.belrator.madibaemployee.retrofit.model

data class TaskCommentList(
    val id: Int,
    val commented_by: String,
    val task_id: Int,
    val commented_at: String,
    val comment: String
)
