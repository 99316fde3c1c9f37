/*
 * Wraps a list of TaskAttachments in its only property, taskDocuments.
 */
package com.belrator.madibaemployee.retrofit.model

data class TaskAttachmentModel(
    val taskDocuments: List<TaskAttachments>
)
