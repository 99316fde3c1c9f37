/*
 * Holds one client's id, name, country, location and two logo strings.
 */
package com.belrator.madibaemployee.retrofit.model

data class ClientInfoModel (
    val id : Int,
    val client_name: String,
    val country :String,
    val location: String,
    val logo : String,
    val client_logo : String)
