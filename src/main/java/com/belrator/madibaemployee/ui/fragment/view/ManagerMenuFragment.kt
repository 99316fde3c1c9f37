/*
 * Builds a fixed two-column grid of manager menu tiles and sends a tapped tile to its screen.
 * setAdapter fills the list with six entries, each carrying an integer flag, and hands the list to
 * MyEmpDetailsAdapter with this fragment as click listener. onListItemClick matches the flag and
 * asks the host MainActivity to open the linked fragment by its simple class name. Both the
 * toolbar call and the navigation calls cast the host to MainActivity, so the fragment works only
 * inside that activity.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.EmpOptMenuModel
import com.belrator.madibaemployee.ui.activity.view.MainActivity
import com.belrator.madibaemployee.ui.adapter.MyEmpDetailsAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment

class ManagerMenuFragment : BaseFragment(), MyEmpDetailsAdapter.onListItemSelection {

    private lateinit var mAdapter: MyEmpDetailsAdapter
    private lateinit var mRootView: View
    private lateinit var mRecyclerView: RecyclerView

    /**
     * The adapter is built from this same list object, so any change to it also changes what the
     * adapter holds.
     */
    var tempList = mutableListOf<EmpOptMenuModel>()

    private fun setAdapter() {
        // Clearing first means a recreated view rebuilds the menu with six entries and never adds
        // duplicates to the retained list.
        tempList.clear()
        // The third argument is the flag read in onListItemClick; for example, this Projects entry
        // carries 4 and opens ProjectListFragment.
        tempList.add(EmpOptMenuModel("Projects", R.drawable.ic_projects, 4))
        tempList.add(EmpOptMenuModel("My Team", R.drawable.ic_team, 6))
        tempList.add(EmpOptMenuModel("Meetings", R.drawable.ic_meeting, 10))
        tempList.add(EmpOptMenuModel("Logs", R.drawable.ic_logg_grey, 5))
        tempList.add(EmpOptMenuModel("Tasks", R.drawable.ic_todo, 3))
        tempList.add(EmpOptMenuModel("Employees\nLogin/Logout", R.drawable.ic_time, 7))

        mAdapter = MyEmpDetailsAdapter(requireContext(), tempList, this@ManagerMenuFragment)
        mRecyclerView.adapter = mAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_manager_menu_fragmnet, container, false)

        mRecyclerView = mRootView.findViewById(R.id.recycler_view)
        mRecyclerView.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))

        // With two columns, the six entries fill three rows.
        val mGridLayoutManager = GridLayoutManager(activity, 2)
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        mRecyclerView.layoutManager = mGridLayoutManager
        (requireActivity() as MainActivity).setToolbarTitle("")

        setAdapter()

        return mRootView
    }

    /**
     * The tapped entry is dispatched on its flag alone, and a flag with no matching branch
     * produces no action.
     */
    override fun onListItemClick(empInfo: EmpOptMenuModel) {
        when (empInfo.flag) {
            // For example, the Tasks entry carries flag 3 and opens MyTaskListFragment through the
            // host activity.
            3 -> {
                (requireActivity() as MainActivity).callFragmentBaseActivity(MyTaskListFragment::class.java.simpleName)
            }

            4 -> {
                (requireActivity() as MainActivity).callFragmentBaseActivity(ProjectListFragment::class.java.simpleName)
            }

            6 -> {
                (requireActivity() as MainActivity).callFragmentBaseActivity(MyEmployeeFragment::class.java.simpleName)
            }

            7 -> {
                (requireActivity() as MainActivity).callFragmentBaseActivity(EmpLoginDetailsFragment::class.java.simpleName)

            }

            10 -> {
                (requireActivity() as MainActivity).callFragmentBaseActivity(MeetingFragment::class.java.simpleName)
            }
        }
    }
}
