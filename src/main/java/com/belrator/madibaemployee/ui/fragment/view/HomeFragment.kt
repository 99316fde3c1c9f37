/*
 * Shows the signed-in employee's goals in a vertical list and lets the user open one for editing.
 * On view creation the fragment injects its dependencies and starts the goal request with the
 * stored employee id. The presenter answers through onGetGoalApiSuccess, which keeps the appraisal
 * flag and attaches a GoalAdapter that reports edit clicks back here. An edit click opens
 * EditFormActivity with request code 100, and the goals are fetched again when that activity
 * returns.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.EmployeeGoal
import com.belrator.madibaemployee.retrofit.response.GetGoalResponse
import com.belrator.madibaemployee.ui.activity.view.EditFormActivity
import com.belrator.madibaemployee.ui.adapter.GoalAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.HomeFragmentContract
import javax.inject.Inject

class HomeFragment : BaseFragment(), HomeFragmentContract.ViewCallback, GoalAdapter.onListItemSelection {
    /**
     * Set from every goal response before the adapter is attached, so an edit click can only
     * happen after it holds a value; it is passed unchanged to the edit screen.
     */
    lateinit var appraisalFlag: String

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    @Inject
    lateinit var mPresenterCallback: HomeFragmentContract.PresenterCallback

    private lateinit var mRootView: View
    private lateinit var mRecyclerView: RecyclerView

    /**
     * The stored integer employee id is sent as a string, and the presenter's reply arrives in
     * onGetGoalApiSuccess.
     */
    private fun callGetGoalsApi() {
        mPresenterCallback.callGetGoalApi(mPreferenceHelper.getPreferencesInteger("employee_id").toString())
    }

    private fun getExtras() {
        arguments?.let {

        }
    }

    @SuppressLint("WrongConstant")
    private fun initUi() {

        mRecyclerView = mRootView.findViewById(R.id.recycler_view)

        mRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        // The list stays empty until the response arrives, and this call needs the injected fields
        // to be set already.
        callGetGoalsApi()
    }

    override fun inject() {
        DaggerAppComponent
            .builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(requireContext()))
            .presenterImplModule(PresenterImplModule(requireActivity(), this))
            .build()
            .inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            // 100 matches the request code used in onEditClicked, and the list is refreshed for
            // any result code, cancel included.
            100 -> callGetGoalsApi()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_home, container, false)

        // Injection has to come before initUi, because initUi starts the request through the
        // injected presenter and preference helper.
        inject()
        getExtras()
        initUi()

        return mRootView
    }

    override fun onEditClicked(employeeGoal: EmployeeGoal) {
        val intent = Intent(requireActivity(), EditFormActivity::class.java)
        intent.putExtra("to_emp_id", employeeGoal.emp_id.toString())
        intent.putExtra("goal_id", employeeGoal.id.toString())
        intent.putExtra("firstname", mPreferenceHelper.getPreferencesString("firstname"))
        intent.putExtra("lastname", mPreferenceHelper.getPreferencesString("lastname"))
        intent.putExtra("goal_name", employeeGoal.goal_name)
        intent.putExtra("goal_desc", employeeGoal.goal_description)
        val rating = employeeGoal.employee_rating
        // A null or blank rating defaults to "1", so an unrated goal opens with rating 1, while
        // "4" is passed as "4".
        intent.putExtra("rating", if(rating.isNullOrBlank()) "1" else rating.toString())
        val comment = employeeGoal.employee_comment
        intent.putExtra("comment", if(comment.isNullOrBlank()) "" else comment.toString())
        intent.putExtra("appraisalFlag", appraisalFlag)
        startActivityForResult(intent, 100)
        requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onGetGoalApiSuccess(getGoalResponse: GetGoalResponse) {
        appraisalFlag = getGoalResponse.responseData.appraisalFlag
        // Each response replaces the whole adapter, and this fragment receives its edit clicks.
        mRecyclerView.adapter = GoalAdapter(requireContext(), getGoalResponse.responseData.employeeGoals, this@HomeFragment)
    }
}
