/*
 * Holds a list of EmployeeGoal entries with total and completed goal counts, without any flag.
 */
package com.belrator.madibaemployee.retrofit.model

data class GetMyPeerGoalResponseData(
    val employeeGoals: List<EmployeeGoal>,
    val totalGoalCount: Int,
    val goalsCompletedCount: Int

)
