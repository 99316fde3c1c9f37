package com.belrator.madibaemployee.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.TechnologiesMode

/**
 * Lists technologies, each with a checkbox. Checked state is reported to the listener and kept in
 * TechnologiesMode.isSelected, which bind reads, so a rebound row shows its own item's tick.
 */
class SearchTechAdapter(
    context: Context,
    taskList: List<TechnologiesMode>,
    listener: onListItemSelection
) :
    RecyclerView.Adapter<SearchTechAdapter.ViewHolder>() {
    private var mtaskList: List<TechnologiesMode> = taskList
    private val listener: onListItemSelection = listener
    private val mContext: Context = context

    interface onListItemSelection {
        fun onCLick(tech: TechnologiesMode)
        fun onRemoveClick(empInfo: TechnologiesMode)
    }

    override fun getItemCount(): Int {
        return mtaskList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mtaskList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.search_technology_adapter, parent, false)
        return ViewHolder(inflatedView)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var txtTechName: TextView = itemView.findViewById(R.id.txtTechName)
        var checkbox: CheckBox = itemView.findViewById<CheckBox>(R.id.checkbox)

        init {
            // Checking selects the technology, unchecking removes it
            checkbox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
                // Fires on every change to isChecked, including changes made from code, not only
                // user taps; a value that matches isSelected, as bind sets, is not reported. The
                // item is looked up by adapterPosition at that moment.
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    if (mtaskList[adapterPosition].isSelected == isChecked) return
                    if (isChecked) {
                        listener.onCLick(mtaskList[adapterPosition])
                    } else {
                        listener.onRemoveClick(mtaskList[adapterPosition])
                    }
                    mtaskList[adapterPosition].isSelected = isChecked
                }
            })
        }

        fun bind(taskData: TechnologiesMode) {
            txtTechName.text = taskData.technology
            checkbox.isChecked = taskData.isSelected
        }
    }

    /**
     * Replaces the backing list reference. notifyDataSetChanged rebinds all rows because no
     * narrower change range is reported.
     */
    fun setInfoList(mTempList: List<TechnologiesMode>) {
        this.mtaskList = mTempList
        this.notifyDataSetChanged()
    }

}
