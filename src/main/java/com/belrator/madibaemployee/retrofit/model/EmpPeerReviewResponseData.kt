/*
 * Wraps a java.util.ArrayList of EmpPeerReviews records as one response.
 */
package com.belrator.madibaemployee.retrofit.model

import java.util.ArrayList

data class EmpPeerReviewResponseData(val employeePeerReviews: ArrayList<EmpPeerReviews>)
