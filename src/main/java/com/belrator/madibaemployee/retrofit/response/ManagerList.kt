/*
 * One manager entry: an integer ID paired with a name string.
 */
package com.belrator.madibaemployee.retrofit.response

data class ManagerList(
    val manager_id: Int,
    val manager_name: String
)
