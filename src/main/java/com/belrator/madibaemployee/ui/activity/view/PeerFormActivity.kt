/*
 * Shows one peer's goals in a vertical list and lets the user open an edit screen for any goal. On
 * creation it injects its presenter and preferences, reads the peer's id and name from the
 * launching intent, titles the toolbar and asks the presenter for the peer's goals. The goal list
 * arrives through onGetMyPeerGoalApiSuccess, which sets a new adapter. Edits start with request
 * code 100, and a returned "reload" extra fetches the list again.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.EmployeeGoal
import com.belrator.madibaemployee.retrofit.response.GetMyPeerGoalResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.PeerFormActivityContract
import com.belrator.madibaemployee.ui.adapter.PeerGoalAdapter
import javax.inject.Inject

class PeerFormActivity : BaseActivity(), PeerFormActivityContract.ViewCallback {

    @Inject
    lateinit var mPresenterCallback: PeerFormActivityContract.PresenterCallback

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    /**
     * Filled by getExtras. When the intent has extras, each key must be present, because reading
     * an unset lateinit field in initUi throws.
     */
    private lateinit var mPeerEmpId: String
    private lateinit var mFirstName: String
    private lateinit var mLastName: String

    private lateinit var mRecyclerView: RecyclerView

    override fun inject() {
        val component = DaggerAppComponent
            .builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(this))
            .presenterImplModule(PresenterImplModule(this, this))
            .build()
        component.inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 100 is the request code used in onEditClicked, so results from any other request are
        // ignored.
        if (requestCode == 100) {
            checkAndExit(data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_peer_appraisal_form)

        // Order matters: initUi uses the injected presenter and the name and id that getExtras
        // sets.
        inject()
        getExtras()
        initUi()
    }

    private fun checkAndExit(data: Intent?) {
        data?.let {
            // Only the presence of the "reload" key triggers a refetch. Its value is never read.
            if (it.extras!!.containsKey("reload")) {
                reloadData()
            }
        }
    }

    private fun getExtras() {
        val bundle = intent.extras

        bundle?.let {
            if (it.containsKey("peer_id")) {
                // The id arrives as an Int and is kept as its decimal string, so 42 becomes "42".
                mPeerEmpId = it.getInt("peer_id").toString()
            }

            if (it.containsKey("firstname")) {
                mFirstName = it.getString("firstname")!!
            }

            if (it.containsKey("lastname")) {
                mLastName = it.getString("lastname")!!
            }
        } ?: run {
            mPeerEmpId = ""
            mFirstName = ""
            mLastName = ""
        }
    }

    private fun gotoBack() {
        val intent = Intent()
        intent.putExtra("exit", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun initUi() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val tvTitle = toolbar.findViewById<AppCompatTextView>(R.id.toolbar_title)

        // For example, first name A and last name B give "A B - Goals".
        tvTitle.text = "$mFirstName $mLastName - Goals"

        setSupportActionBar(toolbar)
        // Hides the default action bar title so only the custom text view shows a title.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back)
        // The back arrow finishes without setting a result.
        toolbar.setNavigationOnClickListener {
            finish()
        }

        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // The second argument is the signed-in employee's id, read from preferences and sent as a
        // string.
        mPresenterCallback.callGetMyPeerGoal(mPeerEmpId, mPreferenceHelper.getPreferencesInteger("employee_id").toString())
    }

    override fun onEditClicked(employeeGoal: EmployeeGoal) {
        val intent = Intent(this, EditFormActivity::class.java)
        intent.putExtra("to_emp_id", mPeerEmpId)
        intent.putExtra("goal_id", employeeGoal.id.toString())
        intent.putExtra("firstname", mFirstName)
        intent.putExtra("lastname", mLastName)
        intent.putExtra("goal_name", employeeGoal.goal_name)
        intent.putExtra("goal_desc", employeeGoal.goal_description)

        // A null or blank rating is sent as "1", and a missing comment is sent as an empty string.
        if (employeeGoal.employee_rating.isNullOrBlank()) {
            intent.putExtra("rating", "1")
        } else {
            intent.putExtra("rating", employeeGoal.employee_rating.toString())
        }

        if (employeeGoal.employee_comment.isNullOrBlank()) {
            intent.putExtra("comment", "")
        } else {
            intent.putExtra("comment", employeeGoal.employee_comment.toString())
        }
        intent.putExtra("appraisalFlag", "")
        startActivityForResult(intent, 100)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onGetMyPeerGoalApiSuccess(getMyPeerGoalResponse: GetMyPeerGoalResponse) {
        // Each response replaces the whole adapter, so a reload rebuilds the list. The presenter
        // is passed on to the adapter.
        mRecyclerView.adapter = PeerGoalAdapter(this, getMyPeerGoalResponse.responseData.employeeGoals, mPresenterCallback)
    }

    private fun reloadData() {
        // Repeats the request made in initUi with the same peer id and stored employee id.
        mPresenterCallback.callGetMyPeerGoal(mPeerEmpId, mPreferenceHelper.getPreferencesInteger("employee_id").toString())
    }
}
