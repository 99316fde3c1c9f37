/*
 * Top-level reply pairing a status flag with the wrapped login-record list.
 */
package com.belrator.madibaemployee.retrofit.response

data class EmpLoginDetailsResponse(val responseStatus: Boolean, val responseData: EmpLoginDetailsData)
