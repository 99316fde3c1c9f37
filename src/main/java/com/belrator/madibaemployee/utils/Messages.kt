package com.belrator.madibaemployee.utils

/**
 * Messages shown to the user when a request fails. Each text is a constant (Messages.x) and also
 * has a getter (Messages.getX()).
 */
object Messages {

    const val responseFailed = "Something went wrong, please try again"

    const val failTosubmit = "Failed to submit, please try again"

    const val checkEmailId = "Please check your email id"

    @JvmStatic
    fun getResponseFailed(): String = responseFailed

    @JvmStatic
    fun getFailTosubmit(): String = failTosubmit

    @JvmStatic
    fun getCheckEmailId(): String = checkEmailId
}
