/*
 * Wraps a list of ManagerList entries under the managerInfo field.
 */
package com.belrator.madibaemployee.retrofit.response

data class ManagerInfo(
    val managerInfo: List<ManagerList>
)
