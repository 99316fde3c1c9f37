/*
 * Shows a list of EmpPeerReviews as rows, each with goal name, rating out of 10, comment and
 * reviewer, and a link that opens the whole comment in a dialog. RecyclerView asks
 * onCreateViewHolder for rows inflated from my_emp_peer_review. onBindViewHolder then hands the
 * item at each position to ViewHolder.bind, which fills the text and wires the link to
 * showFullDescription. The list is held as given and never replaced.
 */
package com.belrator.madibaemployee.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.EmpPeerReviews

class MyEmpPeerReviewAdapter(
    context: Context,
    employeeGoal: List<EmpPeerReviews>

) : RecyclerView.Adapter<MyEmpPeerReviewAdapter.ViewHolder>() {

    private val mContext: Context = context
    private val mEmpPeers: List<EmpPeerReviews> = employeeGoal

    // VIEW HOLDER
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val txtGoalTitle: TextView = itemView.findViewById(R.id.txt_goal_title)
        private val txtRating: TextView = itemView.findViewById(R.id.txt_rating)
        private val txtComment: TextView = itemView.findViewById(R.id.txt_comment)
        private val txtReviewdBy: TextView = itemView.findViewById(R.id.txtReviewdBy)
        private val statusBar: View = itemView.findViewById(R.id.status_bar)
        private val txtMore: TextView = itemView.findViewById(R.id.txt_more)

        fun bind(myEmpPeers: EmpPeerReviews) {

            txtGoalTitle.text = myEmpPeers.goal_name

            // A null or blank rating shows as "0 / 10"; otherwise the raw string gets " / 10"
            // appended, so "7" becomes "7 / 10".
            txtRating.text = if (!myEmpPeers.employee_rating.isNullOrBlank())
                myEmpPeers.employee_rating + " / 10"
            else
                "0 / 10"

            txtComment.text = if (myEmpPeers.employee_comment.isNullOrBlank()) "-" else myEmpPeers.employee_comment

            txtReviewdBy.text = " - " + myEmpPeers.review_by

            // The dialog gets the raw comment, not the "-" shown in the row for a blank one.
            txtMore.setOnClickListener {
                showFullDescription(myEmpPeers.employee_comment)
            }

        }
    }

    // SHOW FULL DESCRIPTION
    private fun showFullDescription(employeeComment: String?) {
        // The dialog is built on the context passed to the adapter, not the row view's, so that
        // context must be able to host a dialog.
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle("Comment")
        builder.setMessage(employeeComment)
        builder.setPositiveButton("OK") { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    override fun getItemCount(): Int = mEmpPeers.size

    override fun onBindViewHolder(p0: ViewHolder, p1: Int) = p0.bind(mEmpPeers[p1])

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(p0.context).inflate(
                R.layout.my_emp_peer_review,
                p0,
                false
            )
        )
}
