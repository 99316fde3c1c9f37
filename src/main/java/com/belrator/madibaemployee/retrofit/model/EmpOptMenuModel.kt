/*
 * Pairs an option name with two integer values, optionImage and flag.
 */
package com.belrator.madibaemployee.retrofit.model

data class EmpOptMenuModel (val optionName: String, val optionImage: Int, val flag: Int)
