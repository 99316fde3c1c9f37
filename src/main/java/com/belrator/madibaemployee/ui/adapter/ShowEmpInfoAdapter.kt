/*
 * Shows AllEmpInfoData entries as rows with full name, id, initials badge, phone, role, email and
 * organisation. The initials badge is tinted a random color on each bind. A tap on a row's
 * mainView passes that row's item to mAdapterListner.onitemClick. mList is read by both bind and
 * the click handler, and setEmpInfoList replaces it.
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
import com.belrator.madibaemployee.retrofit.model.AllEmpInfoData
import com.belrator.madibaemployee.utils.Utils
import kotlin.random.Random

class ShowEmpInfoAdapter(context: Context, list: List<AllEmpInfoData>, listener: mAdapterListner) :
    RecyclerView.Adapter<ShowEmpInfoAdapter.ViewHolder>() {

    /**
     * The type is inferred as List<AllEmpInfoData> from the constructor argument.
     */
    private var mList = list
    private val listener: mAdapterListner = listener
    private val context: Context = context

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_all_emp_info, parent, false)
        return ViewHolder(
            inflatedView
        )
    }


    inner class ViewHolder(iteview: View) : RecyclerView.ViewHolder(iteview) {
        /**
         * Each view is looked up once per holder and reused across binds. The as TextView cast
         * throws if the id is missing from the layout or names another view type.
         */
        val txt_emp_name = iteview.findViewById(R.id.txt_emp_name) as TextView
        val txt_emp_id = iteview.findViewById(R.id.txt_emp_id) as TextView
        val txt_initial = iteview.findViewById(R.id.txt_initial) as TextView
        val txtEmpMobileNo = iteview.findViewById(R.id.txtEmpMobileNo) as TextView
        val txtEmail = iteview.findViewById(R.id.txtEmail) as TextView
        val txtRoleName = iteview.findViewById(R.id.txtRoleName) as TextView
        val txtOrganisation = iteview.findViewById(R.id.txtOrganisation) as TextView
        /**
         * itemView is the same view as iteview, so this lookup searches the same row.
         */
        val mainView = itemView.findViewById(R.id.mainView) as View

        init {
            mainView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(clickedView: View?) {
                    // The item is looked up by adapterPosition at click time, so the tap reports
                    // the item now in that slot.
                    listener.onitemClick(mList[adapterPosition])
                }
            })
        }

        fun bind(allEmpInfo: AllEmpInfoData) {
            // For example, "Ab" and "Cd" show as "Ab Cd", and a null name shows as "null".
            txt_emp_name.text = allEmpInfo.firstname + " " + allEmpInfo.lastname
            txt_emp_id.text = allEmpInfo.employee_id.toString()
            // Takes the first letter of each name, e.g. "Ab" and "Cd" give "AC". An empty name
            // adds nothing, and a null one adds "null".
            txt_initial.text =
                allEmpInfo.firstname?.take(1) + allEmpInfo.lastname?.take(1)

            // A null value shows as empty text, which also clears anything left from the row's
            // earlier item.
            txtEmpMobileNo.text = allEmpInfo.telephone
            txtRoleName.text = allEmpInfo.role_name
            txtEmail.text = allEmpInfo.email
            txtOrganisation.text = allEmpInfo.organisation

            // Tint the initials badge with a randomly picked color
            val drawable = txt_initial.background as (GradientDrawable)
            // Random.nextInt(0, 15) gives an index from 0 to 14. A fresh color is picked on every
            // bind, so scrolling can recolor a row. The cast above needs a GradientDrawable
            // background.
            drawable.setColor(
                ContextCompat.getColor(
                    context,
                    Utils.colors[Random.nextInt(0, 15)]
                )
            )

        }

    }

    fun setEmpInfoList(empInfoList: List<AllEmpInfoData>) {
        mList = empInfoList
        // Rebinds every visible row without diffing.
        this.notifyDataSetChanged()
    }

    interface mAdapterListner {
        fun onitemClick(allEmpInfoData: AllEmpInfoData)
    }

}
