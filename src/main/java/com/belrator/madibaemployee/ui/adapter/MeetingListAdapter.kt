/*
 * Shows a list of employee meetings in a RecyclerView, one card per EmpMeetingList with venue,
 * title, date and time, plus a row per attendee drawn from the comma-separated meeting_emp string.
 * onCreateViewHolder inflates the card, onBindViewHolder hands the item at that position to
 * ViewHolder.bind, and a tap on the card reports the item back through onListItemSelection.
 * setEmpInfoList swaps the whole backing list.
 */
package com.belrator.madibaemployee.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.response.EmpMeetingList

class MeetingListAdapter(
    context: Context,
    empInfoList: ArrayList<EmpMeetingList>,
    private val listener: onListItemSelection
) :
    RecyclerView.Adapter<MeetingListAdapter.ViewHolder>() {
    private val mContext = context
    private var mEmpInfoList: List<EmpMeetingList> = empInfoList


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val txtLocation: TextView = itemView.findViewById(R.id.txtLocation)
        private val txtMeetingName: TextView = itemView.findViewById(R.id.txtMeetingName)
        private val txtDate: TextView = itemView.findViewById(R.id.txtDate)
        private val txtMeetingTime: TextView = itemView.findViewById(R.id.txtMeetingTime)
        val layEmpList: LinearLayout = itemView.findViewById(R.id.layEmpList)
        private val view: View = itemView.findViewById(R.id.mainContraint)


        /**
         * The click handler reads mEmpInfoList at tap time using the holder's current
         * adapterPosition, so after setEmpInfoList a tap reports the item from the new list.
         */
        init {
            view.setOnClickListener {
                listener.onListItemClick(mEmpInfoList[adapterPosition])
            }
        }

        fun bind(obj: EmpMeetingList) {
            txtLocation.text = obj.meeting_venue
            txtMeetingName.text = obj.meeting_title
            txtDate.text = obj.meeting_date
            txtMeetingTime.text = obj.meeting_time
            try {
                // Splitting on commas gives one name per element; an empty string still yields one
                // empty element, so one row is added.
                var strNames=obj.meeting_emp.split(",")
                // Holders are recycled, so rows left from the previously bound meeting must be
                // cleared first, or they would pile up on each rebind.
                layEmpList.removeAllViews()
                // At most three employee rows are shown
                if (strNames.size>2){
                    // Three or more names inflate exactly three rows, so "A,B,C,D" gives three;
                    // two or fewer give one row each, so "A,B" gives two.
                    for (i in 1..3){
                        val rowView: View = LayoutInflater.from(mContext)
                            .inflate(R.layout.emp_custom_lyout,null)
                        layEmpList.addView(rowView)
                    }
                }else{
                    for (i in strNames.indices){
                        val rowView: View = LayoutInflater.from(mContext)
                            .inflate(R.layout.emp_custom_lyout,null)
                        layEmpList.addView(rowView)
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    interface onListItemSelection {
        fun onListItemClick(empInfo: EmpMeetingList)
    }


    override fun getItemCount(): Int = mEmpInfoList.size


    override fun onBindViewHolder(p0: ViewHolder, p1: Int) =
        p0.bind(mEmpInfoList[p1])


    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder {
        val item = LayoutInflater.from(p0.context).inflate(R.layout.meeting_list_adapter, p0, false)
        return ViewHolder(item)
    }


    /**
     * Replaces the list reference and redraws every row; the old list itself is not modified.
     */
    fun setEmpInfoList(empInfoList: List<EmpMeetingList>) {
        mEmpInfoList = empInfoList
        notifyDataSetChanged()
    }
}
