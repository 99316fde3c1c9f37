/*
 * Shows a vertical list of activity records for a task or for an employee, loaded through an
 * injected presenter. onCreateView inflates the layout, injects dependencies, reads the arguments
 * (which starts the presenter requests) and then sets up the RecyclerView. The presenter reports
 * back through TaskActivityApiSuccess, which picks one list from the response and attaches a fresh
 * adapter.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.TaskActivity
import com.belrator.madibaemployee.retrofit.model.TaskData
import com.belrator.madibaemployee.retrofit.response.TaskActivityResponse
import com.belrator.madibaemployee.ui.activity.view.EmpMenuBaseActivity
import com.belrator.madibaemployee.ui.adapter.ActivityListAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.TaskActivityContract

import javax.inject.Inject

class TaskActivityFragment : BaseFragment(), TaskActivityContract.ViewCallback {

    lateinit var tasData: TaskData
    @Inject
    lateinit var mPresenterCallback: TaskActivityContract.PresenterCallback

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    lateinit var mRooView: View
    var mActivityList: MutableList<TaskActivity> = ArrayList()
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mListAdapter: ActivityListAdapter
    var from : String = ""
    var empId : String = ""

    /**
     * Both requests are started if both the "argument" and "emp_id" keys are present. The "from"
     * value only affects how the response is read later, not which request is made.
     */
    fun getExtras() {
        arguments?.let {
            if (it.containsKey("argument")) {
                tasData = it.getParcelable("argument")!!
                mPresenterCallback.callTaskActivityApi(tasData?.id.toString())

            }
            if (it.containsKey("emp_id")){
                empId = it.getString("emp_id")!!
                mPresenterCallback.callEMPLogs(empId)

            }
            if (it.containsKey("from")){
                from = it.getString("from")!!
            }
        }
    }

    private fun init() {
        mRecyclerView = mRooView.findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    /**
     * Uses mRecyclerView, so init must already have run when the presenter calls this.
     */
    override fun TaskActivityApiSuccess(response: TaskActivityResponse?) {

        // Takes empLogData only when "from" equals "EmpMenuBaseActivity". Any other value,
        // including the default empty string, takes taskActivities.
        if (from==EmpMenuBaseActivity::class.java.simpleName){
            mActivityList = response!!.responseData.empLogData as MutableList<TaskActivity>

        }else{

            mActivityList = response!!.responseData.taskActivities as MutableList<TaskActivity>
        }
        // The label is only ever hidden here, never shown again, so it stays hidden after a later
        // empty response.
        if (mActivityList.isNotEmpty()){
            mRooView.findViewById<TextView>(R.id.txtLabel).visibility = View.GONE
        }
        try {
            // Each response builds a new adapter, which replaces the previous list instead of
            // adding to it.
            mListAdapter = ActivityListAdapter(requireContext(), mActivityList)
            mRecyclerView.adapter = mListAdapter
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    override fun inject() {
        DaggerAppComponent
            .builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(requireActivity()))
            .presenterImplModule(PresenterImplModule(requireActivity(), this))
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRooView = inflater.inflate(R.layout.fragment_task_activity, container, false)
        // Must come before getExtras, which uses the injected presenter.
        inject()
        getExtras()
        init()
        return mRooView
    }

}
