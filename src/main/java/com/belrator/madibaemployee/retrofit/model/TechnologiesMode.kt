package com.belrator.madibaemployee.retrofit.model

/**
 * Holds an id and a name, with no is_active flag. isSelected is the picker's tick, kept outside
 * the constructor so that equality stays by id and name.
 */
data class TechnologiesMode(
    val id: Int,
    val technology: String
) {
    var isSelected = false
}
