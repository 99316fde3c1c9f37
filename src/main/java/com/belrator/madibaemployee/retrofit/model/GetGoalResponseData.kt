/*
 * Holds a list of employee goals, total and completed goal counts, and a string appraisal flag.
 */
package com.belrator.madibaemployee.retrofit.model

data class GetGoalResponseData(
        val employeeGoals: List<EmployeeGoal>,
        val totalGoalCount: Int,
        val goalsCompletedCount: Int,
        val appraisalFlag: String

)
