/*
 * Carries a single msg string as the whole content of this response.
 */
package com.belrator.madibaemployee.retrofit.model

data class SubmitGoalResponseData(val msg: String)
