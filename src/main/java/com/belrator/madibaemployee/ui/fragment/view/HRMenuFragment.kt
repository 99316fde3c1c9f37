/*
 * Shows a two-column grid of HR menu tiles and routes each tap to a screen. setAdapter rebuilds
 * the fixed tile list in tempList and binds it to MyEmpDetailsAdapter, with the fragment as the
 * click listener. onListItemClick switches on the tapped tile's flag. Flag 0 loads HRFragment into
 * MainActivity, and flags 6, 7 and 8 start FragmentBaseActivity with a "from" extra naming the
 * fragment to host.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.content.Intent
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
import com.belrator.madibaemployee.ui.activity.view.FragmentBaseActivity
import com.belrator.madibaemployee.ui.activity.view.MainActivity
import com.belrator.madibaemployee.ui.adapter.MyEmpDetailsAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment

class HRMenuFragment : BaseFragment(), MyEmpDetailsAdapter.onListItemSelection {

    private lateinit var mRootView: View
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: MyEmpDetailsAdapter
    var tempList:MutableList<EmpOptMenuModel> = mutableListOf()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mRootView = inflater.inflate(R.layout.fragment_h_r_menu, container, false)
        mRecyclerView = mRootView.findViewById(R.id.recycler_view)
        // This linear manager is replaced three lines later by the two-column GridLayoutManager,
        // which is the one the list ends up using.
        mRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val mLayoutManager = GridLayoutManager(activity, 2)
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        mRecyclerView.layoutManager = mLayoutManager
        (requireActivity() as MainActivity).setToolbarTitle("")
        setAdapter()
        return mRootView
    }
    private fun setAdapter() {
        // tempList is a field that outlives the view, so clearing it first keeps a recreated view
        // from showing each tile twice.
        tempList.clear()

        // Each label holds a newline so it wraps onto two lines. The last argument is the flag
        // that onListItemClick matches on, so a new tile needs a matching branch there.
        tempList.add(
            EmpOptMenuModel(
                "Employee\nAppraisal",
                R.drawable.ic_gols, 0
            )
        )
        tempList.add(
            EmpOptMenuModel(
                "Employees\nLogin/Logout",
                R.drawable.ic_time, 6
            )
        )
        tempList.add(
            EmpOptMenuModel(
                "Add Employee\nLogin/Logout",
                R.drawable.ic_emp_login, 7
            )
        )
        tempList.add(
            EmpOptMenuModel(
                "All Employee\nInformation",
                R.drawable.ic_card, 8
            )
        )

        mAdapter = MyEmpDetailsAdapter(requireContext(), tempList, this)
        mRecyclerView.adapter = mAdapter
    }

    override fun onListItemClick(empInfo: EmpOptMenuModel) {
        // A flag with no branch here is ignored, so the tap does nothing.
        when (empInfo.flag) {
            0 -> {
                var fragment = HRFragment()
                // The bundle is empty, and HRFragment reads no arguments.
                var bundle = Bundle()
                (requireActivity() as MainActivity).loadFragment(
                    fragment,
                    HRFragment::class.java.simpleName,
                    bundle
                )
            }
            6 -> {
                val intent = Intent(requireContext(), FragmentBaseActivity::class.java)
                // The target screen is named only by the fragment's simple class name in the
                // "from" extra, so renaming that class changes the value sent.
                intent.putExtra("from", EmpLoginDetailsFragment::class.java.simpleName)
                startActivity(intent)
            }
            7 -> {
                val intent = Intent(requireContext(), FragmentBaseActivity::class.java)
                intent.putExtra("from", EmpsLoginOutFragment::class.java.simpleName)
                startActivity(intent)
            }
            8 -> {
                val intent = Intent(requireContext(), FragmentBaseActivity::class.java)
                intent.putExtra("from", AllEmpDetailsFragment::class.java.simpleName)
                startActivity(intent)
            }
        }
    }
}
