/*
 * Pairs an employee_permission string with a list of TaskData records.
 */
package com.belrator.madibaemployee.retrofit.model

data class TaskDataModel(
    val employee_permission: String,
    val taskData: List<TaskData>
)
