/*
 * Pairs an Int role_id with its role_name text; equality compares both fields.
 */
package com.belrator.madibaemployee.retrofit.response

data class RolesList(
    val role_id: Int,
    val role_name: String
)
