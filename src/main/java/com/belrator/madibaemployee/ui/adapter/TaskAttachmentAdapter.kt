/*
 * Shows task attachments in a RecyclerView. Each row gives the attaching employee's name, a
 * two-letter initial badge on a random colour, the document name and the attach time. Taps on the
 * row and choices in its popup menu go to the caller's onListItemSelection with the item at the
 * row's current position. mtaskList is the list that counting, binding and all callbacks read.
 * removeItem and setEmpInfoList replace it and then notify the RecyclerView so the rows redraw.
 */
package com.belrator.madibaemployee.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.TaskAttachments
import com.belrator.madibaemployee.utils.Utils
import kotlin.collections.toMutableList
import kotlin.random.Random

class TaskAttachmentAdapter(
    val context: Context,
    val taskList: List<TaskAttachments>,
    private val listener: onListItemSelection
) :
    RecyclerView.Adapter<TaskAttachmentAdapter.ViewHolder>() {

    val mContext: Context = context
    /**
     * Starts as taskList. removeItem and setEmpInfoList reassign it and leave taskList as it was
     * passed.
     */
    var mtaskList = taskList

    /**
     * Implemented by the host. Each method receives the attachment at the row's position when the
     * user acts.
     */
    interface onListItemSelection {

        fun onSendMenuClick(projectDocs: TaskAttachments)
        fun onOpenClick(taskAttachments: TaskAttachments)
        fun onDownloadClick(taskAttachments: TaskAttachments)
        fun onDeleteClick(taskAttachments: TaskAttachments)
        fun onItemClick(taskAttachments: TaskAttachments)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var txtDateTime = itemView.findViewById(R.id.txtDateTime) as TextView
        var txtComment = itemView.findViewById(R.id.txtComment) as TextView
        private var txtEmpName = itemView.findViewById(R.id.txt_emp_name) as TextView
        private var txtInitial = itemView.findViewById(R.id.txt_initial) as TextView
        /**
         * Anchor for the popup menu, whose four items map to the open, send, download and delete
         * callbacks.
         */
        val imageDownload: ImageView = itemView.findViewById(R.id.imageDownload)
        val clickView: View = itemView.findViewById(R.id.clickView)

        @SuppressLint("RestrictedApi")
        fun bind(taskData: TaskAttachments) {
            // Uses the first letter of each of the first two space-separated words, if present;
            // "Ab Cd" gives the initials "AC".
            var name = taskData.employee_name.split(" ")
            txtEmpName.text = taskData.employee_name
            var fname = name.get(0).take(1)
            var lname = name.getOrNull(1)?.take(1) ?: ""
            txtInitial.text = fname + lname

            clickView.setOnClickListener {
                    // Looks the item up through adapterPosition at tap time rather than using the
                    // bound taskData, so the callback matches the row's current place in mtaskList
                    // after removals.
                    listener.onItemClick(mtaskList[adapterPosition])
            }

            txtComment.text = taskData.document_name
            txtDateTime.text = taskData.attached_at
imageDownload.setOnClickListener {

    val menu = PopupMenu(mContext, imageDownload)
    menu.inflate(R.menu.option_menu_docs)
    // The helper wraps the same MenuBuilder so icons can be forced on. The helper is what gets
    // shown, and item clicks still reach the listener set on the PopupMenu through that shared
    // menu.
    val menuHelper = MenuPopupHelper(mContext, menu.menu as MenuBuilder, imageDownload)

    menuHelper.setForceShowIcon(true) // Sets setForceShowIcon method to true
    //Getting the event from our item in the Popup menu
    menu.setOnMenuItemClickListener { item: MenuItem ->

        when (item.itemId) {

            // Each handled id returns true to mark the click as consumed; any other id returns
            // false.
            R.id.menu_1 -> {
                listener.onOpenClick(mtaskList[adapterPosition])
                true
            }
            R.id.menu_2 -> {
                listener.onSendMenuClick(mtaskList[adapterPosition])
                true
            }
            R.id.menu_3 -> {
                listener.onDownloadClick(mtaskList[adapterPosition])


                true
            }
            R.id.menu_4 -> {
                listener.onDeleteClick(mtaskList[adapterPosition])
                true
            }

            else -> false
        }
    }
    // show popup menu with icons


    menuHelper.show()
}
            //set random colour
            val bgShape = txtInitial.background as GradientDrawable
            // Picks an index from 0 to 14, so Utils.colors needs at least 15 entries. A new colour
            // is drawn on every bind, so a rebound or recycled row can change colour. The cast
            // above needs the badge background to be a GradientDrawable.
            var colorRandom = Random.nextInt(0, 15)
            bgShape.setColor(ContextCompat.getColor(mContext, Utils.colors[colorRandom]))
        }

    }

    override fun getItemCount(): Int {
        return mtaskList.size
    }

    override fun onBindViewHolder(p0: ViewHolder, p1: Int) {
        p0.bind(mtaskList[p1])
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val itemView = LayoutInflater.from(p0.context).inflate(R.layout.task_attachment_list_adapter, p0, false)
        return ViewHolder(
            itemView
        )
    }

    /**
     * position must be in 0 until mtaskList.size. The list is copied before removal so the list
     * passed in stays unchanged, and notifyItemRemoved updates only that row.
     */
    fun removeItem(position: Int) {
        var list :MutableList<TaskAttachments> = mtaskList.toMutableList()
        list.removeAt(position)
        mtaskList = list
        notifyItemRemoved(position)
    }

    /**
     * Swaps in the new list by reference and redraws every row, since notifyDataSetChanged reports
     * no specific change.
     */
    fun setEmpInfoList(mtaskList: List<TaskAttachments>) {
        this.mtaskList = mtaskList
        notifyDataSetChanged()
    }

}
