/*
 * Shows EmployeeGoal rows with title, description, rating out of 10 and comment, with a status bar
 * coloured by whether a rating exists. When a row is tapped, it hands that goal to
 * PeerFormActivityContract.PresenterCallback. Rows come from goal_adapter_row_layout, and
 * onBindViewHolder passes the goal at each position to ViewHolder.bind. Tapping either the row or
 * its edit icon calls onEditClicked with the same goal, and what follows is left to the presenter.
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
import com.belrator.madibaemployee.retrofit.model.EmployeeGoal
import com.belrator.madibaemployee.ui.activity.contract.PeerFormActivityContract

class PeerGoalAdapter(
    context: Context,
    employeeGoal: List<EmployeeGoal>,
    presenterCallback: PeerFormActivityContract.PresenterCallback

) : RecyclerView.Adapter<PeerGoalAdapter.ViewHolder>() {

    private val mContext: Context = context
    private val mEmployeeGoal: List<EmployeeGoal> = employeeGoal
    private val mPresenterCallback: PeerFormActivityContract.PresenterCallback = presenterCallback

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val txtGoalTitle: TextView = itemView.findViewById(R.id.txt_goal_title)
        private val txtGoalDesc: TextView = itemView.findViewById(R.id.txt_goal_desc)
        private val txtRating: TextView = itemView.findViewById(R.id.txt_rating)
        private val txtComment: TextView = itemView.findViewById(R.id.txt_comment)
        private val imgEdit: ImageView = itemView.findViewById(R.id.img_edit)
        private val statusBar: View = itemView.findViewById(R.id.status_bar)

        private var main_layout: View = itemView.findViewById(R.id.main_layout)

        /**
         * Both listeners are set once per holder and look up the goal by adapterPosition at tap
         * time, so a recycled holder reports the goal now on screen.
         */
        init {
            main_layout.setOnClickListener {
                mPresenterCallback.onEditClicked(mEmployeeGoal[adapterPosition])

            }
            imgEdit.setOnClickListener {
                mPresenterCallback.onEditClicked(mEmployeeGoal[adapterPosition])
            }
        }

        fun bind(employeeGoal: EmployeeGoal) {

            txtGoalTitle.text = employeeGoal.goal_name
            // A null or blank rating shows "0 / 10"; "8" shows "8 / 10".
            txtRating.text =
                if (!employeeGoal.employee_rating.isNullOrBlank())
                    employeeGoal.employee_rating + " / 10"
                else
                    "0 / 10"
            // A blank or null description, like a blank or null comment, shows "-".
            txtGoalDesc.text =
                if (!employeeGoal.goal_description.isNullOrBlank())
                    employeeGoal.goal_description
                else
                    "-"
            txtComment.text =
                if (!employeeGoal.employee_comment.isNullOrBlank())
                    employeeGoal.employee_comment
                else
                    "-"

            // With no rating, null or blank, the bar uses colorAccent; any non-blank rating, even
            // "0", turns it holo_green_dark. So "0 / 10" can appear with either colour: accent
            // when the rating is missing, green when it is "0".
            statusBar.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    if (employeeGoal.employee_rating.isNullOrBlank()) R.color.colorAccent
                    else android.R.color.holo_green_dark
                )
            )
        }
    }


    // CREATING VIEW HOLDER
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(p0.context).inflate(
                R.layout.goal_adapter_row_layout,
                p0,
                false
            )
        )

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int = mEmployeeGoal.size

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(p0: ViewHolder, p1: Int) = p0.bind(mEmployeeGoal[p1])

}
