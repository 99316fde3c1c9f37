/*
 * Combines a Boolean status flag with one RoleInfo payload, both read-only vals.
 */
package com.belrator.madibaemployee.retrofit.response

data class GetRoleListResponse(
    val responseStatus: Boolean,
    val responseData: RoleInfo
)
