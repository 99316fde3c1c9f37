/*
 * Holds one mutable ArrayList of AllProjectListModel entries under projectData.
 */
package com.belrator.madibaemployee.retrofit.response

import com.belrator.madibaemployee.retrofit.model.AllProjectListModel

data class ProjectData(
    val projectData: ArrayList<AllProjectListModel>
)
