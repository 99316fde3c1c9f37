/*
 * Wraps a list of client records under a single clientInfo field.
 */
package com.belrator.madibaemployee.retrofit.model

data class ClientInfoResponseData (
    val clientInfo : List<ClientInfoModel>
)
