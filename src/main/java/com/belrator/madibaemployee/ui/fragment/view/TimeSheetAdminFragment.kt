/*
 * Shows an admin menu as a two-column grid of option tiles and opens the matching screen when a
 * tile is tapped. onCreateView sets up the list and fills it through setAdapter. The adapter
 * reports taps back through onListItemClick, which picks the screen by the tile's flag.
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

class TimeSheetAdminFragment : BaseFragment(), MyEmpDetailsAdapter.onListItemSelection {

    private lateinit var mAdapter: MyEmpDetailsAdapter
     var tempList: MutableList<EmpOptMenuModel> = ArrayList()
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mRootView: View

    private fun setAdapter(){

        // Cleared first so that recreating the view does not add the same tile twice.
        tempList.clear()

        // This is the only tile; its flag 6 is the value onListItemClick checks before opening the
        // login details screen.
        tempList.add(
            EmpOptMenuModel(
                "Employees\nLogin/Logout",
                R.drawable.ic_time, 6
            )
        )




        mAdapter =
            MyEmpDetailsAdapter(requireContext(), tempList, this)
        mRecyclerView.adapter = mAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(
            R.layout.fragment_timesheet_admin,
            container,
            false
        )
        mRecyclerView = mRootView.findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val layoutManager = GridLayoutManager(
                activity, 2
            )
        mRecyclerView.setItemAnimator(DefaultItemAnimator())
        // The two-column grid replaces the linear manager set above, so the tiles are laid out two
        // per row.
        mRecyclerView.setLayoutManager(layoutManager)
        (requireActivity() as MainActivity).setToolbarTitle("")
        setAdapter()
        return mRootView
    }

    override fun onListItemClick(empInfo: EmpOptMenuModel) {
        // Tiles with any other flag do nothing when tapped.
        if (empInfo.flag==6){
            val mDetailFragment = EmpLoginDetailsFragment()
            // The bundle stays empty, so the details fragment receives no arguments.
            val bundle = Bundle();
            (requireActivity() as MainActivity).loadFragment(mDetailFragment, EmpLoginDetailsFragment::class.java.simpleName, bundle)
        }

    }
}
