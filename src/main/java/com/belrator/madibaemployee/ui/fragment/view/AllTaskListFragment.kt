/*
 * Shows a searchable vertical task list. onCreateView inflates the layout and calls init to attach
 * the search box listener and the recycler's layout manager. After that, each text change filters
 * mTempList by title or ticket number and hands the result to mAdapter.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.TaskData
import com.belrator.madibaemployee.ui.adapter.TaskListAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment

class AllTaskListFragment : BaseFragment(), TextWatcher {

    var mAdapter: TaskListAdapter? = null
    lateinit var rooView: View
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Unfiltered tasks that searches read from; while it is empty, text changes are ignored.
     */
    private var mTempList: MutableList<TaskData> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rooView = inflater.inflate(R.layout.fragment_all_task_list, container, false)
        init()
        return rooView
    }

    fun init() {
        (rooView.findViewById<View>(R.id.edt_search) as EditText).addTextChangedListener(this@AllTaskListFragment)
        mRecyclerView = rooView.findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (mTempList.isNullOrEmpty()) {
            return
        }
        finds(s)
    }

    // Filters the list by title or ticket number
    private fun finds(s: CharSequence?) {
        // An empty or null query puts the whole of mTempList back in the adapter instead of
        // filtering.
        if (s.isNullOrEmpty()) {

            mAdapter!!.setInfoList(mTempList)
            return
        }
        val mTemp = mutableListOf<TaskData>()
        // Case-insensitive substring match, with the title checked before the ticket number. The
        // query "12" keeps a task with ticket_no 120 even if its title has no digits.
        for (i in mTempList) {
            if (i.title!!.toLowerCase().contains(s.toString().toLowerCase()) || i.ticket_no.toString()
                    .toLowerCase().contains(s.toString().toLowerCase())
            )
                mTemp.add(i)
        }
        mAdapter!!.setInfoList(mTemp)

    }

    override fun afterTextChanged(s: Editable?) {

    }


}
