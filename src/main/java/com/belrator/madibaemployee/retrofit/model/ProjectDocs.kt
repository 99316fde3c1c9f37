/*
 * Holds one document's Int id, its name and its document_file string as plain values.
 */
package com.belrator.madibaemployee.retrofit.model

data class ProjectDocs(val id:Int,val document_name:String,val document_file:String)
