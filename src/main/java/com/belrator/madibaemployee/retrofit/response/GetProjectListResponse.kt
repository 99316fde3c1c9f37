/*
 * Bundles a Boolean status flag with one ProjectData payload; data class equality compares both.
 */
package com.belrator.madibaemployee.retrofit.response

data class GetProjectListResponse(
    val responseStatus: Boolean,
    val responseData: ProjectData
)
