/*
 * Holds the add-project reply: the new project id, a step and a message, all as strings.
 */
package com.belrator.madibaemployee.retrofit.model

data class AddProjectResData(
    val project_id: String,
    val step: String,
    val Message: String
)
