/*
 * Bundles a login reply: user info, role types and a message.
 */
package com.belrator.madibaemployee.retrofit.model

data class LoginResponseData(
    val userInfo: UserInfo,
    val roleType: ArrayList<RoleType>,
    val message: String
)
