/*
 * Pairs a boolean status flag with one non-null TaskComments payload.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.TaskComments

data class TaskCommentResponse(
    val responseStatus: Boolean,
    val responseData: TaskComments
)
