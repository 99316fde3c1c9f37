/*
 * Carries one employee record between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel writes the eleven fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. Any new field must go in at the same position in
 * both.
 */
package com.belrator.madibaemployee.retrofit.model

import android.os.Parcel
import android.os.Parcelable

data class AllEmpInfoData(
    val id: Int,
    val employee_id: Int,
    val firstname: String?,
    val lastname: String?,
    val email: String?,
    val telephone: String?,
    val organisation: String?,
    val manager_id: Int,
    val role_id: Int,
    val role_name: String?,
    val manager_name: String

):Parcelable {
    /**
     * Reads ints and strings in exactly the order writeToParcel wrote them. The !! holds for
     * parcels written by this class, because writeToParcel never writes a null string.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (id.toString().isBlank()) 0 else id)
        writeInt(if (employee_id.toString().isBlank()) 0 else employee_id)
        // Null or blank text is written as a single space, so a null firstname comes back as " "
        // after a round trip.
        writeString(if (firstname.isNullOrBlank()) " " else firstname)
        writeString(if (lastname.isNullOrBlank()) " " else lastname)
        writeString(if (email.isNullOrBlank()) " " else email)
        writeString(if (telephone.isNullOrBlank()) " " else telephone)
        writeString(if (organisation.isNullOrBlank()) " " else organisation)
        writeInt(if(manager_id.toString().isBlank()) 0 else manager_id)
        writeInt(if (role_id.toString().isBlank()) 0 else role_id)
        writeString(if(role_name.isNullOrBlank()) " " else role_name)
        // The cast lets isNullOrBlank run on a field declared non-null.
        writeString(if((manager_name as String?).isNullOrBlank()) " " else manager_name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllEmpInfoData> = object : Parcelable.Creator<AllEmpInfoData> {
            override fun createFromParcel(source: Parcel): AllEmpInfoData = AllEmpInfoData(source)
            override fun newArray(size: Int): Array<AllEmpInfoData?> = arrayOfNulls(size)
        }
    }
}
