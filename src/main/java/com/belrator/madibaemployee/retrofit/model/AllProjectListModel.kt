/*
 * Carries one project record across Android components as a Parcelable, and all fourteen of its
 * fields are non-null. The write order in writeToParcel and the read order in the Parcel
 * constructor must match field by field, or strings and ints land in the wrong properties.
 */
package com.belrator.madibaemployee.retrofit.model

import android.os.Parcel
import android.os.Parcelable

/**
 * This is a plain class, not a data class, so equals compares identity and two copies of the same
 * project are not equal.
 */
class AllProjectListModel(
    val id:Int,
    val name:String,
    val type:String,
    val type_id:Int,
    val client_name:String,
    val client_id:Int,
    val deadline:String,
    val start_date:String,
    val description:String,
    val technologies:String,
    val shift:String,
    val status:String,
    val project_logo:String,
    val employee_permission:String
): Parcelable {
    /**
     * Mirrors writeToParcel in this order: int, string, string, int, string, int, then eight
     * strings.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readString()!!,
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents()=0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (id.toString().isBlank()) 0 else id)
        // Blank strings are written as a single space, so an empty description "" is read back as
        // " ", not as an empty string.
        writeString(if(name.isBlank()) " " else name)
        writeString(if(type.isBlank()) " " else type)
        writeInt(if (type_id.toString().isBlank()) 0 else type_id)
        writeString(if (client_name.isBlank()) " " else client_name)
        writeInt(if (client_id.toString().isBlank()) 0 else client_id)
        writeString(if (deadline.isBlank()) " " else deadline)
        writeString(if(start_date.isBlank()) " " else start_date)
        writeString(if (description.isBlank()) " " else description)
        writeString(if(technologies.isBlank()) " " else technologies)
        writeString(if (shift.isBlank()) " " else shift)
        writeString(if(status.isBlank()) " " else status)
        writeString(if (project_logo.isBlank()) " " else project_logo)
        writeString(if(employee_permission.isBlank()) " " else employee_permission)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllProjectListModel> = object : Parcelable.Creator<AllProjectListModel> {
            override fun createFromParcel(source: Parcel): AllProjectListModel = AllProjectListModel(source)
            override fun newArray(size: Int): Array<AllProjectListModel?> = arrayOfNulls(size)
        }
    }
}
