/*
 * Holds a single integer login_id; as a data class, equality compares that value.
 */
package com.belrator.madibaemployee.retrofit.response

data class LoginID(
    val login_id: Int
)
