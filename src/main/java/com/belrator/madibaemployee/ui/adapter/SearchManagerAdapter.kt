/*
 * Shows ManagerList entries as rows with a name, an id and an initials badge tinted a random
 * color. A tap on a row's card passes that row's item to mAdapterListner. The list lives in mList,
 * which setEmpInfoList replaces; binding and the click handler both read mList, so they always see
 * the current list.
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
import com.belrator.madibaemployee.retrofit.response.ManagerList
import com.belrator.madibaemployee.utils.Utils
import kotlin.random.Random

class SearchManagerAdapter(
    context: Context,
    list: List<ManagerList>,
    listner: mAdapterListner
) :
    RecyclerView.Adapter<SearchManagerAdapter.ViewHolder>() {

    /**
     * Replaced as a whole by setEmpInfoList and read by position in both bind and the click
     * handler.
     */
    private var mList: List<ManagerList> = list
    private val listener: mAdapterListner = listner
    /**
     * Used only in bind, to turn the picked color resource into a color value.
     */
    private val context: Context = context

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.employee_list_adapter_row_layout, parent, false)
        return ViewHolder(inflatedView)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var txtEmpName: TextView = itemView.findViewById(R.id.txt_emp_name)
        private var txtEmpId: TextView = itemView.findViewById(R.id.txt_emp_id)
        private var txtInitial: TextView = itemView.findViewById(R.id.txt_initial)
        private var view: View = itemView.findViewById(R.id.card_view)

        init {
            view.setOnClickListener(object : View.OnClickListener {

                override fun onClick(clickedView: View?) {
                    // The position is read at click time, so a tap after a list swap reports the
                    // item now in that slot.
                    val position = adapterPosition
                    // The position is NO_POSITION (-1) while the holder is being removed or before
                    // layout catches up with a data change, and mList[-1] would throw.
                    if (position == RecyclerView.NO_POSITION) return
                    listener.onListItemClick(mList[position])
                }
            })
        }

        fun bind(obj: ManagerList) {
            txtEmpName.text = obj.manager_name
            txtEmpId.text = obj.manager_id.toString()
            txtInitial.text = Utils.getInitials(obj.manager_name)
            // Tint the initials badge with a randomly picked color
            val drawable = txtInitial.background as (GradientDrawable)
            // Random.nextInt(0, 15) gives an index from 0 to 14. A new color is picked on every
            // bind, so a row can change color when it scrolls back into view.
            drawable.setColor(
                ContextCompat.getColor(
                    context,
                    Utils.colors[Random.nextInt(0, 15)]
                )
            )
        }

    }

    fun setEmpInfoList(empInfoList: List<ManagerList>) {
        // Rebinds every visible row without diffing.
        mList = empInfoList
        this.notifyDataSetChanged()
    }

    interface mAdapterListner {
        fun onListItemClick(managerList: ManagerList)
    }

}
