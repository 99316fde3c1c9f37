/*
 * Holds the single Message text returned for a password change.
 */
package com.belrator.madibaemployee.retrofit.model

data class ChangePasswordResponseData(val Message:String)
