/*
 * Holds the list of login and logout records carried inside a response.
 */
package com.belrator.madibaemployee.retrofit.response

data class EmpLoginDetailsData(val empLoginLogoutDetails: List<EmpLoginDetails>)
