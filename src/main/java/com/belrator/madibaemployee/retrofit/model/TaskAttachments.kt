/*
 * One attached document: its id and name, the employee's id and name, plus attached_at and
 * document_file as strings.
 */
package com.belrator.madibaemployee.retrofit.model

data class TaskAttachments(
    val document_id: Int,
    val document_name: String,
    val employee_id: Int,
    val employee_name: String,
    val attached_at: String,
    val document_file: String
)
