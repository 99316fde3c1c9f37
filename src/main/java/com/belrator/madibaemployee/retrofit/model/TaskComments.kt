/*
 * Wraps a list of TaskCommentList entries in its only property, taskCommentInfo.
 */
package com.belrator.madibaemployee.retrofit.model

data class TaskComments(
    val taskCommentInfo: List<TaskCommentList>
)
