/*
 * Lists project documents by name and gives each row an overflow button. The button's popup menu
 * passes open, send, download or delete for that document to the onListItemSelection listener, and
 * the fragment decides what each action does. After a delete it can call removeItem to drop the
 * row, or setEmpInfoList to replace the whole list. The from string names the screen that created
 * the adapter; when it is AddProjectFragment3 the overflow button is hidden.
 */
package com.belrator.madibaemployee.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.ProjectDocs
import com.belrator.madibaemployee.ui.fragment.view.AddProjectFragment3

class AddDocsAdapter(
    context: Context,
    projectDocs: List<ProjectDocs>,
    private val listener: onListItemSelection,
    val from: String
) : RecyclerView.Adapter<AddDocsAdapter.ViewHolder>() {

    /**
     * Receiver for the row menu actions; each callback gets the document at the row's position at
     * the moment the menu item is tapped.
     */
    interface onListItemSelection {
        fun onListItemClick(projectDocs: ProjectDocs)
        fun onSendMenuClick(projectDocs: ProjectDocs)
        fun onOpenClick(projectDocs: ProjectDocs)
        fun onDeleteClick(projectDocs: ProjectDocs)
        fun onDownloadClick(projectDocs: ProjectDocs)
    }

    private var mProjectDocs = projectDocs
    private val mContext = context

    override fun getItemCount(): Int {
        return mProjectDocs.size
    }

    override fun onBindViewHolder(p0: ViewHolder, p1: Int) {
        p0.bind(mProjectDocs[p1])
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(p0.context).inflate(R.layout.add_proj_docs_adapter, p0, false))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var txtDocsName: TextView = itemView.findViewById(R.id.txt_docs_name)
        private val view: View = itemView.findViewById(R.id.card_view)
        private val imageDownload: ImageView = itemView.findViewById(R.id.imageDownload)

        @SuppressLint("RestrictedApi")
        fun bind(projectDocs: ProjectDocs) {
            try {

                // Since from is fixed for the adapter, every row gets the same visibility.
                // INVISIBLE rather than GONE keeps the button's space in the row.
                if (from == AddProjectFragment3::class.java.simpleName) {
                    imageDownload.visibility = View.INVISIBLE
                }

                imageDownload.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        // A fresh popup is built on each tap. MenuPopupHelper is shown over the
                        // PopupMenu's menu so that icons can be forced visible, which is why bind
                        // suppresses the restricted-API warning.
                        val popupMenu: PopupMenu = PopupMenu(mContext, imageDownload)
                        popupMenu.inflate(R.menu.option_menu_docs)
                        val menuHelper = MenuPopupHelper(
                            mContext,
                            popupMenu.menu as MenuBuilder,
                            imageDownload
                        )
                        menuHelper.setForceShowIcon(true)

                        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                            override fun onMenuItemClick(p0: MenuItem?): Boolean {
                                // The document is looked up by adapterPosition at tap time rather
                                // than captured in bind. After removeItem shifts rows, the action
                                // therefore goes to the document now shown in this row. Unknown
                                // item ids return false.
                                return when (p0!!.itemId) {
                                    R.id.menu_1 -> {
                                        listener.onOpenClick(mProjectDocs.get(adapterPosition))
                                        true
                                    }
                                    R.id.menu_2 -> {
                                        listener.onSendMenuClick(mProjectDocs.get(adapterPosition))
                                        true
                                    }
                                    R.id.menu_3 -> {
                                        listener.onDownloadClick(mProjectDocs.get(adapterPosition))
                                        true
                                    }
                                    R.id.menu_4 -> {
                                        listener.onDeleteClick(mProjectDocs.get(adapterPosition))
                                        true
                                    }
                                    else -> {
                                        false
                                    }
                                }
                            }
                        })

                        menuHelper.show()
                    }
                })

                txtDocsName.text = projectDocs.document_name

                // Card clicks do nothing
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                    }
                })

            } catch (e: Exception) {
                // Any failure while binding is only logged, which may leave the row showing the
                // previous document's name.
                e.printStackTrace()
            }

        }

    }

    /**
     * Works on a copy so the list passed in is not changed, then animates only this row away.
     * position must be a current index or removeAt throws.
     */
    fun removeItem(position: Int) {
        val mTempList = mProjectDocs.toMutableList()
        mTempList.removeAt(position)
        mProjectDocs = mTempList
        notifyItemRemoved(position)
    }

    /**
     * Replaces the list outright and redraws every row without animation.
     */
    fun setEmpInfoList(projectDocs: List<ProjectDocs>) {
        mProjectDocs = projectDocs
        notifyDataSetChanged()
    }
}
