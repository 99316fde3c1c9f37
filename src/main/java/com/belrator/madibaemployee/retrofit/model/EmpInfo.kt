/*
 * Carries one employee record and lets Android pass it between components by flattening it into a
 * Parcel. writeToParcel writes twelve fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. Any added, removed or reordered field must therefore change both
 * together. CREATOR is the entry point the framework uses to rebuild instances through that
 * constructor.
 */
package com.belrator.madibaemployee.retrofit.model

import android.os.Parcel
import android.os.Parcelable

data class EmpInfo (val employee_id : Int, val firstname : String, val lastname : String, val email : String,
                    val appraisal : Int, val employee_name : String, val emp_name : String,
                    val emp_id : Int, var isSelected:Boolean, var permissions: String, var permission_id: String,
                    var emp_shift: String) : Parcelable {
    /**
     * Every string read uses !!; because writeToParcel writes a space instead of a blank string, a
     * parcel it wrote never yields null here.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        1 == source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    // Blank strings are written as a single space
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(with(employee_id.toString()) {if (isNullOrBlank()) 0 else employee_id})
        dest.writeString(with(firstname) {if (isNullOrBlank()) " " else firstname})
        dest.writeString(with(lastname) {if (isNullOrBlank()) " " else lastname})
        dest.writeString(with(email) {if (isNullOrBlank()) " " else email})
        dest.writeInt(with(appraisal.toString()) {if (isNullOrBlank()) 0 else appraisal})
        dest.writeString(with(employee_name) {if (isNullOrBlank()) " " else employee_name})
        dest.writeString(with(emp_name) {if (isNullOrBlank()) " " else emp_name})
        dest.writeInt(with(emp_id.toString()) {if (isNullOrBlank()) 0 else emp_id})
        // The Boolean is stored as 1 or 0; the constructor treats only 1 as true.
        dest.writeInt((if(isSelected) 1 else 0))
        dest.writeString(with(permissions) {if (isNullOrBlank()) " " else permissions})
        dest.writeString(with(permission_id) {if (isNullOrBlank()) " " else permission_id})
        dest.writeString(with(emp_shift) {if (isNullOrBlank()) " " else emp_shift})

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmpInfo> = object : Parcelable.Creator<EmpInfo> {
            override fun createFromParcel(source: Parcel): EmpInfo {
                return EmpInfo(source)
            }

            override fun newArray(size: Int): Array<EmpInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
