/*
 * Lists employees in a RecyclerView, each row showing the full name, employee id and a two-letter
 * initials badge on a randomly coloured background. Rows read mEmpInfoList both when bound and
 * when tapped. setEmpInfoList swaps that list and redraws all rows. A tap on a card hands the
 * employee at that position to the onListItemSelection listener.
 */
package com.belrator.madibaemployee.ui.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.EmpInfo
import com.belrator.madibaemployee.utils.Utils
import kotlin.random.Random

class SearchEmployeeAdapter(
    context: Context,
    empInfoList: List<EmpInfo>,
    listener: onListItemSelection
) :
    RecyclerView.Adapter<SearchEmployeeAdapter.ViewHolder>() {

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
            .inflate(R.layout.employee_list_adapter_row_layout, p0, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var txtEmpName: TextView = itemView.findViewById(R.id.txt_emp_name) as TextView
        private var txtEmpId: TextView = itemView.findViewById(R.id.txt_emp_id) as TextView
        private var txtInitial: TextView = itemView.findViewById(R.id.txt_initial) as TextView
        private var view: View = itemView.findViewById(R.id.card_view)

        /**
         * Set once per holder rather than in bind; the item is found through adapterPosition at
         * tap time, so it matches whatever the holder currently shows.
         */
        init {
            view.setOnClickListener {
                listener.onListItemClick(mEmpInfoList[adapterPosition])
            }
        }

        fun bind(empInfo: EmpInfo) {
            txtEmpName.text = "${empInfo.firstname} ${empInfo.lastname}"
            txtEmpId.text = empInfo.employee_id.toString()
            // Takes the first letter of firstname and of lastname, e.g. "Ab" and "Cd" give "AC". An
            // empty name adds no letter.
            txtInitial.text = "${empInfo.firstname.take(1)}${empInfo.lastname.take(1)}"
            // Requires the txt_initial background to be a GradientDrawable, otherwise the cast
            // throws ClassCastException.
            val unwrappedDrawable = txtInitial.background as GradientDrawable
            // Random background colour for the initials badge
            val random = Random.nextInt(0, 15)
            unwrappedDrawable.setColor(ContextCompat.getColor(mContext, Utils.getColors()[random]))


        }
    }

    interface onListItemSelection {
        fun onListItemClick(empInfo: EmpInfo)
    }

     fun setEmpInfoList(empInfoList: List<EmpInfo>) {
        mEmpInfoList = empInfoList
        notifyDataSetChanged()
    }
}
