/*
 * Shows employees with checkboxes in a RecyclerView so several can be chosen. Each EmpInfo's
 * isSelected flag holds the choice. The checkbox listener writes that flag and reports the
 * employee id through onCLick or onRemoveClick, and bind sets the checkbox from the flag, so
 * selections survive view recycling. A tap on the card goes to onListItemClick, and setEmpInfoList
 * replaces the list and redraws every row.
 */
package com.belrator.madibaemployee.ui.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.EmpInfo
import com.belrator.madibaemployee.utils.Utils
import kotlin.random.Random

class SearchFilterAdapter(
    context: Context,
    empInfoList: List<EmpInfo>,
    listener: onListItemSelection
) :
    RecyclerView.Adapter<SearchFilterAdapter.ViewHolder>() {

    private val mContext: Context = context
    private val listener: onListItemSelection = listener
    private var mEmpInfoList: List<EmpInfo> = empInfoList


    override fun getItemCount(): Int {
        return mEmpInfoList.size
    }

    override fun onBindViewHolder(p0: ViewHolder, p1: Int) {
        p0.bind(mEmpInfoList[p1])
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder {
        val view = LayoutInflater.from(p0.context)
            .inflate(R.layout.search_filter_adapter, p0, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var txtEmpName: TextView = itemView.findViewById(R.id.txt_emp_name) as TextView
        private var txtEmpId: TextView = itemView.findViewById(R.id.txt_emp_id) as TextView
        private var txtInitial: TextView = itemView.findViewById(R.id.txt_initial) as TextView
        private var view: View = itemView.findViewById(R.id.card_view)
        var checkbox: CheckBox = itemView.findViewById(R.id.checkbox) as CheckBox

        init {
            view.setOnClickListener {
                listener.onListItemClick(mEmpInfoList[adapterPosition])
            }
            // The early return when isSelected already equals the new state keeps bind-driven
            // changes from reaching the listener, so only a real toggle reports. Example: an item
            // with isSelected false that the user checks calls onCLick(employee_id) and then sets
            // isSelected to true.
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (mEmpInfoList[adapterPosition].isSelected == isChecked) return@setOnCheckedChangeListener
                if (isChecked) {
                    listener.onCLick(mEmpInfoList[adapterPosition].employee_id)
                    // The flag is set on the EmpInfo object taken from the passed-in list itself.
                    mEmpInfoList[adapterPosition].isSelected = true
                } else {
                    listener.onRemoveClick(mEmpInfoList[adapterPosition].employee_id)
                    mEmpInfoList[adapterPosition].isSelected = false
                }
            }
        }


        fun bind(empInfo: EmpInfo) {
            txtEmpName.text = "${empInfo.firstname} ${empInfo.lastname}"
            txtEmpId.text = empInfo.employee_id.toString()
            txtInitial.text = "${empInfo.firstname.take(1)}${empInfo.lastname.take(1)}"
            // Requires the txt_initial background to be a GradientDrawable, otherwise the cast
            // throws.
            val unwrappedDrawable = txtInitial.background as GradientDrawable
            // Random background colour for the initials badge
            val random = Random.nextInt(0, 15)
            unwrappedDrawable.setColor(ContextCompat.getColor(mContext, Utils.getColors()[random]))

            // Assigning isChecked runs the listener from init whenever the value differs from the
            // recycled view's; the listener skips onCLick and onRemoveClick when the value matches
            // isSelected, as it does here.
            checkbox.isChecked = empInfo.isSelected

        }
    }

    /**
     * Both selection callbacks receive the employee_id value rather than the EmpInfo.
     */
    interface onListItemSelection {
        fun onListItemClick(empInfo: EmpInfo)
        fun onCLick(tech: Int)
        fun onRemoveClick(empInfo: Int)
    }

    /**
     * Each object in the new list carries its own isSelected, so the checkboxes come back as those
     * objects say.
     */
    fun setEmpInfoList(empInfoList: List<EmpInfo>) {
        mEmpInfoList = empInfoList
        notifyDataSetChanged()
    }
}
