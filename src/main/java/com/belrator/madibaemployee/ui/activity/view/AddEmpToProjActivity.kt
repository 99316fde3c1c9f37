/*
 * Lets the user pick employees for a project, a task or a meeting and hands the choice back to the
 * calling screen. The "from" extra picks one of three paths through the presenter. The project
 * path loads employees, then permissions, and each row submits one employee with the ticked
 * permissions. The task path collects several employees and sends them when Add is pressed. The
 * meeting path returns the selected EmpInfo objects in the result Intent without any submit call.
 * The search box filters whichever adapter the path built.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.EmpInfo
import com.belrator.madibaemployee.retrofit.model.PermissionClass
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.retrofit.response.PermissionResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.AddEmpToProjActivityContract
import com.belrator.madibaemployee.ui.adapter.AddEmpTaskAdapter
import com.belrator.madibaemployee.ui.adapter.AddEmpToProjAdapter
import com.belrator.madibaemployee.utils.Utils
import javax.inject.Inject

/**
 * Acts as the presenter's view callback, the search box watcher, the Add button listener and the
 * row listener for both adapters, so every user and network event comes back through this one
 * object.
 */
class AddEmpToProjActivity : BaseActivity(), AddEmpToProjActivityContract.ViewCallback, TextWatcher,
    AddEmpTaskAdapter.onListItemSelection, View.OnClickListener, AddEmpToProjAdapter.onListItemSelection {
    @Inject
    lateinit var mPresenterCallback: AddEmpToProjActivityContract.PresenterCallback

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    private lateinit var mRecyclerView: RecyclerView
    lateinit var projId: String
    lateinit var taskId: String
    lateinit var shift: String
    private var mAdapter: AddEmpToProjAdapter? = null
    private var mAdapterTask: AddEmpTaskAdapter? = null
    /**
     * Ticked permission names, kept in step with permissionIDList. An entry is only added when its
     * name is not yet present, so the two lists share the same order.
     */
    var permissionList: MutableList<String> = ArrayList()
    var permissionIDList: MutableList<Int> = ArrayList()
    private lateinit var mListDataChild: List<PermissionClass>
    lateinit var from: String
    /**
     * Employee ids, names and full EmpInfo objects ticked on the task or meeting list. Each list
     * skips duplicates on add and only removes entries that are present.
     */
    var empToTaskList: MutableList<String> = ArrayList()
    var empNameToTaskList: MutableList<String> = ArrayList()

    /**
     * Full list from the last employee fetch. Each search builds a new filtered list from it, so
     * clearing the search shows every employee again.
     */
    private var mTempList: MutableList<EmpInfo> = ArrayList()
    private var selectedEmpList: MutableList<EmpInfo> = ArrayList()

    override fun afterTextChanged(s: Editable?) {
    }

    // Filters the employee list by name or id; an empty search matches every employee
    private fun finds(s: CharSequence?) {
        val tempList: MutableList<EmpInfo> = ArrayList()
        for (empInfo in mTempList) {
            if (empInfo.employee_name.toLowerCase().contains(s.toString().toLowerCase())
                || empInfo.employee_id.toString().toLowerCase().contains(s.toString().toLowerCase())
            ) {
                tempList.add(empInfo)
            }
        }
        // Only the project path builds mAdapter. The task and meeting paths both use mAdapterTask.
        if (from == ProjectDetailsActivity::class.java.simpleName)
            mAdapter?.setInfoList(tempList)
        else
            mAdapterTask?.setInfoList(tempList)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun inject() {
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(this)).presenterImplModule(
                    PresenterImplModule(
                        this, this
                    )
                )
            .build()
            .inject(this)
    }

    /**
     * The order of these calls matters. The layout must exist before getExtras, because the
     * meeting path hides txtLabel there. inject must run before getExtras, because getExtras calls
     * the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_emp_to_proj)
        inject()
        getExtras()
        init()
    }

    private fun init() {
        val mToolBarHeader = findViewById<Toolbar>(R.id.toolbar)
        val tvTitle: AppCompatTextView = mToolBarHeader.findViewById(R.id.toolbar_title)
        tvTitle.text = "Add Employee"
        setSupportActionBar(mToolBarHeader)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mToolBarHeader.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back)
        mToolBarHeader.setNavigationOnClickListener {
            finishThisActivity("")
        }

        findViewById<EditText>(R.id.edt_search).addTextChangedListener(this)
        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        findViewById<Button>(R.id.btnAdd).setOnClickListener(this)
    }

    /**
     * Always reports RESULT_OK, even from back navigation where msg is empty. The caller has to
     * tell a real result from a cancel by the message.
     */
    fun finishThisActivity(msg: String){
        val intent= Intent()
        intent.putExtra("message",msg)
        setResult(RESULT_OK,intent)
        finish()
    }

    fun getExtras() {
        val extra = intent.extras
        // With no extras, no list is requested and the screen stays empty.
        if (extra == null) {
            projId = ""
            from = ""
            taskId = ""
            return
        }
        // Ids arrive as Int extras and are turned into strings, because the presenter calls take
        // string ids.
        if (extra.containsKey("taskId")) {
            taskId = extra.getInt("taskId").toString()
        }
        if (extra.containsKey("projectId")) {
            projId = extra.getInt("projectId").toString()
        }
        if (extra.containsKey("from")) {
            from = extra.getString("from")!!
        }
        // An unmatched "from" value requests no list.
        if(from == ProjectDetailsActivity::class.java.simpleName){
            mPresenterCallback.callEmpListForProject(projId)
        }else if(from == TaskDetailsActivity::class.java.simpleName){
            mPresenterCallback.callEmpListForTask(taskId, projId)
        }else if(from == MeetingsActivity::class.java.simpleName){
            findViewById<TextView>(R.id.txtLabel).visibility = View.GONE
            mPresenterCallback.callEmpListForMeetings()
        }
    }

    override fun onEmpForProjectApiSuccess(response: ApiResponse?) {
        finishThisActivity(response!!.responseData.Message)
    }

    override fun onEmpForTaskApiSuccess(response: ApiResponse?) {
        finishThisActivity(response!!.responseData.Message)
    }

    /**
     * First step of the project path. The employee list is stored and the recycler is cleared, but
     * nothing is shown until the permissions response reaches onPermissionResSuccess.
     */
    override fun onGetEmpListApiSuccess(response: GetEmpListResponse?) {
        findViewById<TextView>(R.id.txtLabel).visibility = View.INVISIBLE
        mRecyclerView.adapter = null
        mTempList = response!!.responseData.empInfo as MutableList<EmpInfo>
        mPresenterCallback.callGePermissionApi()
    }

    /**
     * Task path: the Add button only becomes visible here, once the list has loaded.
     */
    override fun onEmpListTaskApiSuccess(response: GetEmpListResponse?) {
        findViewById<TextView>(R.id.txtLabel).visibility = View.INVISIBLE
        mTempList = response!!.responseData.empInfo as MutableList<EmpInfo>
        findViewById<Button>(R.id.btnAdd).visibility = View.VISIBLE
        mAdapterTask = AddEmpTaskAdapter(this, mTempList, this)
        mRecyclerView.adapter = mAdapterTask
    }

    override fun onEmpListMeetingsSuccess(response: GetEmpListResponse?) {
        // The meeting response carries its employees in employee_info, not in empInfo.
        mTempList = response!!.responseData.employee_info as MutableList<EmpInfo>
        mAdapterTask = AddEmpTaskAdapter(this, mTempList, this)
        mRecyclerView.adapter = mAdapterTask
    }

    override fun onListItemClick(empInfo: EmpInfo) {

    }

    /**
     * Permissions are collected in one list shared by all rows, not per employee. Ticking the same
     * permission on two rows records it once.
     */
    override fun onCLick(empInfo: EmpInfo, permissionClass: PermissionClass) {
        if (!permissionList.contains(permissionClass.permission)) {
            permissionList.add(permissionClass.permission)
            permissionIDList.add(permissionClass.id)
        }
    }

    /**
     * Joins the ticked permission names and ids into comma-separated strings. For example, names
     * ["View","Edit"] with ids [3,7] give "View,Edit" and "3,7". A single entry such as [5] gives
     * "5" once the brackets from toString are stripped. With nothing ticked, both strings are
     * empty. Only the project path sends a request from here.
     */
    override fun onAddEmpClick(empInfo: EmpInfo, shift: String) {
        var str = ""
        if (permissionList.size > 1) {
            str = permissionList[0]
            for (i in 1 until permissionList.size) {
                str = "$str,${permissionList[i]}"
            }
        } else if (permissionList.size == 1) {
            str = permissionList.toString()
                .replace("[", "").replace("]", "")
        }
        var strId = ""
        if (permissionIDList.size > 1) {
            strId = permissionIDList[0].toString()
            for (i in 1 until permissionIDList.size) {
                strId = "$strId,${permissionIDList[i]}"
            }
        } else if (permissionIDList.size == 1) {
            strId = permissionIDList.toString()
                .replace("[", "").replace("]", "")
        }
        if(from == ProjectDetailsActivity::class.java.simpleName){
            mPresenterCallback.callAddEmpForProject(
                projId, empInfo.employee_id.toString(), shift, "0", strId, str
            )
        }
    }

    /**
     * Task and meeting rows report selections here. The id, name and object lists are updated
     * independently, each skipping duplicates.
     */
    override fun onAddEmpClickTask(empInfo: EmpInfo) {
        if (!empToTaskList.contains(empInfo.employee_id.toString()))
            empToTaskList.add(empInfo.employee_id.toString())
        if (!empNameToTaskList.contains(empInfo.employee_name))
            empNameToTaskList.add(empInfo.employee_name)
        if (!selectedEmpList.contains(empInfo))
            selectedEmpList.add(empInfo)
    }

    /**
     * Second step of the project path. The adapter needs both the employees and the permission
     * list, so it is built only after both responses have arrived.
     */
    override fun onPermissionResSuccess(response: PermissionResponse?) {
        mListDataChild = response!!.responseData.permission
        setAdapter()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Before any list has loaded there is no adapter to filter, so typing is ignored.
        if (mTempList.isEmpty())
            return
        finds(s)
    }

    fun setAdapter() {
        // A new adapter is built every time, so rows are drawn again from the full mTempList.
        mRecyclerView.adapter = null
            mAdapter =
                AddEmpToProjAdapter(this, mTempList, mListDataChild, this, from)
        mRecyclerView.adapter = mAdapter
    }

    /**
     * Removes a permission by name and its id by value. A permission ticked on two rows is dropped
     * after one untick, because the lists are shared.
     */
    override fun onRemoveClick(empInfo: EmpInfo, permissionClass: PermissionClass) {
        if (permissionList.contains(permissionClass.permission)) {
            permissionList.remove(permissionClass.permission)
            permissionIDList.remove(permissionClass.id)
        }
    }

    /**
     * Each list is checked on its own, so the removal works even if one list is missing the entry.
     */
    override fun onRemoveClickTask(empInfo: EmpInfo) {
        if (empToTaskList.contains(empInfo.employee_id.toString()))
            empToTaskList.remove(empInfo.employee_id.toString())
        if (empNameToTaskList.contains(empInfo.employee_name))
            empNameToTaskList.remove(empInfo.employee_name)
        if(selectedEmpList.contains(empInfo))
            selectedEmpList.remove(empInfo)
    }

    /**
     * The Add button is only made visible on the task path, but this handler also covers the
     * meeting path.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.btnAdd) {
            var str = ""
            // Same comma-joining as for permissions. For example, ids ["12","40"] become "12,40".
            if (empToTaskList.size > 1) {
                str = empToTaskList[0]
                for (i in 1 until empToTaskList.size) {
                    str = "$str,${empToTaskList[i]}"
                }
            } else if (empToTaskList.size == 1) {
                str = empToTaskList.toString()
                    .replace("[", "").replace("]", "")
            }
            var strName = ""
            if (empNameToTaskList.size > 1) {
                strName = empNameToTaskList[0]
                for (i in 1 until empNameToTaskList.size) {
                    strName = "$strName,${empNameToTaskList[i]}"
                }
            } else if (empNameToTaskList.size == 1) {
                strName = empNameToTaskList.toString()
                    .replace("[", "").replace("]", "")
            }
            // The assigner's name is built from the stored first and last name with one space
            // between them.
            val assignedBy = "${mPreferenceHelper.getPreferencesString("firstname")}" +
                    " ${mPreferenceHelper.getPreferencesString("lastname")}"
            if(from == TaskDetailsActivity::class.java.simpleName)
                mPresenterCallback.callAddEmpForForTask(taskId, projId, str, strName, assignedBy, "0")
            else if(from == MeetingsActivity::class.java.simpleName) {
                // Meetings need at least one employee, so an empty selection shows a message and
                // the screen stays open.
                if(selectedEmpList.isEmpty()) {
                    Utils.showSnackBarFail(
                        findViewById(R.id.mainConstraints),
                        "Please select Employee",
                        this@AddEmpToProjActivity
                    )
                }else
                    goBackToMeetengs(selectedEmpList)
            }
        }
    }

    private fun goBackToMeetengs(empIdList: List<EmpInfo>) {
        val intent = Intent()
        // EmpInfo is Parcelable, so the list goes as a Parcelable list.
        intent.putParcelableArrayListExtra("empIdList", ArrayList(empIdList))
        setResult(RESULT_OK,intent)
        finish()
    }

    /**
     * Back goes through finishThisActivity, so the caller always gets RESULT_OK with an empty
     * message instead of a cancelled result.
     */
    override fun onBackPressed() {
        finishThisActivity("")
    }
}
