/*
 * Carries one project id together with its list of ProjectDocs entries.
 */
package com.belrator.madibaemployee.retrofit.model

data class GetDocsResponseData(
        val project_id: String,
        val projectDocumentsInfo: List<ProjectDocs>
)
