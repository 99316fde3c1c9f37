/*
 * Holds a mutable list of year strings and two integer form-show settings.
 */
package com.belrator.madibaemployee.retrofit.model

data class GetConstantsResponseData(val year: MutableList<String>,
                                    val self_appraisal_form_show: Int,
                                    val peer_review_form_show: Int
)
