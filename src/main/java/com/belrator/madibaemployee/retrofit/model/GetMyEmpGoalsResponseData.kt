/*
 * Holds a mutable list of MyEmpGoalsModel entries with total and completed goal counts.
 */
package com.belrator.madibaemployee.retrofit.model

data class GetMyEmpGoalsResponseData(
    val employeeGoals: ArrayList<MyEmpGoalsModel>,
    val totalGoalCount: Int,
    val goalsCompletedCount: Int
)
