/*
 * Pairs a Boolean status flag with a single PermissionModel payload.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.PermissionModel

data class PermissionResponse(
    val responseStatus: Boolean,
    val responseData: PermissionModel
)
