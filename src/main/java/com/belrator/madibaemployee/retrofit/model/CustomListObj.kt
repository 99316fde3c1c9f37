/*
 * Pairs a name string with an id string; neither may be null.
 */
package com.belrator.madibaemployee.retrofit.model

data class CustomListObj(
    val name : String,
    val id : String
)
