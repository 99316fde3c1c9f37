/*
 * Shows a list of MyPeer entries fixed at construction, each row holding the full name, the
 * employee id and an initials badge with a randomly chosen color. A tap on the row's card passes
 * that peer to the presenter callback. The adapter has no setter, so its rows change only if the
 * passed list does.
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
import com.belrator.madibaemployee.retrofit.model.MyPeer
import com.belrator.madibaemployee.ui.fragment.contract.PeerReviewFragmentContract
import com.belrator.madibaemployee.utils.Utils
import kotlin.random.Random

/**
 * The peer list and the presenter callback are kept as given, and clicks are forwarded straight to
 * the presenter.
 */
class EmployeeAdapter(
    private val mContext: Context,
    private val mMyPeerList: List<MyPeer>,
    private val mPresenterCallback: PeerReviewFragmentContract.PresenterCallback
) :
    RecyclerView.Adapter<EmployeeAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return mMyPeerList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mMyPeerList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.employee_list_adapter_row_layout,
            parent,
            false
        )
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val txtEmpName = itemView.findViewById<TextView>(R.id.txt_emp_name)
        private val txtEmpId = itemView.findViewById<TextView>(R.id.txt_emp_id)
        private val txtInitial = itemView.findViewById<TextView>(R.id.txt_initial)
        private val view = itemView.findViewById<View>(R.id.card_view)

        /**
         * The handler is attached once per holder and reads the list at adapterPosition when
         * clicked, so it reflects the peer currently bound.
         */
        init {
            view.setOnClickListener {
                mPresenterCallback.onListItemClicked(mMyPeerList[adapterPosition])
            }
        }

        fun bind(myPeer: MyPeer) {

            // The names are joined with one space, so an empty lastname leaves a trailing space
            // after the first name.
            txtEmpName.text = myPeer.firstname + " " + myPeer.lastname
            txtEmpId.text = myPeer.emp_id.toString()
            // An empty firstname or lastname contributes no letter to the initials.
            // For example, "First" and "Last" give "FL".
            txtInitial.text = myPeer.firstname.take(1) + myPeer.lastname.take(1)

            // Random background color for the initials badge
            val background = txtInitial.background as GradientDrawable
            // nextInt(0, 15) yields 0 to 14, so only the first fifteen entries of Utils.colors are
            // used, and the color is picked again on every bind.
            val random = Random
            background.setColor(ContextCompat.getColor(mContext, Utils.colors[(random.nextInt(0, 15))]))
        }
    }
}
