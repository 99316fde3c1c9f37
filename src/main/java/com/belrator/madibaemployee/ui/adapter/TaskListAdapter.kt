/*
 * Shows a list of TaskData rows in a RecyclerView, with one inflated task_list_adapter layout per
 * row. onCreateViewHolder builds a ViewHolder that looks up its views once. onBindViewHolder then
 * hands that holder the item at its position, and bind fills in the status, priority colours,
 * title, progress, assignees, description, deadline text and ticket number. A tap on a row's
 * clickable area is passed back through onListItemSelection with the tapped TaskData. The list
 * lives in mtaskList and is replaced either whole by setInfoList or one item at a time by
 * removeItem, and each of these tells the RecyclerView what changed.
 */
package com.belrator.madibaemployee.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.TaskData
import java.util.Locale
import kotlin.math.abs

/**
 * mContext is used only to resolve colours in bind, and listener receives row taps. mtaskList is
 * public and mutable, but assigning it directly does not notify the RecyclerView, so rows can show
 * old data until a notify call is made.
 */
class TaskListAdapter(
    private val mContext: Context,
    var mtaskList: List<TaskData>,
    private val listener: onListItemSelection
) : RecyclerView.Adapter<TaskListAdapter.ViewHolder>() {


    /**
     * The count is read from whichever list mtaskList currently holds, so it follows setInfoList
     * and removeItem at once.
     */
    override fun getItemCount(): Int {
        return mtaskList.size
    }

    override fun onBindViewHolder(p0: TaskListAdapter.ViewHolder, p1: Int) {

        p0.bind(mtaskList[p1])
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): TaskListAdapter.ViewHolder {
        // With attachToRoot set to false, the parent only supplies layout params, and the
        // RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(p0.context).inflate(R.layout.task_list_adapter, p0, false)
        return ViewHolder(view)
    }


    /**
     * The holder is inner so that it reads the adapter's current mtaskList, mContext and listener
     * whenever it binds or handles a click.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var txtTaskName: TextView
        var txtStatus: TextView
        var txtDescription: TextView
        var txtRemainingDays: TextView
        var txtTicketNo: TextView
        var imageAlert: ImageView
        var txtWorkingEmpName: TextView
        private var view: View
        val circular_progress: CircularProgressIndicator
        var indicator: View
        private var leftStatusBar: View


        init {
            txtTaskName = itemView.findViewById<View>(R.id.txtTaskName) as TextView
            txtStatus = itemView.findViewById<View>(R.id.txtStatus) as TextView
            txtDescription = itemView.findViewById<View>(R.id.txtDescription) as TextView
            txtRemainingDays = itemView.findViewById<View>(R.id.txtRemainingDays) as TextView
            txtTicketNo = itemView.findViewById<View>(R.id.txtTicketNo) as TextView
            imageAlert = itemView.findViewById(R.id.imageAlert)
            txtWorkingEmpName = itemView.findViewById(R.id.txtWorkingEmpName)
            view = itemView.findViewById(R.id.view)
            circular_progress = itemView.findViewById(R.id.circular_progress)
            indicator = itemView.findViewById(R.id.sunConstraints)
            leftStatusBar = itemView.findViewById(R.id.leftStatusBar)


            // The listener sits on the child with id view rather than on the whole itemView, so
            // taps outside that child are not reported. The item is looked up by adapterPosition
            // at tap time, so after removeItem or setInfoList the tap reports the item that is now
            // at that position.
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    listener.onListItemClick(mtaskList[adapterPosition])
                }
            })
        }

        @SuppressLint("SetTextI18n")
        fun bind(taskData: TaskData) {
            txtStatus.text = taskData.status

            try {
                // The checks are case-sensitive and run in order, with "Comp" matched anywhere in
                // the text first. "Completed" gives green and "In Progress" gives orange.
                // "Incomplete" has no capital "Comp", so its leading "In" makes it orange.
                // "Pending" falls through to colorPrimary.
                if (taskData.status.contains("Comp"))
                    txtStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.dark_green_2
                        )
                    )
                else if (taskData.status.startsWith("In")) {
                    txtStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.holo_orange
                        )
                    )
                } else {
                    txtStatus.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.colorPrimary
                        )
                    )
                }



                // Every branch sets the alert visibility, the indicator drawable and the bar
                // colour. Because holders are recycled, this keeps a row from carrying over the
                // previous task's priority look. "Low", "Medium" and "Urgent" are exact,
                // case-sensitive matches, so "low" falls to the last branch.
                if (taskData.priority.isNullOrEmpty()) {
                    imageAlert.visibility = View.GONE
                    indicator.setBackgroundResource(R.drawable.curved_right)
                    leftStatusBar.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.colorPrimary
                        )
                    )
                } else if (taskData.priority == "Low") {
                    imageAlert.visibility = View.GONE
                    indicator.setBackgroundResource(R.drawable.curved_right_green)
                    leftStatusBar.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.dark_green_2
                        )
                    )
                } else if (taskData.priority == "Medium") {
                    imageAlert.visibility = View.GONE
                    indicator.setBackgroundResource(R.drawable.curved_right_orange)
                    leftStatusBar.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.holo_orange
                        )
                    )
                } else if (taskData.priority == "Urgent") {
                    // "Urgent" is the only priority that shows the alert icon.
                    imageAlert.visibility = View.VISIBLE
                    indicator.setBackgroundResource(R.drawable.curved_right_red)
                    leftStatusBar.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.red
                        )
                    )
                } else if (taskData.priority.contains("Important")) {
                    imageAlert.visibility = View.GONE
                    indicator.setBackgroundResource(R.drawable.curved_right_red)
                    leftStatusBar.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.red
                        )
                    )
                } else {
                    imageAlert.visibility = View.GONE
                    indicator.setBackgroundResource(R.drawable.curved_right)
                    leftStatusBar.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.colorPrimary
                        )
                    )
                }


                txtTaskName.text = taskData.title
                circular_progress.setCurrentProgress(taskData.progress.toDouble())
                // The names are joined with commas and no spaces, so ["A","B","C"] becomes
                // "A,B,C". An empty employee_info shows no names.
                if (taskData.employee_info.size > 1) {
                    var employee_name: String = taskData.employee_info[0].employee_name

                    for (i in 1 until taskData.employee_info.size) {
                        employee_name =
                            employee_name + "," + taskData.employee_info[i].employee_name
                    }
                    txtWorkingEmpName.text = employee_name
                } else {
                    txtWorkingEmpName.text =
                        taskData.employee_info.firstOrNull()?.employee_name ?: ""
                }


                txtDescription.text = taskData.description

                val remaining_days = taskData.remaining_days

                // For example, remaining_days of -3 gives "Exceeded by 3 Days" in color_1, and 0
                // gives the last-day text in orange.
                if (taskData.remaining_days < 0) {
                    txtRemainingDays.text =
                        "Exceeded by " + abs(remaining_days) + " Days"
                    txtRemainingDays.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_1
                        )
                    )
                } else if (taskData.remaining_days == 0) {
                    txtRemainingDays.text = "Today is last day"
                    txtRemainingDays.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.holo_orange
                        )
                    )
                } else {
                    // For example, 5 gives "5  days remaining", with two spaces, and 1 gives "1
                    // days remaining".
                    txtRemainingDays.text =
                        "${abs(remaining_days)}  days remaining"
                    txtRemainingDays.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.colorPrimary
                        )
                    )
                }
                // A null ticket_no clears the ticket text.
                // Uppercasing follows the device locale; under Turkish, "i" becomes "İ".
                txtTicketNo.text =
                    taskData.ticket_no?.let { "#" + it.uppercase(Locale.getDefault()) } ?: ""

            } catch (e: Exception) {
                // An exception stops bind at the step that failed, and the error is only printed.
                // Views that come later in bind keep whatever they showed for the item the holder
                // was last bound to.
                e.printStackTrace()
            }
        }
    }

    /**
     * The screen that owns the adapter implements this callback to receive the TaskData of a
     * tapped row.
     */
    interface onListItemSelection {
        fun onListItemClick(empInfo: TaskData)
    }


    /**
     * position must be in 0 until size, or removeAt throws before any notify call. The list is
     * copied into a new mutable list, and notifyItemRemoved redraws only that row. Later items
     * shift down by one position.
     */
    fun removeItem(position: Int) {
        mtaskList = mtaskList.toMutableList().apply { removeAt(position) }
        notifyItemRemoved(position)
    }

    /**
     * The given list is stored as it is, not copied, and every visible row is rebound.
     */
    fun setInfoList(mTempList: List<TaskData>) {
        mtaskList = mTempList
        notifyDataSetChanged()
    }
}
