/*
 * Shows ClientInfoModel entries as rows with initials, the client name and a logo that Picasso
 * loads and crops to a circle. A tap on a row's mainView passes that row's item to
 * onListItemSelection. mEmpInfoList feeds both binding and clicks, and setEmpInfoList swaps it.
 */
package com.belrator.madibaemployee.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.ClientInfoModel
import com.belrator.madibaemployee.utils.CircularImageTransform
import com.belrator.madibaemployee.utils.Utils
import com.squareup.picasso.Picasso

class ShowClientListAdapter
    (
    context: Context,
    empInfoList: List<ClientInfoModel>,
    listener: onListItemSelection
) : RecyclerView.Adapter<ShowClientListAdapter.ViewHolder>() {

    private var mEmpInfoList: List<ClientInfoModel> = empInfoList
    private val listener: onListItemSelection = listener
    private val mContext: Context = context

    interface onListItemSelection {
        fun onListItemClick(empInfo: ClientInfoModel)
    }

    override fun getItemCount(): Int {
        return mEmpInfoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mEmpInfoList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false applies the parent's layout params, while
        // RecyclerView attaches the view itself.
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.client_list_adpater, parent, false)
        return ViewHolder(
            inflatedView
        )
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var imageClient: ImageView = itemView.findViewById(R.id.imageClient)
        private var txtClientName: TextView = itemView.findViewById(R.id.txtClientName)
        private val mainView: View = itemView.findViewById(R.id.mainView)
        private val txtInitial: TextView = itemView.findViewById(R.id.txt_initial)

        init {
            mainView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(clickedView: View?) {
                    // The item is looked up by adapterPosition at click time, so after
                    // setEmpInfoList the tap reports whatever item now sits in that slot.
                    listener.onListItemClick(mEmpInfoList[adapterPosition])
                }
            })
        }

        fun bind(clientInfo: ClientInfoModel) {
            // Initials are set for a non-empty name and cleared otherwise. Any exception from
            // Utils.getInitials is printed, and binding goes on with the name and logo.
            try {
                if (!clientInfo.client_name.isNullOrEmpty()) {
                    txtInitial.text = Utils.getInitials(clientInfo.client_name)
                } else {
                    txtInitial.text = ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The name is set even when null or empty, so a row reused from another client never
            // keeps the old name.
            txtClientName.text = clientInfo.client_name

            // The ic_add_project drawable is shown both while loading and when the load fails.
            // CircularImageTransform runs before display. Because into targets the ImageView, a
            // rebind of a reused row replaces any earlier request for that view, and a slow old
            // logo cannot land on the new row.
            Picasso.get().load(clientInfo.client_logo)
                .placeholder(R.drawable.ic_add_project).error(R.drawable.ic_add_project)
                .transform(CircularImageTransform()).into(imageClient)

        }


    }

    fun setEmpInfoList(empInfoList: List<ClientInfoModel>) {
        mEmpInfoList = empInfoList
        // Rebinds every visible row without diffing, so each row runs Picasso again.
        this.notifyDataSetChanged()
    }

}
