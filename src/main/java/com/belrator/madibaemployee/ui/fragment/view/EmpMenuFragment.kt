/*
 * Shows a two-column grid of six employee menu entries and opens a screen in the host activity
 * based on the numeric flag of the tapped entry. onCreateView inflates the layout and sets up the
 * RecyclerView. It then calls setAdapter, which fills tempList and binds MyEmpDetailsAdapter, with
 * this fragment as the click listener. setAdapter also arranges a one-time walk-through and saves
 * a preference so the walk-through is skipped on later visits. All navigation and preference calls
 * cast the host to MainActivity, so the fragment only works inside that activity.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.EmpOptMenuModel
import com.belrator.madibaemployee.ui.activity.view.MainActivity
import com.belrator.madibaemployee.ui.adapter.MyEmpDetailsAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment

import java.util.ArrayList

class EmpMenuFragment : BaseFragment(), MyEmpDetailsAdapter.onListItemSelection {

    private lateinit var mAdapter: MyEmpDetailsAdapter
    private lateinit var mRootView: View
    private lateinit var mRecyclerView: RecyclerView
    /**
     * The adapter is given this same list; setAdapter clears it before refilling, so a recreated
     * view does not get duplicate entries.
     */
    var tempList: MutableList<EmpOptMenuModel> = ArrayList()

    private fun setAdapter(){
        tempList.clear()
        // The third argument is the flag that onListItemClick matches, and it does not follow
        // display order: "My Projects" has flag 11 but is the second entry.
        tempList.add(EmpOptMenuModel("Appraisal",R.drawable.ic_gols,0))
        tempList.add(EmpOptMenuModel("My Projects",R.drawable.ic_projects,11))
        tempList.add(EmpOptMenuModel("My Tasks",R.drawable.ic_todo,2))
        tempList.add(EmpOptMenuModel("Meetings",R.drawable.ic_meeting_grey,3))
        tempList.add(EmpOptMenuModel("Past Log In/Out",R.drawable.ic_time,8))
        tempList.add(EmpOptMenuModel("Login/Logout",R.drawable.ic_emp_login,5))
        mAdapter = MyEmpDetailsAdapter(requireContext(), tempList, this)
        mRecyclerView.adapter = mAdapter

        // Show the walk-through intro only once, after the layout is ready
        if (!(requireActivity() as MainActivity).mPreferenceHelper.getPreferencesBoolean("intro_walk_through_enable_1")) {
            // The listener removes itself on the first layout pass, so showIntro runs once, after
            // the item views exist.
            mRootView.findViewById<ConstraintLayout>(R.id.walkThroughMain).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mAdapter.showIntro()
                    mRootView.findViewById<ConstraintLayout>(R.id.walkThroughMain).viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            (requireActivity() as MainActivity).mPreferenceHelper.setPreferences("intro_walk_through_enable_1",true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.fragment_emp_menu, container, false)
        mRecyclerView = mRootView.findViewById(R.id.recycler_view)
        // This linear manager is replaced three lines below, so the two-column grid is the one in
        // effect.
        mRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val mLayoutManager = GridLayoutManager(activity, 2)
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        mRecyclerView.layoutManager = mLayoutManager
        (requireActivity() as MainActivity).setToolbarTitle("")

        // setAdapter reads mRootView and mRecyclerView, so it must run after they are assigned
        // above; lateinit fields throw if read earlier.
        setAdapter()
        inject()
        return mRootView
    }

    override fun onListItemClick(empInfo: EmpOptMenuModel) {
        // A flag with no branch does nothing. Flag 0 also shows the toolbar content before opening
        // HomeFragment.
        when (empInfo.flag){
            0->{(requireActivity() as MainActivity).showToolbarContent()
                (requireActivity() as MainActivity).callFragmentBaseActivity("HomeFragment")}
            2-> (requireActivity() as MainActivity).callFragmentBaseActivity("MyTaskListFragment")
            3-> (requireActivity() as MainActivity).callFragmentBaseActivity(MeetingFragment::class.java.simpleName)
            8->{(requireActivity() as MainActivity).callFragmentBaseActivity(EmpPastLogInOutFragment::class.java.simpleName)}

            11->{(requireActivity() as MainActivity).callFragmentBaseActivity("ProjectListFragment")}
            // Flag 5 adds a new LoginStatusFragment with an empty bundle instead of going through
            // callFragmentBaseActivity.
            5->{
                val loginStatusFragment = LoginStatusFragment()
                val bundle: Bundle = Bundle()
                (requireActivity() as MainActivity).addFragment(loginStatusFragment, LoginStatusFragment::class.java.simpleName, bundle)
            }
        }
    }
}
