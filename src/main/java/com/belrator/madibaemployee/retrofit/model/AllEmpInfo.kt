/*
 * Wraps the employee info list, which Gson reads from the JSON key empInfo.
 */
package com.belrator.madibaemployee.retrofit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AllEmpInfo(
    @Expose
    @SerializedName("empInfo")
    val empInfo: List<AllEmpInfoData>
)
