/*
 * Lists employee menu options, each with a name, a drawable resource icon and a done mark, and
 * reports taps through onListItemSelection. While binding, the row whose flag is 5 becomes the
 * single entry in the shared mList of walk-through anchors, which showIntro then passes to
 * Utils.launchWalkThroughDialog. Because of this shared state, showIntro only has an anchor once
 * that row has been bound, and the adapter's context must be a MainActivity.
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
import com.allavia.walk_through_guider.AnchorView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.EmpOptMenuModel
import com.belrator.madibaemployee.ui.activity.view.MainActivity
import com.belrator.madibaemployee.utils.Utils

class MyEmpDetailsAdapter(
    context: Context,
    empInfoList: List<EmpOptMenuModel>,
    private val listener: onListItemSelection
) :
    RecyclerView.Adapter<MyEmpDetailsAdapter.ViewHolder>() {
    private val mContext = context
    private var mEmpInfoList: List<EmpOptMenuModel> = empInfoList
    private lateinit var viewas:View
    /**
     * Holds at most one anchor: bind clears it before adding, so each bind of a flag-5 row
     * replaces the previous entry.
     */
    var mList: MutableList<AnchorView> = ArrayList()


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val txtOptionName: TextView = itemView.findViewById(R.id.txt_option_name)
        private val imageOption: ImageView = itemView.findViewById(R.id.image_option)
        private val imageDone: ImageView = itemView.findViewById(R.id.imageDone)
        private val view: View = itemView.findViewById(R.id.constraintLayout)


        init {
            view.setOnClickListener {
                val position = adapterPosition
                // Taps during a layout change can arrive with NO_POSITION (-1); skipping them
                // avoids indexing the list with -1.
                if (position != RecyclerView.NO_POSITION) {
                    listener.onListItemClick(mEmpInfoList[position])
                }
            }
        }

        fun bind(empInfo: EmpOptMenuModel) {

            txtOptionName.text = empInfo.optionName
            imageOption.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    empInfo.optionImage
                )
            )
            // Only flag 1 shows the done mark; every other value, including 5, hides it. Setting
            // both branches matters because recycled holders keep the previous row's visibility.
            if (empInfo.flag==1){
                imageDone.visibility=View.VISIBLE
            } else {
                imageDone.visibility=View.GONE
            }
            // Anchor for the walk-through intro
            if (empInfo.flag==5){
                mList.clear()
                mList.add(AnchorView(view,"Select this option for office Log In/Out Screen"))
            }
        }

    }

     fun showIntro() {
        // The casts throw ClassCastException if the context is not a MainActivity; the list cast
        // holds because mList starts as an ArrayList.
        Utils.launchWalkThroughDialog(mContext as MainActivity, mList as ArrayList<AnchorView>)
    }
    interface onListItemSelection {
        fun onListItemClick(empInfo: EmpOptMenuModel)
    }


    override fun getItemCount(): Int = mEmpInfoList.size
 /**
  * Returns the model, not a view, at the given index; an index outside 0 until getItemCount throws
  * IndexOutOfBoundsException.
  */
 fun getViewByPosition(position: Int):EmpOptMenuModel{
     return mEmpInfoList.get(position)
 }

    override fun onBindViewHolder(
        p0: ViewHolder,
        p1: Int
    ) {
        p0.bind(mEmpInfoList[p1])

    }


    override fun onCreateViewHolder(
        p0: ViewGroup,
        p1: Int
    ): ViewHolder {
        val item = LayoutInflater.from(p0.context).inflate(
            R.layout.my_emp_details_adapter,
            p0,
            false
        )
        viewas=item.findViewById(R.id.constraintLayout)
        return ViewHolder(item)
    }


    /**
     * Replaces the list and redraws all rows, which rebinds the flag-5 row and so refreshes mList.
     */
    fun setEmpInfoList(empInfoList: List<EmpOptMenuModel>) {
        mEmpInfoList = empInfoList
        notifyDataSetChanged()
    }


}
