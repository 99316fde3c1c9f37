/*
 * Pairs a role_id with its role_name, and both are kept as String.
 */
package com.belrator.madibaemployee.retrofit.model

data class RoleType(val role_id: String, val role_name: String)
