/*
 * Shows an employee's goals as cards with the employee's own rating and comment next to the
 * manager's, and a coloured status bar telling whether the manager has rated yet. The goal list is
 * fixed when the adapter is built and there is no setter, so getItemCount and binding always read
 * the same list. Both the whole card and the edit icon report the tapped goal through
 * onItemSelection, so the listener cannot tell which of the two was tapped.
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
import com.belrator.madibaemployee.retrofit.model.MyEmpGoalsModel

class MyEmpGoalsAdapter(
    context: Context,
    myEmpGoals: List<MyEmpGoalsModel>,
    private val listener: onItemSelection
) : RecyclerView.Adapter<MyEmpGoalsAdapter.ViewHolder>() {

    /**
     * Reference captured at construction; nothing in the adapter reassigns it.
     */
    private val myEmployeeGoals = myEmpGoals
    private val mContext = context


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val txtGoalTitle: TextView = itemView.findViewById(R.id.txt_goal_title)
        private val txtRating: TextView = itemView.findViewById(R.id.txt_rating)
        private val txtComment: TextView = itemView.findViewById(R.id.txt_comment)
        private val txtGoalDesc: TextView = itemView.findViewById(R.id.txt_goal_desc)
        private val imgEdit: ImageView = itemView.findViewById(R.id.img_edit)
        private val statusBar: View = itemView.findViewById(R.id.status_bar)
        private val mainLayout: View = itemView.findViewById(R.id.main_layout)
        private val txtRatingManager: TextView = itemView.findViewById(R.id.txt_rating_manager)
        private val txtCommentManager: TextView = itemView.findViewById(R.id.txt_comment_manager)



        /**
         * Both listeners are set once per holder and look up the goal by adapterPosition at tap
         * time, so a recycled holder reports whichever goal it currently shows.
         */
        init {

            mainLayout.setOnClickListener {
                listener.onItemClick(myEmployeeGoals[adapterPosition])
            }

            imgEdit.setOnClickListener {
                listener.onItemClick(myEmployeeGoals[adapterPosition])
            }
        }

        fun bind(myEmpGoals: MyEmpGoalsModel) {
            txtGoalTitle.text = myEmpGoals.goal_name
            // A missing rating shows as "0 / 10"; a rating of 7 shows as "7 / 10".
            txtRating.text = if (myEmpGoals.employee_rating == null) {
                "0 / 10"
            } else {
                myEmpGoals.employee_rating.toString() + " / 10"
            }
            // Null, empty or whitespace-only comments all show "-".
            txtComment.text = if (myEmpGoals.employee_comment == null || myEmpGoals.employee_comment.isNullOrBlank()) {
                "-"
            } else {
                myEmpGoals.employee_comment
            }

            // Same "-" fallback for a missing or blank description.
            txtGoalDesc.text = if (myEmpGoals.goal_description == null || myEmpGoals.goal_description.isNullOrBlank()) {
                "-"
            } else {
                myEmpGoals.goal_description
            }

            // Green once the manager has rated the goal
            statusBar.setBackgroundColor(ContextCompat.getColor(mContext, if (myEmpGoals.manager_rating == null) R.color.colorAccent else android.R.color.holo_green_dark))
            // Mirrors the employee rating format, with "0 / 10" when the manager has not rated.
            txtRatingManager.text = if (myEmpGoals.manager_rating != null) myEmpGoals.manager_rating.toString() + " / 10" else "0 / 10"
            // Unlike the employee comment, the manager comment gets no "-" fallback and is shown
            // as stored.
            txtCommentManager.text = myEmpGoals.manager_comment
        }
    }


    interface onItemSelection {

        fun onItemClick(myEmpGolas: MyEmpGoalsModel)
    }


    override fun getItemCount(): Int = myEmployeeGoals.size


    override fun onBindViewHolder(p0: ViewHolder, p1: Int) =
        p0.bind(myEmployeeGoals[p1])


    /**
     * Inflates with the parent for layout params but with attachToRoot false, since RecyclerView
     * attaches the view itself.
     */
    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder {
        val item = LayoutInflater.from(p0.context).inflate(R.layout.my_emp_goals_adapter, p0, false)
        return ViewHolder(item)
    }
}
