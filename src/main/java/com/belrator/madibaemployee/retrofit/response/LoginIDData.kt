/*
 * Wraps the employee login ID object under a single empLoginId field.
 */
package com.belrator.madibaemployee.retrofit.response

data class LoginIDData(
    val empLoginId: LoginID
)
