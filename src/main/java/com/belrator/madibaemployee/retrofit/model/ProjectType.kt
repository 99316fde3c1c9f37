/*
 * Pairs an id with its type label; the id is kept as a String, not an Int.
 */
package com.belrator.madibaemployee.retrofit.model

data class ProjectType(val id: String,val type: String)
