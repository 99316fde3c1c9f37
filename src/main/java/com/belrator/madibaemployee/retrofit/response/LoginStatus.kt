/*
 * Wraps the login status details under a single empLoginStatus field.
 */
package com.belrator.madibaemployee.retrofit.response

data class LoginStatus(
    val empLoginStatus: LoginStatusData
)
