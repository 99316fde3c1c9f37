/*
 * Wraps the list of ProjectType entries in one projectType property.
 */
package com.belrator.madibaemployee.retrofit.model

data class ProjectTypeModel(val projectType: List<ProjectType>)
