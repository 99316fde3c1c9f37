/*
 * Wraps the list of PermissionClass entries in a single permission property.
 */
package com.belrator.madibaemployee.retrofit.model

data class PermissionModel(val permission: List<PermissionClass>)
