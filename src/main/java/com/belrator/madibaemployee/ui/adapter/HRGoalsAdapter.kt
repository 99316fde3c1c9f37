/*
 * Lists HR goal reviews, one row per HRGoals, showing the title, HR rating out of 10, HR comment
 * and description. The goal list is fixed at construction. bind fills the texts and then derives
 * the status-bar color from the rating text it just set. A click on a row's main layout reports
 * that row's goal through onItemSelection.
 */
package com.belrator.madibaemployee.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.HRGoals

class HRGoalsAdapter(
    context: Context,
    hrGoals: List<HRGoals>,
    private val listener: onItemSelection
) : RecyclerView.Adapter<HRGoalsAdapter.ViewHolder>() {

    private val mContext: Context = context
    private val mHRGoal: List<HRGoals> = hrGoals

    override fun getItemCount(): Int = mHRGoal.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(mHRGoal[position])

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder {
        val view = LayoutInflater.from(p0.context).inflate(R.layout.hr_goals_adapter, p0, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var txtGoalTitle: TextView = itemView.findViewById(R.id.txt_goal_title)
        private var txtRating: TextView = itemView.findViewById(R.id.txt_rating)
        private var txtComment: TextView = itemView.findViewById(R.id.txt_comment)
        private var txtGoalDesc: TextView = itemView.findViewById(R.id.txt_goal_desc)
        private var statusBar: View = itemView.findViewById(R.id.status_bar)
        private var mainLayout: View = itemView.findViewById(R.id.main_layout)

        init {
            // Attached once per holder and resolved through adapterPosition at click time, so a
            // recycled holder reports the goal it currently shows.
            mainLayout.setOnClickListener { listener.onItemClick(mHRGoal[adapterPosition]) }
        }

        fun bind(hrGoals: HRGoals) {
            txtGoalTitle.text = hrGoals.goal_name
            // The rating is turned into a string before the blank check, so a blank string form
            // gives "0 / 10" and any other value gives "<value> / 10".
            txtRating.text = if (hrGoals.hr_rating.toString().isBlank()) "0 / 10" else "${hrGoals.hr_rating} / 10"
            txtComment.text =
                if (hrGoals.hr_comment.isNullOrBlank()) "-" else hrGoals.hr_comment
            txtGoalDesc.text =
                if (hrGoals.goal_description.isNullOrBlank()) "-" else hrGoals.goal_description

            // Pending is read from the displayed text, not the raw field. A blank rating and a
            // real rating of "0" both produce "0 / 10", so both get the accent color. Any other
            // rating gets holo green dark.
            val isPending = txtRating.text == "0 / 10"
            statusBar.setBackgroundColor(ContextCompat.getColor(
                mContext,
                if (isPending) R.color.colorAccent else android.R.color.holo_green_dark
            )
            )
        }
    }

    interface onItemSelection {
        fun onItemClick(hrGoals: HRGoals)
    }

}
