/*
 * Wraps a list of BucketList entries under the bucketName property.
 */
package com.belrator.madibaemployee.retrofit.model

data class BucketListModel (val bucketName:List<BucketList>)
