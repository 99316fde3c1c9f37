/*
 * Pairs a Boolean status flag with a single ProjectTypeModel payload.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.ProjectTypeModel

data class ProjectTypeRes(
    val responseStatus: Boolean,
    val responseData: ProjectTypeModel
)
