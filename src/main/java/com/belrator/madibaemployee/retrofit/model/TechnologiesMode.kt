package com.belrator.madibaemployee.retrofit.model

/**
 * Holds only an id and a name, with no is_active flag.
 */
data class TechnologiesMode(
    val id: Int,
    val technology: String
)
