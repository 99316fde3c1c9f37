/*
 * Wraps one list of TechnologiesMode entries in a single response object.
 */
package com.belrator.madibaemployee.retrofit.model

data class GetTechnologiesResData(
        val technologies: List<TechnologiesMode>
)
