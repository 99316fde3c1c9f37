/*
 * Shows a list of TaskActivity entries in a RecyclerView, one row per entry, with the author's
 * name, a two-letter initial badge, the activity text and its time. Each holder inflates
 * task_activity_list_adapter, and bind copies the entry's fields into that row's views. The list
 * is read by position and never changed here.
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
import com.belrator.madibaemployee.retrofit.model.TaskActivity
import com.belrator.madibaemployee.utils.Utils
import kotlin.random.Random

class ActivityListAdapter(val context: Context, val taskList : List<TaskActivity>) : RecyclerView.Adapter<ActivityListAdapter.ViewHolder>() {

    var mtaskList = taskList
    val mContext = context

    override fun getItemCount(): Int {
        return mtaskList.size
    }

    override fun onBindViewHolder(p0: ViewHolder, p1: Int) {
        p0.bind(mtaskList[p1])
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(p0.context).inflate(R.layout.task_activity_list_adapter, p0,false))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var txtEmpName: TextView = itemView.findViewById(R.id.txt_emp_name)
        private var txtInitial: TextView = itemView.findViewById(R.id.txt_initial)
        private var txtDateTime: TextView = itemView.findViewById(R.id.txtDateTime)
        var txtComment: TextView = itemView.findViewById(R.id.txtComment)

        fun bind(taskData: TaskActivity) {
            val name = taskData.activity_by.split(" ")
                txtEmpName.text = taskData.activity_by
                // Initials are the first letters of the first two space-separated words, so "First
                // Last" gives "FL". A missing or empty word adds no letter.
                txtInitial.text = name.getOrNull(0).orEmpty().take(1) + name.getOrNull(1).orEmpty().take(1)
                txtComment.text = taskData.activity
                txtDateTime.text = taskData.activity_at
                // The badge background must be a GradientDrawable or the cast throws. A new random
                // color index from 0 to 14 is drawn on every bind, so a row's badge color can
                // change whenever it is rebound or scrolled back into view.
                val bgShape = txtInitial.background as GradientDrawable
            bgShape.setColor(ContextCompat.getColor(mContext,Utils.colors[Random.nextInt(0, 15)]))
        }

    }
}
