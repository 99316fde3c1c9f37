/*
 * Describes one goal record with integer ids and string fields, where the description, rating and
 * comment may be null.
 */
package com.belrator.madibaemployee.retrofit.model

/**
 * Here review_by_id is an Int, while EmpPeerReviews holds the same-named field as a String.
 */
data class EmployeeGoal (val id: Int,
                         val emp_id: Int,
                         val created_by_emp_id: Int,
                         val other: String,
                         val created_at: String,
                         val goal_name: String,
                         val goal_description: String?,
                         val type: String,
                         val employee_rating: String?,
                         val employee_comment: String?,
                         val review_by_id: Int)
