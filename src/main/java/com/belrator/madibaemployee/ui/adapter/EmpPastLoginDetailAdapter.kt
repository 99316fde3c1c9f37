/*
 * Lists an employee's past login sessions, showing the login time, the logout time and the total
 * hours for each. Timestamps arrive as strings in the dateFormat2 pattern and are re-shown through
 * forrmat. An empty string marks a missing time, which appears as red "Not Added". setInfoList
 * replaces the list and redraws it, and bind attaches two per-row click handlers that pass the
 * bound EmpLoginDetails to the listener.
 */
package com.belrator.madibaemployee.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.response.EmpLoginDetails
import java.text.DateFormat
import java.text.SimpleDateFormat

/**
 * Adapter for login-session rows. Tapping the row's container triggers onDetailsClick, and tapping
 * the task link triggers onItemClick.
 */
class EmpPastLoginDetailAdapter(
    private val mContext: Context,
    tempList: List<EmpLoginDetails>,
    private val listener: onItemSelection
) :
    RecyclerView.Adapter<EmpPastLoginDetailAdapter.ViewHolder>() {
    /**
     * Output pattern: two-digit day, short month name, two-digit year, then 12-hour time with an
     * AM/PM marker.
     */
    @SuppressLint("SimpleDateFormat")
    val forrmat = SimpleDateFormat("dd MMM yy, hh:mm a")
    /**
     * Input pattern the server strings must match: a 24-hour clock with seconds.
     */
    val dateFormat2: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Public and mutable, so the list can also be replaced without notifying the adapter;
     * setInfoList is the route that triggers a redraw.
     */
    var mTempList: List<EmpLoginDetails> = tempList

    override fun getItemCount(): Int {
        return mTempList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mTempList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.employee_past_login_adapter,
            parent,
            false
        )
        return ViewHolder(view)
    }

    fun setInfoList(tempList: List<EmpLoginDetails>) {
        mTempList = tempList
        this.notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtLoginTime = itemView.findViewById<TextView>(
            R.id.txtLoginTime
        )
        private val txtLogOutTime = itemView.findViewById<TextView>(
            R.id.txtLogOutTime
        )
        private val txtTotalHours: TextView = itemView.findViewById(
            R.id.txtTotalHrs
        )
        private val mConstraints: View = itemView.findViewById(
            R.id.mConstraints
        )
        private val txtViewTask: TextView = itemView.findViewById(
            R.id.txtViewTask
        )

        fun bind(objModel: EmpLoginDetails) {
            try {
                // The hours text is total_hours as received, with " hrs" appended. It is not
                // computed from the two times, and it is shown only when both times are present.
                if (objModel.login_date_time != ""
                    && objModel.logout_date_time != ""
                ) {
                    txtTotalHours.text = objModel.total_hours + " hrs"
                } else {
                    txtTotalHours.text = "0 hrs"
                }
                // Text color is set in both branches because holders are recycled, and a red "Not
                // Added" row reused for a present time would otherwise stay red.
                if (objModel.login_date_time == "") {
                    txtLoginTime.text = "Not Added"
                    txtLoginTime.setTextColor(Color.RED)
                } else {
                    txtLoginTime.setTextColor(Color.BLACK)
                    // A string that does not match dateFormat2 throws ParseException. The catch at
                    // the end prints it, and the rest of bind, including the click setup below, is
                    // skipped for this row.
                    val date =
                        dateFormat2.parse(objModel.login_date_time);
                    txtLoginTime.text = forrmat.format(date)
                }

                if (objModel.logout_date_time == "") {
                    txtLogOutTime.text = "Not Added"
                    txtLogOutTime.setTextColor(Color.RED)
                } else {
                    txtLogOutTime.setTextColor(Color.BLACK)
                    txtLogOutTime.text = objModel.logout_date_time
                    val date =
                        dateFormat2.parse(objModel.logout_date_time);
                    txtLogOutTime.text = forrmat.format(date)

                }


                // Listeners are set in bind rather than once per holder, so each one captures this
                // bind's objModel, and rebinding replaces them.
                mConstraints.setOnClickListener {
                    listener.onDetailsClick(objModel)
                }
                txtViewTask.setOnClickListener {
                    listener.onItemClick(objModel)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Both callbacks receive the whole EmpLoginDetails of the tapped row.
     */
    interface onItemSelection {
        fun onItemClick(objModel: EmpLoginDetails)
        fun onDetailsClick(objModel: EmpLoginDetails)
    }
}
