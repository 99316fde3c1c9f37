/*
 * Binds EmpInfo rows with the first two words of the name, the id, a colored initial badge and a
 * checkbox. A single checkbox listener, set once per holder, reads and writes the selection flag
 * of the row's current item. The flag stored in each EmpInfo, not the view, therefore carries a
 * row's tick across recycling and list replacement.
 */
package com.belrator.madibaemployee.ui.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.EmpInfo
import com.belrator.madibaemployee.utils.Utils
import kotlin.random.Random

/**
 * Employee picker. Checking a row reports the employee as added, and unchecking reports it as
 * removed. The tick is kept in EmpInfo.isSelected, which bind reads.
 */
class AddEmpTaskAdapter(
    context: Context,
    empInfoList: List<EmpInfo>,
    private val listener: onListItemSelection
) : RecyclerView.Adapter<AddEmpTaskAdapter.ViewHolder>() {

    interface onListItemSelection {
        fun onAddEmpClickTask(empInfo: EmpInfo)
        fun onRemoveClickTask(empInfo: EmpInfo)
    }

    private var mEmpInfoList = empInfoList
    private val mContext = context

    override fun getItemCount(): Int {
        return mEmpInfoList.size
    }

    override fun onBindViewHolder(p0: ViewHolder, p1: Int) {
        p0.bind(mEmpInfoList[p1])
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(p0.context).inflate(
                R.layout.add_emp_to_task_adapter,
                p0,
                false
            )
        )
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val txtEmpName: TextView = itemView.findViewById(R.id.txt_emp_name)
        private val txtEmpId: TextView = itemView.findViewById(R.id.txt_emp_id)
        private val txtInitial: TextView = itemView.findViewById(R.id.txt_initial)
        private val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)

        init {
            // Set in init rather than in bind so each holder has one listener. The early return
            // makes a change that matches the stored flag do nothing, as happens when bind sets
            // isChecked from isSelected, so rebinding never raises a callback. The flag is written
            // after the callback, so the listener still sees the old value. The EmpInfo objects in
            // the given list are changed in place.
            checkBox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
                    if (mEmpInfoList[adapterPosition].isSelected == p1) return
                    if (p1)
                        listener.onAddEmpClickTask(mEmpInfoList[adapterPosition])
                    else
                        listener.onRemoveClickTask(mEmpInfoList[adapterPosition])
                    mEmpInfoList[adapterPosition].isSelected = p1
                }
            })
        }

        fun bind(empInfo: EmpInfo) {
            checkBox.isChecked = empInfo.isSelected
            try {
                var name: List<String> = empInfo.employee_name.split(" ")

                // Only the first two words are shown, so "First Middle Last" displays as "First
                // Middle" with initials "FM". A one-word name shows that word and its single
                // initial.
                txtEmpName.text = name.take(2).joinToString(" ")
                txtEmpId.text = empInfo.employee_id.toString()

                txtInitial.text = name.take(2).joinToString("") { it.take(1) }

                // The badge background must be a GradientDrawable or the cast throws into the
                // catch below. Its color index is drawn anew from 0 to 14 on each bind.
                val bgShape = txtInitial.background as GradientDrawable

                bgShape.setColor(ContextCompat.getColor(mContext,Utils.colors[Random.nextInt(0, 15)]))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Both setters replace the list and redraw every row; ticks come back from each new item's
     * isSelected.
     */
    fun setEmpInfoList(empInfoList: List<EmpInfo>) {
        mEmpInfoList = empInfoList
        notifyDataSetChanged()
    }

    fun setInfoList(mTempList: List<EmpInfo>) {
        mEmpInfoList = mTempList
        notifyDataSetChanged()
    }
}
