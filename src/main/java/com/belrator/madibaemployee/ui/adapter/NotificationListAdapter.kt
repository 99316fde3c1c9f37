/*
 * Lists Notifications rows, each showing its text and sent date, and reports a tap on a row to the
 * onItemSelection listener given by the caller. Rows are inflated from my_notif_list_adapter, and
 * onBindViewHolder passes the item at each position to ViewHolder.bind.
 */
package com.belrator.madibaemployee.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.Notifications

class NotificationListAdapter(
    context: Context,
    myEmpGoals: List<Notifications>,
    private val listener: NotificationListAdapter.onItemSelection
) : RecyclerView.Adapter<NotificationListAdapter.ViewHolder>() {

    private val mContext: Context = context
    private val myEmployeeGoals: List<Notifications> = myEmpGoals

    //VIEW HOLDER
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtNotificationTitle: TextView = itemView.findViewById(R.id.txtNotificationTitle)
        private val txtDate: TextView = itemView.findViewById(R.id.txtDate)
        private val statusBar: View = itemView.findViewById(R.id.status_bar)

        private val mainLayout: View = itemView.findViewById(R.id.main_layout)
        /**
         * The click listener is set once per holder and reads adapterPosition at tap time, so a
         * recycled holder reports the item it currently shows.
         */
        init {
            mainLayout.setOnClickListener {
                listener.onItemClick(myEmployeeGoals[adapterPosition])
            }
        }
        fun bind(notif: Notifications) {
            // Any exception while setting the text is printed, and the row keeps the text it had
            // before.
            try {
                txtNotificationTitle.text = notif.notification
                txtDate.text = notif.sent_date
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(p0: ViewHolder, p1: Int) =
        p0.bind(myEmployeeGoals[p1])

    // CREATING VIEW HOLDER
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(p0.context).inflate(
                R.layout.my_notif_list_adapter,
                p0,
                false
            )
        )


    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int = myEmployeeGoals.size

    /**
     * Implemented by the caller; onItemClick receives the Notifications item of the tapped row.
     */
    interface onItemSelection {
        fun onItemClick(notif: Notifications)
    }
}
