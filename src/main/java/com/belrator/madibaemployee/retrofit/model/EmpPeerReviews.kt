/*
 * Carries one peer review as five strings, so the rating is text rather than a number.
 */
package com.belrator.madibaemployee.retrofit.model

data class EmpPeerReviews (val review_by_id: String,
                           val review_by: String,
                           val goal_name: String,
                           val employee_rating: String,
                           val employee_comment: String)
