/*
 * Shows the options menu for a single employee, whose id, name and appraisal flag arrive as intent
 * extras. onCreate reads those extras first, because the toolbar title and the menu list built in
 * initUi depend on them. setAdapter fills a two-column grid with six fixed options. A tap comes
 * back through onListItemClick, and callIntent then forwards the same employee data to
 * EmpMenuBaseActivity, tagged with the tapped option's icon id.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.EmpOptMenuModel
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.adapter.GridSpacingItemDecoration
import com.belrator.madibaemployee.ui.adapter.MyEmpDetailsAdapter

/**
 * Implements the adapter's selection callback, so the adapter reports taps to this activity.
 */
class MyEmpDetailsActivity : BaseActivity(), MyEmpDetailsAdapter.onListItemSelection {

    /**
     * Backing list handed to the adapter; setAdapter clears it before refilling, so calling
     * setAdapter again does not duplicate entries.
     */
    var tempList: MutableList<EmpOptMenuModel> = ArrayList()

    private lateinit var mEmpId: String
    private lateinit var mFirstName: String
    private lateinit var mLastName: String
    /**
     * Defaults to 0 when no "appraisal_flag" extra is supplied.
     */
    var mAppraisalFlag = 0
    private lateinit var mAdapter: MyEmpDetailsAdapter
    private lateinit var mRecyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_emp_details)
        getExtras()
        initUi()
    }

    /**
     * A missing bundle sets all three identity fields to empty strings. When a bundle is present,
     * each field is set only if its key exists, so callers must include "first_name" and
     * "last_name", which initUi reads for the title.
     */
    private fun getExtras() {
        val intent = intent
        val bundle = intent.extras
        if (bundle == null) {
            mEmpId = ""
            mFirstName = ""
            mLastName = ""
        } else {
            // The id arrives as an Int and is kept as a String, which is the form callIntent
            // forwards.
            if (bundle.containsKey("emp_id")) mEmpId = bundle.getInt("emp_id").toString()
            if (bundle.containsKey("first_name")) mFirstName = bundle.getString("first_name")!!
            if (bundle.containsKey("last_name")) mLastName = bundle.getString("last_name")!!
            if (bundle.containsKey("appraisal_flag")) mAppraisalFlag = bundle.getInt("appraisal_flag")
        }
    }

    /**
     * Must run after getExtras, because the title is built from the name fields.
     */
    private fun initUi() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val toolBarTextView = toolbar.findViewById<AppCompatTextView>(R.id.toolbar_title)
        toolBarTextView.text = "$mFirstName $mLastName"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val mLayoutManager = GridLayoutManager(this, 2)
        mRecyclerView.addItemDecoration(GridSpacingItemDecoration(1, dpToPx(1, this), true))
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        // This grid manager is the one the list actually uses, so options lay out two per row.
        mRecyclerView.layoutManager = mLayoutManager
        setAdapter()
    }

    private fun setAdapter() {
        tempList.clear()
        // Only the Appraisal entry takes its third value from the launching intent; the other five
        // use fixed numbers.
        tempList.add(EmpOptMenuModel("Appraisal", R.drawable.ic_gols, mAppraisalFlag))
        tempList.add(EmpOptMenuModel("Peer Reviews", R.drawable.ic_peer_re, 2))
        tempList.add(EmpOptMenuModel("Tasks", R.drawable.ic_todo, 3))
        tempList.add(EmpOptMenuModel("Projects", R.drawable.ic_projects, 4))
        tempList.add(EmpOptMenuModel("Reports", R.drawable.ic_report, 5))
        tempList.add(EmpOptMenuModel("Activity", R.drawable.ic_activity, 6))
        mAdapter = MyEmpDetailsAdapter(applicationContext, tempList, this)
        mRecyclerView.adapter = mAdapter
    }

    override fun onListItemClick(empInfo: EmpOptMenuModel) {
        // The selected option's icon id is passed on to identify the chosen section
        when (empInfo.optionImage) {
            R.drawable.ic_gols -> callIntent(R.drawable.ic_gols)
            R.drawable.ic_peer_re -> callIntent(R.drawable.ic_peer_re)
            R.drawable.ic_todo -> callIntent(R.drawable.ic_todo)
            R.drawable.ic_projects -> callIntent(R.drawable.ic_projects)
            R.drawable.ic_activity -> callIntent(R.drawable.ic_activity)
        }
    }

    /**
     * mFrom is the drawable id of the tapped option, for example R.drawable.ic_todo for Tasks, and
     * is passed along so the next screen can tell which section was chosen.
     */
    private fun callIntent(mFrom: Int) {
        val i = Intent(this, EmpMenuBaseActivity::class.java)
        i.putExtra("emp_id", mEmpId)
        i.putExtra("first_name", mFirstName)
        i.putExtra("last_name", mLastName)
        i.putExtra("mFrom", mFrom)
        i.putExtra("appraisal_flag", mAppraisalFlag)
        startActivity(i)
        // Called right after startActivity so the fade replaces the default transition for this
        // launch.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Converts density-independent pixels to whole pixels with rounding; for example 1 dp at
     * density 1.5 gives round(1.5) = 2 px.
     */
    fun dpToPx(dp: Int, context: Context): Int {
        val r = context.resources
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), r.displayMetrics))
    }

}
