/*
 * Holds one permission entry; is_active here is a String, unlike the Int flag in Notifications.
 */
package com.belrator.madibaemployee.retrofit.model

data class PermissionClass(val id: Int, val permission: String, val is_active: String)
