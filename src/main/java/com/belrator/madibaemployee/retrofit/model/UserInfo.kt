/*
 * Holds one user's two ids, names, email and role, with role_id kept as a String.
 */
package com.belrator.madibaemployee.retrofit.model

data class UserInfo(
    val id: Int,
    val employee_id: Int,
    val firstname: String,
    val lastname: String,
    val email: String,
    val role_id: String,
    val role_name: String
)
