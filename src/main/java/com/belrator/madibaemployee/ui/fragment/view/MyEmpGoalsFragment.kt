/*
 * Shows one employee's goals to a reviewer, lets the reviewer open a goal for editing, and lets
 * them submit the whole appraisal. onCreateView runs everything in a fixed order: inflate the
 * layout, inject the presenter and preference helper, read the arguments, then build the list and
 * request the goals. The presenter reports back through the view callbacks. A goals response
 * replaces the list adapter, and an appraisal response returns to MainActivity. Coming back from
 * the edit screen with request code 100 sends a fresh goals request, so edits show up in the list.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.MyEmpGoalsModel
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetMyEmpGoalsResponse
import com.belrator.madibaemployee.ui.activity.view.EditMyEmpFormActivity
import com.belrator.madibaemployee.ui.activity.view.MainActivity
import com.belrator.madibaemployee.ui.adapter.MyEmpGoalsAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.MyEmpGoalsFragmentContract
import javax.inject.Inject

class MyEmpGoalsFragment : BaseFragment(), MyEmpGoalsFragmentContract.ViewCallback, MyEmpGoalsAdapter.onItemSelection {

    private lateinit var mRootView: View
    private lateinit var mRecyclerView: RecyclerView
    private var mAdapter: MyEmpGoalsAdapter? = null
    /**
     * Id of the employee whose goals are shown, kept as text; it stays empty when the fragment has
     * no arguments.
     */
    var mEmpId = ""

    @Inject
    lateinit var mPresenterCallback: MyEmpGoalsFragmentContract.PresenterCallback

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper
    private lateinit var mFirstName: String
    private lateinit var mLastName: String
    /**
     * A value of 1 disables the submit button in init, and the value is also passed on to the edit
     * screen.
     */
    private var mAppraisalFlag: Int = 0


    /**
     * Each key is read only when present, so a missing key leaves that field as it was. With no
     * arguments bundle, the id and names become empty and the flag stays 0. The id arrives as an
     * Int and is stored as text, so 42 becomes "42".
     */
    private fun getExtras() {
        arguments?.let {
            if (it.containsKey("emp_id"))
                mEmpId = it.getInt("emp_id").toString()

            if (it.containsKey("first_name"))
                mFirstName = it.getString("first_name")!!

            if (it.containsKey("last_name"))
                mLastName = it.getString("last_name")!!

            if (it.containsKey("appraisal_flag"))
                mAppraisalFlag = it.getInt("appraisal_flag")
        } ?: run {
            mEmpId = ""
            mFirstName = ""
            mLastName = ""
        }

    }

    /**
     * Needs mRootView, the injected presenter and the values from getExtras, so it must run after
     * all three in onCreateView.
     */
    fun init() {
        mRecyclerView = mRootView.findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        callGetManagerEmpGoalsApi()

        val fab0 = mRootView.findViewById<FloatingActionButton>(R.id.fab_action)
        fab0.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                submitAppraisal()
            }
        })

        if(mAppraisalFlag == 1)
            fab0.isEnabled = false

        // The tint is picked from isEnabled, so it must follow the flag check above: flag 1 gives
        // a grey button, and any other value gives the primary dark colour.
        fab0.backgroundTintList =
            ContextCompat.getColorStateList(
                requireContext(),
                if (fab0.isEnabled) R.color.colorPrimaryDark else android.R.color.darker_gray
            )
    }

    private fun callGetManagerEmpGoalsApi() {

        // Sends the signed-in user's id from preferences, as text, together with the id of the
        // employee being viewed.
        mPresenterCallback.callGetMyEmpGoalsGoalApi(
            mPreferenceHelper.getPreferencesInteger("employee_id").toString(),
            mEmpId
        )
    }

    override fun inject() {
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(requireActivity()))
            .presenterImplModule(PresenterImplModule(requireActivity(), this))
            .build()
            .inject(this)
    }

    override fun onItemClick(myEmpGolas: MyEmpGoalsModel) {
        val intent = Intent(requireActivity(), EditMyEmpFormActivity::class.java)
        intent.putExtra("to_emp_id", myEmpGolas.emp_id.toString())
        intent.putExtra("goal_id", myEmpGolas.id.toString())
        intent.putExtra("firstname", mFirstName)
        intent.putExtra("lastname", mLastName)
        intent.putExtra("goal_name", myEmpGolas.goal_name)
        intent.putExtra("goal_desc", myEmpGolas.goal_description)
        intent.putExtra("appraisal_flag", mAppraisalFlag)
        // Ratings are turned into whole numbers and then text, so a rating of 4 is sent as "4",
        // and a missing rating is sent as "1". Blank comments on the next lines are sent as empty
        // text.
        intent.putExtra("rating", myEmpGolas.employee_rating?.toInt()
            ?.let { Integer.toString(it) } ?: "1")
        intent.putExtra("comment", myEmpGolas.employee_comment?.takeIf { it.isNotBlank() } ?: "")
        intent.putExtra("ManagerRating", myEmpGolas.manager_rating?.toInt()
            ?.let { Integer.toString(it) } ?: "1")
        intent.putExtra("ManagerComment", myEmpGolas.manager_comment?.takeIf { it.isNotBlank() } ?: "")
        // Request code 100 is what onActivityResult checks before reloading the goals.
        startActivityForResult(intent, 100)
        requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The list reloads for any result code, including a cancelled edit.
        if (requestCode == 100) {
            callGetManagerEmpGoalsApi()
        }
    }

    override fun onGetMyEmpGoalApiSuccess(myEmpGoalsResponse: GetMyEmpGoalsResponse) {
        val listView = myEmpGoalsResponse.responseData.employeeGoals
        // Each response builds a new adapter, replacing whatever list was shown.
        mRecyclerView.adapter = MyEmpGoalsAdapter(requireContext(), listView, this@MyEmpGoalsFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(R.layout.fragment_my_emp_goals, container, false)
        inject()
        getExtras()
        init()
        return mRootView
    }

    //----------------------------------------------------------------------------------------------
    // SUBMIT APPRAISAL FORM
    //----------------------------------------------------------------------------------------------

    private fun submitAppraisal() {

        val builder = AlertDialog.Builder(requireContext())

        builder.setMessage("Are you sure? Once you submit you won't be able to edit again")

        builder.setPositiveButton("Submit") { dialogInterface, i ->
            dialogInterface.dismiss()
            // The appraisal is only sent after the user confirms; Cancel just closes the dialog.
            mPresenterCallback.callDoneAppraisalApi(mEmpId)
        }


        builder.setNegativeButton("Cancel") { dialogInterface, i ->
            dialogInterface.dismiss()
        }

        builder.show()

    }

    override fun onGetAppraisalApiSuccess(flagResponse: ApiResponse?) {

        // Opens MainActivity and finishes the current activity, so this screen is removed from the
        // back stack.
        startActivity(Intent(requireActivity(), MainActivity::class.java))
        requireActivity().finish()
        requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

    }

}
