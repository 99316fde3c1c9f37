/*
 * Shows a list of employee login and logout records, one row per EmpLoginDetails.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder hands the record at that
 * position to ViewHolder.bind. bind fills the row's text, colors and click listeners. It parses
 * the stored timestamps with dateFormat2 and displays them through mForrmat. setInfoList swaps in
 * a new list and redraws every row, and clicks on a row are passed back through onItemSelection.
 */
package com.belrator.madibaemployee.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.response.EmpLoginDetails
import java.text.DateFormat
import java.text.SimpleDateFormat

class EmployeeLoginDetailsAdapter(
    context: Context,
    tempList: List<EmpLoginDetails>,
    private val listener: onItemSelection,
    val userType: String,

) : RecyclerView.Adapter<EmployeeLoginDetailsAdapter.ViewHolder>() {

    private val mContext: Context = context
    var mTempList: List<EmpLoginDetails> = tempList

    /**
     * Display pattern with a 12-hour clock and AM/PM marker, so a stored time of 14:05:00 is shown
     * as 02:05 PM. No locale is given, so month names and the marker follow the device's default
     * locale.
     */
    val mForrmat = SimpleDateFormat("dd MMM yy, hh:mm a")
    /**
     * Input pattern for every timestamp field. A non-empty value that does not start with this
     * layout makes parse throw, and the catch in bind handles it.
     */
    val dateFormat2: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    override fun getItemCount(): Int = mTempList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(mTempList[position])

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder {
        val view = LayoutInflater.from(p0.context).inflate(R.layout.adapter_emp_log_in_out_details_new, p0, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var txtEmpName: TextView = itemView.findViewById(R.id.txtName)
        private val txtLoginTime: TextView = itemView.findViewById(R.id.txtLoginTime)
        private var txtLogOutTime: TextView = itemView.findViewById(R.id.txtLogOutTime)
        private var txtTotalHours: TextView = itemView.findViewById(R.id.txtTotalHrs)
        private var txtActualLoginTime: TextView = itemView.findViewById(R.id.txtActualLoginTime)
        private var txtActualLogOutTime: TextView = itemView.findViewById(R.id.txtActualLogOutTime)
        private var mConstraints: View = itemView.findViewById(R.id.mConstraints)
        private var imageDetails: ImageView = itemView.findViewById(R.id.imageDetails)

        fun bind(objModel: EmpLoginDetails) {
            // Total hours are shown as "<total_hours> hrs" only when both login and logout are
            // non-empty, otherwise "0 hrs". Any exception in this block, such as a failed parse,
            // skips all the steps after it for this row and only prints the stack trace.
            try {
                //setData
                txtTotalHours.text =
                    if (objModel.login_date_time != "" && objModel.logout_date_time != "") "${objModel.total_hours} hrs"
                    else "0 hrs"
                txtEmpName.text = objModel.employee_name
                // Both branches set the text color because view holders are reused. Without the
                // reset, a red "Not Added" from an earlier record would carry over to a row that
                // has a real time.
                if (objModel.login_date_time == "") {
                    txtLoginTime.text = "Not Added"
                    txtLoginTime.setTextColor(Color.RED)
                }
                else {
                        txtLoginTime.setTextColor(Color.BLACK)
                        val date = dateFormat2.parse(objModel.login_date_time)
                        txtLoginTime.text = mForrmat.format(date)

                    }
                // A missing logout marks the field red and makes it enabled and clickable. A
                // present logout turns both off. Both states are written every time so a reused
                // row never keeps the previous record's state.
                if (objModel.logout_date_time == "") {
                    txtLogOutTime.text = "Not Added"
                    txtLogOutTime.setTextColor(Color.RED)
                    txtLogOutTime.isEnabled = true
                    txtLogOutTime.isClickable = true
                }
                else {
                        txtLogOutTime.setTextColor(Color.BLACK)
                        val date = dateFormat2.parse(objModel.logout_date_time)
                        txtLogOutTime.text = mForrmat.format(date)
                        txtLogOutTime.isEnabled = false
                        txtLogOutTime.isClickable = false
                    }

                // Empty actual times are cleared to an empty string, with no "Not Added" marker
                // and no color change, unlike the planned times above.
                if (objModel.actual_login_date_time == "") txtActualLoginTime.text = ""
                else {
                    val date = dateFormat2.parse(objModel.actual_login_date_time)
                    txtActualLoginTime.text = mForrmat.format(date)
                }
                if (objModel.actual_logout_date_time == "") txtActualLogOutTime.text = ""
                else {
                    val date = dateFormat2.parse(objModel.actual_logout_date_time)
                    txtActualLogOutTime.text = mForrmat.format(date)
                }
                /**
                 * click handling
                 */
                mConstraints.setOnClickListener {
                    // Listeners are set again on every bind so the lambda captures the record now
                    // shown in this row, not one bound earlier.
                    listener.onItemClick(objModel)
                }
                // The details image gives the same onItemClick callback as the whole row.
                imageDetails.setOnClickListener {
                    listener.onItemClick(objModel)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, which rebinds every visible row
     * with no per-item diffing. mTempList is read by both getItemCount and onBindViewHolder, so
     * both see the new list.
     */
    fun setInfoList(tempList: List<EmpLoginDetails>) {
        this@EmployeeLoginDetailsAdapter.mTempList = tempList
        notifyDataSetChanged()
    }

    /**
     * Callback contract supplied by the screen that hosts the list. The row and image clicks above
     * report through onItemClick.
     */
    interface onItemSelection {
        fun onItemClick(objModel: EmpLoginDetails)
        fun onClickShowDetails(objModel: EmpLoginDetails)
    }
}
