/*
 * Shows a list of employees, each row with a name, an id, coloured initials, a day/night shift
 * toggle, an Add button and a hidden permission panel that opens when the card is tapped. Taps
 * become calls on the supplied onListItemSelection. Add passes the employee with the row's chosen
 * shift. Each row's nested PermissionAdapter reports back through the ViewHolder, which adds the
 * employee at its current position. Row state lives only in the holder and is reset on each bind,
 * so any list refresh clears chosen shifts and closes open panels.
 */
package com.belrator.madibaemployee.ui.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.EmpInfo
import com.belrator.madibaemployee.retrofit.model.PermissionClass
import com.belrator.madibaemployee.ui.activity.view.TaskDetailsActivity
import com.belrator.madibaemployee.utils.Utils
import kotlin.random.Random

/**
 * shift is the value each row starts with, "day shift". Each row then keeps its own day/night
 * tap, which its Add button sends.
 */
class AddEmpToProjAdapter(context: Context, empInfoList: List<EmpInfo>, private var permissions: List<PermissionClass>, private val listener: onListItemSelection, val from: String) : RecyclerView.Adapter<AddEmpToProjAdapter.ViewHolder>() {
    private val mContext: Context = context
    /**
     * Holds the list reference as given; the setters swap it whole and there is no per-item
     * update.
     */
    private var mEmpInfoList = empInfoList
    var shift = "day shift"

    override fun getItemCount(): Int {
        return mEmpInfoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mEmpInfoList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.add_emp_to_proj_adapter, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), PermissionAdapter.onListItemSelection {
        private val txtEmpName: TextView = itemView.findViewById(R.id.txt_emp_name)
        private val txtEmpId: TextView = itemView.findViewById(R.id.txt_emp_id)
        private val txtInitial: TextView = itemView.findViewById(R.id.txt_initial)
        private val view: View = itemView.findViewById(R.id.card_view)
        private val txtNightShift: TextView = itemView.findViewById(R.id.txtNightShift)
        private val txtDayShift: TextView = itemView.findViewById(R.id.txtDayShift)
        private val recycler_view2: RecyclerView = itemView.findViewById(R.id.recycler_view2)
        var constraintLayout2:View=itemView.findViewById(R.id.constraintLayout2)
        var btnAdd:Button=itemView.findViewById(R.id.btnAdd)
        /**
         * The Add button reads this per-row choice. It starts from the adapter's shift when the
         * holder is created and again on each bind, so a later change to shift reaches a row only
         * once it is rebound.
         */
        private var rowShift = shift

        init {
            view.setOnClickListener {

            }
        }

        fun bind(empInfo: EmpInfo) {
            try {
                // The name is split on single spaces and only the first two parts are used. "Jane
                // Ann Doe" shows "Jane Ann" with initials "JA". A one-word name shows that word
                // and its single initial.
                constraintLayout2.visibility = View.GONE
                // A rebound row starts again from the first shift, highlighted as such.
                rowShift = shift
                txtDayShift.setBackgroundResource(R.drawable.curved_corner_rect_blue)
                txtNightShift.setBackgroundResource(R.drawable.curved_corner_rect_grey)
                // Splitting on single spaces keeps empty parts: "Jane  Doe" with two spaces gives
                // ["Jane", "", "Doe"], so the row shows "Jane " and the initials are just "J". An
                // empty name leaves both fields blank.
                val fullName: List<String> = empInfo.employee_name.split(" ")
                txtEmpName.text = fullName.take(2).joinToString(" ")
                txtEmpId.text = empInfo.employee_id.toString()

                // The colour index is drawn from 0 to 14, so Utils.colors needs at least 15
                // entries. A new colour is picked on every bind, so a row can change colour when
                // scrolled back into view. Any exception here, as anywhere in bind, is printed and
                // leaves the rest of the row unbound.
                txtInitial.text = fullName.take(2).joinToString("") { it.take(1) }
                (txtInitial.background as GradientDrawable).setColor((ContextCompat.getColor(mContext, Utils.colors[Random.nextInt(0, 15)])))

                txtDayShift.setOnClickListener {
                    rowShift = "day shift"
                    txtDayShift.setBackgroundResource(R.drawable.curved_corner_rect_blue)
                    txtNightShift.setBackgroundResource(R.drawable.curved_corner_rect_grey)

                }
                txtNightShift.setOnClickListener {
                    rowShift = "night shift"
                    txtDayShift.setBackgroundResource(R.drawable.curved_corner_rect_grey)
                    txtNightShift.setBackgroundResource(R.drawable.curved_corner_rect_blue)

                }
                btnAdd.setOnClickListener {
                    // adapterPosition is read at tap time, so the employee sent is the one now at
                    // this row, paired with the shift last tapped.
                    listener.onAddEmpClick(mEmpInfoList [adapterPosition],rowShift)

                }
                view.setOnClickListener {
                    // Nothing in this adapter hides the panel again except the next bind.
                    constraintLayout2.visibility=View.VISIBLE

                }

                recycler_view2.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                // A fresh PermissionAdapter is built on every bind over the same shared
                // permissions list, with this holder as its listener.
                val adapter = PermissionAdapter(
                        mContext, permissions, this
                )
                recycler_view2.adapter = adapter
                // In TaskDetailsActivity the shift toggles are hidden, so Add sends the first shift.
                if (from.equals(TaskDetailsActivity::class.java.simpleName)) {
                    txtNightShift.visibility = View.GONE
                    txtDayShift.visibility = View.GONE
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Pairs the permission reported by the nested adapter with the employee at the holder's
         * current position.
         */
        override fun onCLick(permissionClass: PermissionClass) {
            listener.onCLick(mEmpInfoList[adapterPosition], permissionClass)
        }

        override fun onRemoveClick(permissionClass: PermissionClass) {
            listener.onRemoveClick(mEmpInfoList[adapterPosition], permissionClass)

        }

    }

    /**
     * Both setters behave the same way. Each replaces the list and rebinds every row, which resets
     * each row's shift and closes its panel.
     */
    fun setEmpInfoList(empInfoList: List<EmpInfo>) {
        mEmpInfoList = empInfoList
        notifyDataSetChanged()
    }

    fun setInfoList(mTempList: List<EmpInfo>) {
        mEmpInfoList = mTempList
        notifyDataSetChanged()
    }

    interface onListItemSelection {
        fun onListItemClick(empInfo: EmpInfo)
        fun onAddEmpClick(empInfo: EmpInfo,shift:String)
        fun onCLick(empInfo: EmpInfo, permissionClass: PermissionClass)
        fun onRemoveClick(empInfo: EmpInfo, permissionClass: PermissionClass)

    }
}
