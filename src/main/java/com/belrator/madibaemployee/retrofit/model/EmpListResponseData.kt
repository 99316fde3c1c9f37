/*
 * Holds an employee list response: a message plus two separate lists of EmpInfo.
 */
package com.belrator.madibaemployee.retrofit.model

data class EmpListResponseData (val empInfo: List<EmpInfo>,
                                val message : String,
                                val employee_info: List<EmpInfo>)
