/*
 * Carries one employee's login and logout record (ids, timestamps, coordinates, locations, hours
 * and task) and lets Android pass it between components as a Parcelable. writeToParcel flattens
 * the properties into a Parcel, and CREATOR rebuilds an instance through the Parcel constructor.
 * Both sides depend on the same fixed order of ints and strings, so any change to the property
 * list must be made in both places.
 */
package com.belrator.madibaemployee.retrofit.response

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * The lint check is suppressed because CREATOR is written by hand in the companion object below.
 */
@SuppressLint("ParcelCreator")
data class EmpLoginDetails(
    val login_id: Int,
    val employee_name:String?,
    val id: Int,
    val emp_id: Int,
    val login_date_time: String?,
    val logout_date_time: String?,
    val login_latitude: String?,
    val login_longitude: String?,
    val logout_latitude: String?,
    val logout_longitude: String?,
    val login_location: String?,
    val logout_location: String?,
    val login_flag: Int,
    val actual_login_date_time: String?,
    val actual_logout_date_time: String?,
    val total_hours: String?,
    val to_do_task: String?,
    val task_status: String?
) : Parcelable {
    /**
     * Reads values in the order writeToParcel writes them: one int, one string, two ints, eight
     * strings, one int, then five strings. Any mismatch shifts every later value into the wrong
     * property.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )


    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    // Blank or missing strings are written as a single space, so they come back as " " rather than null
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if(login_id.toString().isNullOrBlank()) 0 else login_id)
            // Because of the space substitution, fields of a record that crossed a Parcel should
            // be tested with isBlank rather than a null check.
            writeString(if(employee_name.isNullOrBlank()) " " else employee_name)
            writeInt(if(id.toString().isNullOrBlank()) 0 else id)
            writeInt(if(emp_id.toString().isNullOrBlank()) 0 else emp_id)
            writeString(if(login_date_time.isNullOrBlank()) " " else login_date_time)
            writeString(if(logout_date_time.isNullOrBlank()) " " else logout_date_time)
            writeString(if(login_latitude.isNullOrBlank()) " " else login_latitude)
            writeString(if(login_longitude.isNullOrBlank()) " " else login_longitude)
            writeString(if(logout_latitude.isNullOrBlank()) " " else logout_latitude)
            writeString(if(logout_longitude.isNullOrBlank()) " " else logout_longitude)
            writeString(if(login_location.isNullOrBlank()) " " else login_location)
            writeString(if(logout_location.isNullOrBlank()) " " else logout_location)
            // login_flag sits between logout_location and actual_login_date_time, matching the
            // lone readInt near the end of the constructor.
            writeInt(if(login_flag.toString().isNullOrBlank()) 0 else login_flag)
            writeString(if(actual_login_date_time.isNullOrBlank()) " " else actual_login_date_time)
            writeString(if(actual_logout_date_time.isNullOrBlank()) " " else actual_logout_date_time)
            writeString(if(total_hours.isNullOrBlank()) " " else total_hours)
            writeString(if(to_do_task.isNullOrBlank()) " " else to_do_task)
            writeString(if(task_status.isNullOrBlank()) " " else task_status)

        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmpLoginDetails> = object : Parcelable.Creator<EmpLoginDetails> {
            override fun createFromParcel(source: Parcel): EmpLoginDetails = EmpLoginDetails(source)
            override fun newArray(size: Int): Array<EmpLoginDetails?> = arrayOfNulls(size)
        }
    }
}
