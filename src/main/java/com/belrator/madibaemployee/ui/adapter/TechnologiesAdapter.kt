/*
 * Lists TechnologiesMode entries, with one technology_adapter row for each that shows the
 * technology text and a delete icon. Tapping the icon passes that row's item to onRemoveClick, but
 * the adapter does not drop the item itself. The caller supplies the new list through setInfoList,
 * which rebinds every row.
 */
package com.belrator.madibaemployee.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.TechnologiesMode

/**
 * mtaskList is private and changes only through setInfoList.
 */
class TechnologiesAdapter(
    private val mContext: Context,
    private var mtaskList: List<TechnologiesMode>,
    private val listener: onListItemSelection
) : RecyclerView.Adapter<TechnologiesAdapter.ViewHolder>() {


    override fun getItemCount(): Int {
        return mtaskList.size
    }

    override fun onBindViewHolder(p0: TechnologiesAdapter.ViewHolder, p1: Int) {

        p0.bind(mtaskList[p1])
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): TechnologiesAdapter.ViewHolder {
        val view = LayoutInflater.from(p0.context).inflate(R.layout.technology_adapter, p0, false)
        return ViewHolder(view)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var txtTechnology: TextView
        var imageDelete: ImageView

        init {
            txtTechnology = itemView.findViewById<View>(R.id.txtTechnology) as TextView
            imageDelete = itemView.findViewById<View>(R.id.imageDelete) as ImageView


            imageDelete.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // adapterPosition is NO_POSITION while the holder is not bound to an item,
                    // such as during a removal. In that case the tap is ignored instead of
                    // indexing the list with -1.
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onRemoveClick(mtaskList[position])
                    }
                }
            })
        }

        @SuppressLint("SetTextI18n")
        fun bind(taskData: TechnologiesMode) {
            txtTechnology.text = taskData.technology

        }
    }

    interface onListItemSelection {
        fun onRemoveClick(empInfo: TechnologiesMode)
    }

    /**
     * The list reference is kept as given, not copied, and notifyDataSetChanged redraws every row.
     */
    fun setInfoList(mTempList: List<TechnologiesMode>) {
        mtaskList = mTempList
        notifyDataSetChanged()
    }
}
