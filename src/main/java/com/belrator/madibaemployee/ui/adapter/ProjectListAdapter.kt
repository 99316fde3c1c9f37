/*
 * Shows project rows in a RecyclerView. Each row has a name, client, status, and either a circular
 * logo loaded by Picasso or the name's initials. The adapter reads mTempList for the item count,
 * for binding and for clicks. removeItem, restoreItem and setInfoList each swap in a new list and
 * then send the matching RecyclerView notification, so the list and the shown rows stay in step.
 * Taps on a row or on its info icon go to the onItemSelection listener given at construction.
 */
package com.belrator.madibaemployee.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.AllProjectListModel
import com.belrator.madibaemployee.utils.CircularImageTransform
import com.belrator.madibaemployee.utils.Utils
import com.squareup.picasso.Picasso

class ProjectListAdapter(
    context: Context,
    tempList: List<AllProjectListModel>,
    listener: onItemSelection
) : RecyclerView.Adapter<ProjectListAdapter.ViewHolder>() {
    private val mContext: Context = context
    private val listener: onItemSelection = listener
    /**
     * Public, and replaced rather than changed in place; assigning it directly sends no
     * notification, so setInfoList is the path that redraws the rows.
     */
    var mTempList: List<AllProjectListModel> = tempList

    override fun getItemCount(): Int {
        return mTempList.size
    }

    override fun onBindViewHolder(p0: ViewHolder, p1: Int) {
        p0.bind(mTempList[p1])
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder {
        val view = LayoutInflater.from(p0.context)
            .inflate(R.layout.project_list_adapter, p0, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var txtProjectName: TextView = itemView.findViewById(R.id.txtProjectName) as TextView
        private var imageInfo: ImageView = itemView.findViewById(R.id.imageInfo) as ImageView
        private var txtClientName: TextView = itemView.findViewById(R.id.txtClientName) as TextView
        private val imageClient: ImageView = itemView.findViewById(R.id.imageClient) as ImageView
        private val mainView: View = itemView.findViewById(R.id.constraintLayout) as View
        private val txtStatus: TextView = itemView.findViewById(R.id.txtPStatus) as TextView
        /**
         * Captured once per holder from the inflated layout, so a recycled row that showed green
         * goes back to the layout's colours when its new status isn't "Completed".
         */
        private val defaultStatusColors = txtStatus.textColors
        private var txtInitial: TextView = itemView.findViewById(R.id.txt_initial) as TextView
       var backGround: View = itemView.findViewById(R.id.backGround)
       var subContraints: View = itemView.findViewById(R.id.subContraints)


        fun bind(allProjectListModel: AllProjectListModel) {
            try {
                txtProjectName.text = allProjectListModel.name
                txtStatus.text = allProjectListModel.status
                txtClientName.text = allProjectListModel.client_name
                // Both listeners look up the item through adapterPosition at tap time rather than
                // using the bound item, so they follow the shifts made by removeItem and
                // restoreItem.
                imageInfo.setOnClickListener {
                    listener.onItemInfo(mTempList[adapterPosition])
                }
                mainView.setOnClickListener {
                    listener.onItemClick(mTempList[adapterPosition])
                }
                if (!allProjectListModel.name.isNullOrEmpty())
                    txtInitial.text = Utils.getInitials(allProjectListModel.name)
                // Show the logo when there is one, otherwise the initials
                if (!allProjectListModel.project_logo.isNullOrEmpty()) {
                    txtInitial.visibility = View.INVISIBLE
                    imageClient.visibility = View.VISIBLE
                    // Picasso loads the URL asynchronously and crops it through
                    // CircularImageTransform before setting it on imageClient.
                    Picasso.get().load(allProjectListModel.project_logo)
                        .transform(CircularImageTransform()).into(imageClient)
                } else {

                    txtInitial.visibility = View.VISIBLE
                    imageClient.visibility = View.INVISIBLE
                }

                // Exact, case-sensitive match: "Completed" turns the text green, while "completed"
                // keeps the default colours.
                if (allProjectListModel.status == "Completed") txtStatus.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.green
                    )
                ) else txtStatus.setTextColor(defaultStatusColors)
            } catch (e: Exception) {
                // Any exception stops binding at the step that threw and only prints the trace,
                // leaving the row partly filled.
                e.printStackTrace()
            }

        }
    }


    fun removeItem(position: Int) {
        // Copies the list, removes from the copy and stores it; removeAt throws
        // IndexOutOfBoundsException unless 0 <= position < size. Example: with 3 items,
        // removeItem(1) leaves 2, and the old row 2 becomes row 1.
        mTempList = mTempList.toMutableList().apply { removeAt(position) }
//         remove item from RecyclerView
        notifyItemRemoved(position)
    }

    fun restoreItem(item: AllProjectListModel, position: Int) {
        // Position may equal size to append; e.g. restoring at 1 into a 2-item list moves the old
        // row 1 to row 2.
        mTempList = mTempList.toMutableList().apply { add(position, item) }
//         notify item added by position
        notifyItemInserted(position)
    }


    /**
     * Callbacks receive the model found at the tapped position.
     */
    interface onItemSelection {

        fun onItemClick(allProjectListModel: AllProjectListModel)
        fun onItemInfo(allProjectListModel: AllProjectListModel)

    }

    /**
     * Replaces the whole list and rebinds every row, with no per-item animations.
     */
    fun setInfoList(tempList: List<AllProjectListModel>) {
        mTempList = tempList
        notifyDataSetChanged()
    }
}
