/*
 * Shows task comments in a read-only RecyclerView. Each row gives the commenter's name, a
 * two-letter initial badge on a random colour, the comment text and its time. Rows have no click
 * handling. mtaskList, seeded from taskList, is what counting and binding read.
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
import com.belrator.madibaemployee.retrofit.model.TaskCommentList
import com.belrator.madibaemployee.utils.Utils
import kotlin.random.Random

/**
 * As a data class, its equals, hashCode and copy use only context and taskList, not mtaskList.
 */
data class TaskCommentsAdapter(
    val context: Context,
    val taskList: List<TaskCommentList>
) :
    RecyclerView.Adapter<TaskCommentsAdapter.ViewHolder>() {

    val mContext: Context = context
    var mtaskList = taskList

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var txtDateTime = itemView.findViewById(R.id.txtDateTime) as TextView
        var txtComment = itemView.findViewById(R.id.txtComment) as TextView
        private var txtEmpName = itemView.findViewById(R.id.txt_emp_name) as TextView
        private var txtInitial = itemView.findViewById(R.id.txt_initial) as TextView


        fun bind(taskData: TaskCommentList) {
            // Expects a non-empty first word; a second space-separated word adds its first letter;
            // "Ab Cd" gives "AC".
            var name = taskData.commented_by.split(" ")
            txtEmpName.text = taskData.commented_by
            var fname = name.get(0).substring(0, 1)
            var lname = name.getOrElse(1) { "" }.take(1)
            txtInitial.text = fname + lname
            txtComment.text = taskData.comment
            txtDateTime.text = taskData.commented_at

            //set random colour
            val bgShape = txtInitial.background as GradientDrawable
            // Draws an index from 0 to 14, so Utils.colors needs at least 15 entries. The colour
            // is chosen anew on every bind, and the badge background must be a GradientDrawable
            // for the cast.
            var colorRandom = Random.nextInt(0, 15)
            bgShape.setColor(ContextCompat.getColor(mContext, Utils.colors[colorRandom]))
        }

    }

    override fun getItemCount(): Int {
        return mtaskList.size
    }


    override fun onBindViewHolder(p0: ViewHolder, p1: Int) {
        // p1 is the adapter position, in 0 until mtaskList.size.
        p0.bind(mtaskList[p1])
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder {
        // Inflated without attaching, leaving placement to RecyclerView.
        val itemView = LayoutInflater.from(p0.context).inflate(R.layout.task_comments_list_adapter, p0, false)
        return ViewHolder(
            itemView
        )
    }

}
