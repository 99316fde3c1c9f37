/*
 * Carries an id, a Message and loginDateTime, all typed as String.
 */
package com.belrator.madibaemployee.retrofit.response

data class ResponseDataa(
    val id: String,
    val Message: String,
    val loginDateTime: String
)
