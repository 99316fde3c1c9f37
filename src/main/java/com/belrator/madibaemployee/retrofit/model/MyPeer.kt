/*
 * Holds a peer's numeric employee id and first and last name.
 */
package com.belrator.madibaemployee.retrofit.model

data class MyPeer(
    val emp_id: Int,
    val firstname: String,
    val lastname: String
)
