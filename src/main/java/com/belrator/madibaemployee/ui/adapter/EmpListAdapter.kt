/*
 * Shows a list of EmpInfo rows, each with a name, an id, an initials badge and a delete icon. The
 * list reference is held in mEmpInfoList and replaced as a whole through setEmpInfoList, which
 * redraws every row. Each holder attaches its click handlers once, in init, and looks up the row's
 * current item by adapter position when clicked, so the handlers stay correct after rebinds and
 * list swaps. The `from` string, set at construction, decides which EmpInfo fields bind reads and
 * whether the delete icon is hidden.
 */
package com.belrator.madibaemployee.ui.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.EmpInfo
import com.belrator.madibaemployee.utils.Utils
import kotlin.random.Random

/**
 * Adapter whose rows report taps on the badge and on the delete icon to the given listener.
 */
class EmpListAdapter(
    private val mContext: Context,
    empInfoList: List<EmpInfo>,
    private var from: String,
    private val listener: onListItemSelection
) : RecyclerView.Adapter<EmpListAdapter.ViewHolder>() {

    /**
     * Holds the reference passed in and does not copy it, so the handlers in ViewHolder and bind
     * always index into whichever list was set last.
     */
    private var mEmpInfoList: List<EmpInfo> = empInfoList

    override fun getItemCount(): Int {
        return mEmpInfoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mEmpInfoList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.emp_list_adapter,
            parent,
            false
        )
        return ViewHolder(view)
    }

    /**
     * Swaps in a new list and asks the RecyclerView to rebind all rows, with no per-item diff or
     * animation.
     */
    fun setEmpInfoList(empInfoList: List<EmpInfo>) {
        mEmpInfoList = empInfoList
        this.notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtEmpName = itemView.findViewById<TextView>(
            R.id.txt_emp_name
        )
        private val txtEmpId: TextView = itemView.findViewById(
            R.id.txt_emp_id
        )
        private val txtInitial: TextView = itemView.findViewById(
            R.id.txt_initial
        )
        private val imageDelete = itemView.findViewById<ImageView>(
            R.id.imageDelete
        )

        /**
         * Handlers are set here rather than in bind, so each recycled holder gets them only once.
         */
        init {
            imageDelete.setOnClickListener {
                val pos = adapterPosition
                // adapterPosition is NO_POSITION while the row is being removed or before layout,
                // so a click then is ignored instead of indexing the list with -1.
                if (pos != RecyclerView.NO_POSITION) listener.onDeleteClick(mEmpInfoList[pos])
            }
            txtInitial.setOnClickListener {
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) listener.onItemClick(mEmpInfoList[pos])
            }
        }

        fun bind(empInfo: EmpInfo) {
            try {
                // The value of `from` picks the fields. "ProjectDetails" reads emp_name/emp_id,
                // and any other value reads employee_name/employee_id. "First Last" shows
                // "First L" with the badge "FL". A one-word name shows that word with its first
                // letter as the badge.
                if (from == "ProjectDetails") {
                    val split = empInfo.emp_name.split(" ")
                    txtEmpId.text = empInfo.emp_id.toString()
                    // Only the first two space-separated words are used: "Ann Marie Lee" splits
                    // into three words, showing "Ann M" with the badge "AM". Two spaces in "Ann
                    // Lee" make the second word empty, so the row shows "Ann" and the badge "A".
                    txtEmpName.text = (split[0] + " " + split.getOrElse(1) { "" }.take(1)).trim()
                    txtInitial.text = split[0].take(1) + split.getOrElse(1) { "" }.take(1)
                } else if (from == "MainActivity") {
                    // Only this branch touches visibility, and no branch sets it back to VISIBLE;
                    // that holds up because `from` is the same for every row of one adapter.
                    imageDelete.visibility = View.GONE
                    val split = empInfo.employee_name.split(" ")
                    txtEmpId.text = empInfo.employee_id.toString()
                    txtEmpName.text = (split[0] + " " + split.getOrElse(1) { "" }.take(1)).trim()
                    txtInitial.text = split[0].take(1) + split.getOrElse(1) { "" }.take(1)
                } else {
                    val split = empInfo.employee_name.split(" ")
                    txtEmpId.text = empInfo.employee_id.toString()
                    txtEmpName.text = (split[0] + " " + split.getOrElse(1) { "" }.take(1)).trim()
                    txtInitial.text = split[0].take(1) + split.getOrElse(1) { "" }.take(1)
                }
                // Random background color for the initials badge
                val background = txtInitial.background as GradientDrawable
                // nextInt's upper bound is exclusive, so the index is 0 to 14. A new color is
                // picked on every bind, so a badge may change color when its row scrolls back into
                // view.
                val random = Random
                background.setColor(
                    ContextCompat.getColor(
                        mContext,
                        Utils.colors[(random.nextInt(0, 15))]
                    )
                )
            } catch (e: Exception) {
                // A failure here, such as a badge background that is not a GradientDrawable, is
                // only printed, and the row keeps whatever was set before the exception.
                e.printStackTrace()
            }

        }
    }

    /**
     * Callbacks receive the EmpInfo at the clicked position, not the position itself.
     */
    interface onListItemSelection {
        fun onItemClick(empInfo: EmpInfo)
        fun onDeleteClick(empInfo: EmpInfo)
    }
}
