/*
 * Holds one employee goal; the employee and manager ratings and comments are nullable, so each may
 * be absent.
 */
package com.belrator.madibaemployee.retrofit.model

data class MyEmpGoalsModel(
    val id: Int,
    val emp_id: Int,
    val goal_name: String,
    val goal_description: String,
    val type: String,
    val employee_rating: Int?,
    val employee_comment: String?,
    val manager_id: Int,
    val manager_rating: Int?,
    val manager_comment: String?,
    val review_by_id: Int

)
