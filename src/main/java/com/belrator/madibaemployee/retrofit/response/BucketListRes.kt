/*
 * Pairs a boolean status flag with a BucketListModel payload; neither may be null.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.BucketListModel

data class BucketListRes(
    val responseStatus: Boolean,
    val responseData: BucketListModel
)
