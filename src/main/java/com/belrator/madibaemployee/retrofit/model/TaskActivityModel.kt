/*
 * Pairs two TaskActivity lists, taskActivities and empLogData, so both share one element type.
 */
package com.belrator.madibaemployee.retrofit.model

data class TaskActivityModel(
    val taskActivities: List<TaskActivity>,
    val empLogData: List<TaskActivity>

)
