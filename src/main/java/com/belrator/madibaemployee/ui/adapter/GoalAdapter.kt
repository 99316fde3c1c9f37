/*
 * Lists an employee's goals, one row per EmployeeGoal, showing the title, self-rating out of 10,
 * comment and description. The goal list is fixed when the adapter is constructed. bind fills each
 * row from its goal and colors a status bar by whether a rating exists. Click listeners are
 * attached once per view holder and report the goal at the holder's current position through
 * onListItemSelection.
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

class GoalAdapter(
    context: Context,
    employeeGoal: List<EmployeeGoal>,
    private val listener: onListItemSelection
) : RecyclerView.Adapter<GoalAdapter.ViewHolder>() {

    private val mContext: Context = context
    /**
     * Held for the adapter's lifetime, and no member here replaces it. Click handlers index into
     * this list, so it must match what getItemCount reported.
     */
    private val mEmployeeGoal: List<EmployeeGoal> = employeeGoal

    override fun getItemCount(): Int = mEmployeeGoal.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(mEmployeeGoal[position])

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder {
        val view = LayoutInflater.from(p0.context).inflate(R.layout.goal_adapter_row_layout, p0, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var txtGoalTitle: TextView = itemView.findViewById(R.id.txt_goal_title)
        private var txtRating: TextView = itemView.findViewById(R.id.txt_rating)
        private var txtComment: TextView = itemView.findViewById(R.id.txt_comment)
        private var txtGoalDesc: TextView = itemView.findViewById(R.id.txt_goal_desc)
        private var imgEdit: ImageView = itemView.findViewById(R.id.img_edit)
        private var statusBar: View = itemView.findViewById(R.id.status_bar)
        private var mainLayout: View = itemView.findViewById(R.id.main_layout)

        /**
         * Listeners are set once when the holder is created rather than in bind. They look up the
         * goal through adapterPosition at click time, so a recycled holder always reports the goal
         * it currently shows.
         */
        init {
            imgEdit.setOnClickListener { listener.onEditClicked(mEmployeeGoal[adapterPosition]) }

            mainLayout.setOnClickListener { listener.onEditClicked(mEmployeeGoal[adapterPosition]) }
        }

        fun bind(employeeGoal: EmployeeGoal) {
            txtGoalTitle.text = employeeGoal.goal_name
            // A null or blank rating reads "0 / 10". A rating of "7" reads "7 / 10".
            txtRating.text =
                if (employeeGoal.employee_rating.isNullOrBlank()) "0 / 10" else "${employeeGoal.employee_rating} / 10"
            txtComment.text =
                if (employeeGoal.employee_comment.isNullOrBlank()) "-" else employeeGoal.employee_comment
            txtGoalDesc.text =
                if (employeeGoal.goal_description.isNullOrBlank()) "-" else employeeGoal.goal_description

            // Pending means no rating at all: null or blank gives the accent color, and any other
            // value gives holo green dark. A rating of "0" is therefore not pending here.
            val isPending = employeeGoal.employee_rating.isNullOrBlank()
            statusBar.setBackgroundColor(ContextCompat.getColor(
                mContext,
                if (isPending) R.color.colorAccent else android.R.color.holo_green_dark
            )
            )
        }
    }

    interface onListItemSelection {
        fun onEditClicked(employeeGoal: EmployeeGoal)
    }

}
