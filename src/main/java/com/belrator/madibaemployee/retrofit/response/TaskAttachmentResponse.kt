/*
 * Pairs a boolean status flag with a single non-null TaskAttachmentModel payload.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.TaskAttachmentModel

data class TaskAttachmentResponse(
    val responseStatus: Boolean,
    val responseData: TaskAttachmentModel
)
