/*
 * Holds one notification record as plain fields; ids and sent_date stay as String, while is_active
 * is an Int.
 */
package com.belrator.madibaemployee.retrofit.model

data class Notifications(val id:Int,val emp_id:String,val notification:String,val sent_date:String,val is_active:Int)
