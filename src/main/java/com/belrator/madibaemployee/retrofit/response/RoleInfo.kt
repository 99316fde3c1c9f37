/*
 * Wraps a read-only List of RolesList entries under the roleInfo field.
 */
package com.belrator.madibaemployee.retrofit.response

data class RoleInfo(
    val roleInfo: List<RolesList>
)
