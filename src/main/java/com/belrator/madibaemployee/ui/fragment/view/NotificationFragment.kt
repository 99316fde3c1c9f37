/*
 * Shows the notification list held by MainActivity in a vertical RecyclerView and opens task
 * details when an item is tapped. rootView must be inflated before init runs, because init and
 * setAdpater look up views on it.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.Notifications
import com.belrator.madibaemployee.ui.activity.view.MainActivity
import com.belrator.madibaemployee.ui.adapter.NotificationListAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment

class NotificationFragment : BaseFragment(), NotificationListAdapter.onItemSelection {
    private lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: NotificationListAdapter
    lateinit var rootView: View
    private fun init() {
        (requireActivity() as MainActivity).setToolbarTitle(getString(R.string.notification))
        mRecyclerView = rootView.findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        setAdpater()
    }

    private fun setAdpater() {
        val  _get_list=(requireActivity() as MainActivity).notificationList
        // Only a non-null, non-empty list hides the not-found layout and attaches an adapter;
        // otherwise the RecyclerView has no adapter and the not-found layout keeps its visibility
        // from the layout file.
        if (_get_list != null && _get_list.isNotEmpty()) {
            rootView.findViewById<ConstraintLayout>(R.id.constraintNotFound).visibility = View.GONE
            mAdapter =
                NotificationListAdapter(requireContext(),(requireActivity() as MainActivity).notificationList ,  this)
            mRecyclerView.adapter = mAdapter
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_notification, container, false)
        init()
        return rootView
    }

    override fun onItemClick(notif: Notifications) {
        // the second word of the notification text is the task id
        val data=notif.notification.split(" ")
        // With text "Task 42 assigned" the id passed is "42"; text with no space gives a
        // one-element list, getOrNull(1) returns null and nothing opens.
        data.getOrNull(1)?.let { (requireActivity() as MainActivity).callTaskDetails(it) }
    }
}
