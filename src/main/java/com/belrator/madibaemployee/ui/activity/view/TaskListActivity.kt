/*
 * Shows one project's tasks in a searchable list and lets the user open, add or archive tasks.
 * onCreate injects the preference helper and presenter, reads the project extras (which start the
 * task fetch when an id is given), and then wires the views. The presenter answers through
 * onTaskListApiSuccess and onDeleteTaskApiSuccess. Each successful fetch replaces mTempList and
 * builds a new adapter over it, and the search box filters from mTempList into the adapter. A
 * return from the add-task (700) or task-details (100) screen, and each archive, triggers a new
 * fetch for projectId.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.TaskData
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.TaskListResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.ProjectTaskListContract
import com.belrator.madibaemployee.ui.adapter.TaskListAdapter
import com.belrator.madibaemployee.utils.SwipeToDeleteCallback
import com.belrator.madibaemployee.utils.Utils
import javax.inject.Inject

class TaskListActivity : BaseActivity(), TaskListAdapter.onListItemSelection, TextWatcher, ProjectTaskListContract.ViewCallback {

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    @Inject
    lateinit var mPresenterCallback: ProjectTaskListContract.PresenterCallback

    private lateinit var mToolbar: Toolbar

    /**
     * Full list from the last fetch. Search results are copied out of it, and an empty query shows
     * it again. It stays empty until the first successful fetch.
     */
    private var mTempList = mutableListOf<TaskData>()

    private lateinit var mRecyclerView: RecyclerView

    /**
     * Null until the first fetch succeeds. Each setAdapter call replaces it with a new adapter.
     */
    var mAdapter: TaskListAdapter? = null

    /**
     * Stays 0 when the launching intent has no "id" extra. It is sent with each refetch and passed
     * to child screens as a string.
     */
    private var projectId: Int = 0
    private lateinit var projectName: String
    private lateinit var projectLogo: String

    lateinit var fab: FloatingActionButton
    var floatingAdd: FloatingActionButton? = null
        private set
    var floatingFilter: FloatingActionButton? = null
        private set

    /**
     * Entries of the comma-separated employee_permission field from the last fetch. For example,
     * "Create Ticket,View" gives ["Create Ticket", "View"].
     */
    var permissionList = mutableListOf<String>()

    private lateinit var createLayout1: View
    private lateinit var createLayout2: View
    /**
     * Set to true by expandFabMenu and to false by collapseFabMenu.
     */
    private var isFabMenuOpen = false
    private var fabOpenAnimation: Animation? = null
    private var fabCloseAnimation: Animation? = null

    override fun inject() {
        // Fills the @Inject fields, so it must run before any use of mPreferenceHelper or
        // mPresenterCallback.
        DaggerAppComponent.builder().sharedPrefHelperModule(SharedPrefHelperModule(this)).presenterImplModule(PresenterImplModule(this, this)).build().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_task)

        // Order matters: getExtras may call the presenter, so injection comes first. init reads
        // projectName, which getExtras sets.
        inject()
        getExtras()
        init()
    }

    private fun callGetProjectTaskApi(projectId: Int) {
        // The employee id is stored as an integer preference and sent as its decimal string.
        val empId = mPreferenceHelper.getPreferencesInteger("employee_id").toString()
        mPresenterCallback.callProjectTaskApi(projectId, empId)
    }

    /**
     * Does not call super. It returns RESULT_OK with an empty Intent so the caller can react when
     * this screen closes.
     */
    override fun onBackPressed() {
        finishForActivity("")
    }

    /**
     * Both the back press and the toolbar arrow use this, so both close paths return the same
     * result.
     */
    private fun finishForActivity(message: String) {
        val data = Intent()
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun collapseFabMenu() {
        ViewCompat.animate(fab).rotation(0F).withLayer().setDuration(300).setInterpolator(OvershootInterpolator(10F)).start()
        createLayout1.startAnimation(fabCloseAnimation)
        createLayout2.startAnimation(fabCloseAnimation)
        isFabMenuOpen = false
    }

    private fun expandFabMenu() {
        // Rotates the fab to 45 degrees with an overshoot and plays the open animation on both
        // menu layouts. collapseFabMenu reverses this, rotating back to 0 degrees.
        ViewCompat.animate(fab).rotation(45F).withLayer().setDuration(300).setInterpolator(OvershootInterpolator(10F)).start()
        createLayout1.startAnimation(fabOpenAnimation)
        createLayout2.startAnimation(fabOpenAnimation)
        isFabMenuOpen = true
    }

    private fun getAnimations() {
        fabOpenAnimation = AnimationUtils.loadAnimation(this, R.anim.fab_open)
        fabCloseAnimation = AnimationUtils.loadAnimation(this, R.anim.fab_close)
    }

    @SuppressLint("RestrictedApi", "WrongConstant")
    private fun init() {
        mToolbar = findViewById(R.id.toolbar)
        setToolbarTitle("Project Task List")

        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mToolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back)
        mToolbar.setNavigationOnClickListener {
            finishForActivity("")
        }

        findViewById<EditText>(R.id.edt_search).addTextChangedListener(this)

        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        fab = findViewById(R.id.fab)

        findViewById<TextView>(R.id.txtProjectName).text = projectName

        // For user_type "1" the add button starts hidden. onTaskListApiSuccess shows it again only
        // when the fetched permissions include "Create Ticket".
        if (mPreferenceHelper.getPreferencesString("user_type") == "1") {
            fab.visibility = View.GONE
        }

        try {
            // Skipped when no project name was passed, because getExtras then sets it to an empty
            // string. Any exception from Utils.getInitials is only logged.
            if (projectName.isNotEmpty()) {
                val finalName = Utils.getInitials(projectName)
                findViewById<TextView>(R.id.txt_initial).text = finalName
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        fab.setOnClickListener {
            val intent = Intent(this@TaskListActivity, AddTaskActivity::class.java)
            // projectId is sent as a string. Request code 700 routes the result to the add-task
            // branch of onActivityResult.
            intent.putExtra("projectId", projectId.toString())
            intent.putExtra("from", this.javaClass.simpleName)
            startActivityForResult(intent, 700)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        // Only user_type "2" gets the swipe-to-reveal Archive button on each row.
        if (mPreferenceHelper.getPreferencesString("user_type") == "2") {
            val swipeToDeleteCallback: SwipeToDeleteCallback = object : SwipeToDeleteCallback(this, mRecyclerView) {
                override fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder, underlayButtons: MutableList<UnderlayButton>) {

                    underlayButtons.add(UnderlayButton("Archive", 0, Color.parseColor("#FF3C30"), object : SwipeToDeleteCallback.UnderlayButtonClickListener {
                        override fun onClick(pos: Int) {

                            // The task is read from the rows shown, which the search may have filtered.
                            val taskData = mAdapter!!.mtaskList[pos]

                            val builder = AlertDialog.Builder(this@TaskListActivity)
                            builder.setMessage("Are you sure to archive this task?")
                            builder.setPositiveButton("Yes") { dialog, _ ->
                                dialog.dismiss()

                                // The delete request goes to the server and the row is removed
                                // from the adapter at once. onDeleteTaskApiSuccess then refetches
                                // the whole list.
                                mPresenterCallback.callDeleteTask(taskData.id.toString())
                                mAdapter!!.removeItem(pos)
                            }
                            builder.setNegativeButton("No") { dialog, _ -> dialog.dismiss() }
                            builder.show()
                        }
                    }))
                }
            }
        }
    }

    private fun getExtras() {
        val intent = intent
        // Without extras, both strings are set to empty so that init can read projectName. No
        // fetch is made, and projectId stays 0.
        val extras = intent.extras ?: run {
            projectName = ""
            projectLogo = ""
            return
        }
        // The fetch starts only when an "id" extra is present.
        if (extras.containsKey("id")) {
            projectId = extras.getInt("id")
            callGetProjectTaskApi(projectId)
        }
        projectName = extras.getString("projectName") ?: ""
        if (extras.containsKey("projectLogo"))
            projectLogo = extras.getString("projectLogo")!!
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Typing does nothing until a fetch has returned at least one task.
        if (mTempList.isEmpty()) return
        finds(s)
    }

    // Filters the task list by title or ticket number
    private fun finds(query: CharSequence?) {
        // A null or empty query restores the full list. Matching is a case-insensitive substring
        // test: query "ab" matches the title "Fix AB bug". If the title misses, the ticket number
        // is tried, so "23" matches ticket 1234. Each task is added at most once.
        if (!query.isNullOrEmpty()) {
            val temp = mutableListOf<TaskData>()
            for (s in mTempList) {
                var text = s.title.toLowerCase()
                if (text.contains(query.toString().toLowerCase())) {
                    temp.add(s)
                } else {
                    text = s.ticket_no.toString().toLowerCase()
                    if (text.contains(query.toString().toLowerCase())) {
                        temp.add(s)
                    }
                }
            }
            mAdapter!!.setInfoList(temp)
        } else {
            mAdapter!!.setInfoList(mTempList)
        }
    }

    fun setToolbarTitle(title: String) {
        mToolbar.findViewById<AppCompatTextView>(R.id.toolbar_title).text = title
    }

    private fun setAdapter(taskData: List<TaskData>?) {
        // The cast requires the response list to be mutable at runtime. The same list becomes
        // mTempList and backs the new adapter, so the full list shows after each fetch even if the
        // search box still holds text.
        mTempList = taskData as MutableList<TaskData>
        mAdapter = TaskListAdapter(applicationContext, mTempList, this)
        mRecyclerView.adapter = mAdapter
    }

    override fun onListItemClick(taskData: TaskData) {
        val intent = Intent(this, TaskDetailsActivity::class.java)
        intent.putExtra("taskId", taskData.id.toString())
        intent.putExtra("projectId", projectId.toString())
        // Request code 100 makes onActivityResult refetch on return, whatever the result code.
        startActivityForResult(intent, 100)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    @SuppressLint("RestrictedApi")
    override fun onTaskListApiSuccess(response: TaskListResponse?) {
        // Requires a non-null response. The adapter is rebuilt and the label is hidden.
        setAdapter(response!!.responseData.taskData)
        findViewById<TextView>(R.id.txtLabel).visibility = View.GONE

        try {
            permissionList.clear()
            // split always returns at least one entry, so an empty permission field adds one empty
            // string.
            for (s in response.responseData.employee_permission.split(",")) {
                permissionList.add(s)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Looks the fab up again, so it does not rely on the reference set in init.
        fab = findViewById(R.id.fab)

        if (mPreferenceHelper.getPreferencesString("user_type") == "1") {
            if (permissionList.contains("Create Ticket")) {
                fab.visibility = View.VISIBLE
            }
        }
    }

    override fun onDeleteTaskApiSuccess(response: ApiResponse?) {
        callGetProjectTaskApi(projectId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are handled by request code alone, and resultCode is never checked. For 700, a
        // refetch happens only when the returned Intent carries a "message" extra, and a non-empty
        // message is shown in a toast first.
        when (requestCode) {
            700 -> if (data!!.hasExtra("message")) {
                val extras = data.extras!!
                val value = extras.getString("message")
                if (!value.isNullOrEmpty()) {
                    Toast.makeText(this, value, Toast.LENGTH_SHORT).show()
                }
                callGetProjectTaskApi(projectId)
            }
            100 -> {
                callGetProjectTaskApi(projectId)
            }
        }
    }
}
