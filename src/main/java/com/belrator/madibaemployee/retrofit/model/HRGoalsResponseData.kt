/*
 * Pairs a mutable list of HRGoals records with a string appraisal flag.
 */
package com.belrator.madibaemployee.retrofit.model

data class HRGoalsResponseData(
    val hrGoals: ArrayList<HRGoals>,
    val hrAppraisalFlag: String
)
