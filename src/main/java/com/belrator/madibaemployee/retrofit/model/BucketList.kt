/*
 * Holds one bucket's id, name and integer is_active value.
 */
package com.belrator.madibaemployee.retrofit.model

data class BucketList(
    val id:Int,
    val bucket_name:String,
    val is_active:Int
)
