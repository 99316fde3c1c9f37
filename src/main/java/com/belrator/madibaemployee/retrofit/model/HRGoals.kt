/*
 * Holds one goal record with its employee and reviewer ids, name, description, type, integer
 * rating and comment.
 */
package com.belrator.madibaemployee.retrofit.model

data class HRGoals(
    val id: Int,
    val emp_id: Int,
    val goal_name: String,
    val goal_description: String,
    val type: String,
    val hr_rating: Int,
    val hr_comment: String,
    val review_by_id: Int
)
