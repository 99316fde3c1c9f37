package com.belrator.madibaemployee.retrofit.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds one task record, with its assigned employees in employee_info, and can be sent through a
 * Parcel so it can be passed between Android components; the data class compares, copies and
 * prints all 25 constructor properties.
 */
data class TaskData(
    val id : Int,
    val ticket_no : String,
    val project_id : Int,
    val task_priority_id :Int,
    val task_type_id : Int,
    val task_status_id : Int,
    val task_bucket_id : Int,
    val task_type : String,
    val project_name : String,
    val title : String,
    val description : String,
    val estimated_time : Int,
    val actual_time : Int,
    val progress : String,
    val priority : String,
    val state : String,
    val status : String,
    val bucket_name : String,
    val start_date : String,
    val due_date : String,
    val created_at : String,
    val updated_at : String,
    val other: String,
    val employee_info : ArrayList<EmpInfo>,
    val remaining_days : Int
) : Parcelable  {
    /**
     * Rebuilds a task by reading values in exactly the order writeToParcel writes them;
     * reordering, adding or removing a field on only one side shifts every later read onto the
     * wrong value. Each readString()!! throws if the Parcel holds a null string at that position.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.createTypedArrayList(EmpInfo.CREATOR)!!,
        source.readInt()
    ) {
    }

    /**
     * Zero means the Parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    // Blank strings are written as a single space.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (id.toString().isNullOrBlank()) 0  else id)
        // Because a blank value is replaced by a space, no null is ever written here for the
        // constructor's readString()!! to reject, but an empty ticket_no comes back as " " rather
        // than "" after a round trip; the same holds for every string field below.
        dest.writeString(if (ticket_no.isNullOrBlank()) " "  else ticket_no)
        dest.writeInt(if (project_id.toString().isNullOrBlank()) 0  else project_id)
        dest.writeInt(if (task_priority_id.toString().isNullOrBlank()) 0  else task_priority_id)
        dest.writeInt(if (task_type_id.toString().isNullOrBlank()) 0  else task_type_id)
        dest.writeInt(if (task_status_id.toString().isNullOrBlank()) 0  else task_status_id)
        dest.writeInt(if (task_bucket_id.toString().isNullOrBlank()) 0  else task_bucket_id)
        dest.writeString(if (task_type.isNullOrBlank()) " "  else task_type )
        dest.writeString(if (project_name.isNullOrBlank()) " "  else project_name)
        dest.writeString(if (title.isNullOrBlank()) " "  else title)
        dest.writeString(if (description.isNullOrBlank()) " "  else description)
        dest.writeInt(if (estimated_time.toString().isNullOrBlank()) 0  else estimated_time)
        dest.writeInt(if (actual_time.toString().isNullOrBlank()) 0  else actual_time)
        dest.writeString(if (progress.isNullOrBlank()) " "  else progress)
        dest.writeString(if (priority.isNullOrBlank()) " "  else priority)
        dest.writeString(if (state.isNullOrBlank()) " "  else state)
        dest.writeString(if (status.isNullOrBlank()) " "  else status)
        dest.writeString(if (bucket_name.isNullOrBlank()) " "  else bucket_name)
        dest.writeString(if (start_date.isNullOrBlank()) " "  else start_date)
        dest.writeString(if (due_date.isNullOrBlank()) " "  else due_date)
        dest.writeString(if (created_at.isNullOrBlank()) " "  else created_at)
        dest.writeString(if (updated_at.isNullOrBlank()) " "  else updated_at)
        dest.writeString(if (other.isNullOrBlank()) " "  else other)
        // The list is written with EmpInfo's own parcel format, and the constructor reads it back
        // with EmpInfo.CREATOR at this same position.
        dest.writeTypedList(employee_info)
        // Written last to match the final readInt() in the Parcel constructor.
        dest.writeInt(if (remaining_days.toString().isNullOrBlank()) 0  else remaining_days)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskData> = object : Parcelable.Creator<TaskData> {
            override fun createFromParcel(source: Parcel): TaskData = TaskData(source)
            // Returns an array of the requested size with every slot null, for the caller to fill.
            override fun newArray(size: Int): Array<TaskData?> = arrayOfNulls(size)
        }
    }


}
