/*
 * Lists PermissionClass items with a name and a checkbox, keeps the ticked items in checkedItems,
 * and tells the onListItemSelection listener about each tick and untick. bind sets each checkbox
 * from checkedItems, and the checkbox listener updates the set before calling the listener, so the
 * set and the screen stay in step as views are recycled. setInfoList swaps the list and redraws
 * every row.
 */
package com.belrator.madibaemployee.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.PermissionClass

class PermissionAdapter(
    context: Context,
    taskList: List<PermissionClass>,
    private val listener: PermissionAdapter.onListItemSelection

) : RecyclerView.Adapter<PermissionAdapter.ViewHolder>() {

    private val mContext: Context = context
    private var mtaskList: List<PermissionClass> = taskList
    /**
     * This is a HashSet, so membership follows PermissionClass equals and hashCode, and
     * setInfoList does not clear it.
     */
    private val checkedItems = HashSet<PermissionClass>()

     //VIEW HOLDER
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtName: TextView =
            itemView.findViewById(R.id.txtName)
        var checkbox: CheckBox


        fun bind(taskData: PermissionClass) {
            txtName.text = taskData.permission
            // The tick comes from checkedItems rather than from the recycled CheckBox, so a reused
            // view shows its new row's own state.
            checkbox.isChecked = checkedItems.contains(taskData)
        }

        init {
            checkbox = itemView.findViewById(R.id.checkbox)
            // Checking reports the row's permission through onCLick and unchecking reports it
            // through onRemoveClick. A change that only shows the stored tick, as bind makes, is
            // not reported.
            checkbox.setOnCheckedChangeListener { _, p1 ->
                if (checkedItems.contains(mtaskList[adapterPosition]) == p1) return@setOnCheckedChangeListener
                if (p1) {
                    checkedItems.add(mtaskList[adapterPosition])
                    listener.onCLick(mtaskList[adapterPosition])
                } else {
                    checkedItems.remove(mtaskList[adapterPosition])
                    listener.onRemoveClick(mtaskList[adapterPosition])
                }

            }
        }
    }


    // CREATING VIEW HOLDER
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): PermissionAdapter.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(p0.context).inflate(
                R.layout.permission_adapter,
                p0,
                false
            )
        )
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int = mtaskList.size

    override fun onBindViewHolder(p0: PermissionAdapter.ViewHolder, p1: Int) =
        p0.bind(mtaskList[p1])

    /**
     * Because checkedItems survives the swap, any item in the new list equal to a ticked one shows
     * ticked again.
     */
    fun setInfoList(mTempList: List<PermissionClass>) {
        this.mtaskList = mTempList
        notifyDataSetChanged()
    }

    /**
     * onCLick gets the permission just ticked, and onRemoveClick gets the one just unticked.
     */
    interface onListItemSelection {
        fun onCLick(permissionClass: PermissionClass)
        fun onRemoveClick(permissionClass: PermissionClass)
    }
}
