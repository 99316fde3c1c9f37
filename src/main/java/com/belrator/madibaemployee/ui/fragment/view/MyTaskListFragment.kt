/*
 * Shows one employee's tasks in a list and lets the user search them, filter them by project and
 * sort them by actual time. onCreateView injects the presenter and preferences, reads the fragment
 * arguments, then runs init, which wires the views and asks the presenter for both the project
 * list and the task list. Their results arrive in onProjectListApiSuccess and
 * onTaskListApiSuccess, which store mProjectList and mTempList and build the adapter. Search,
 * filter and sort all derive new lists from mTempList and hand them to the adapter, so the full
 * list stays as the source for the next one.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.dialog.FilterDialog
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.AllProjectListModel
import com.belrator.madibaemployee.retrofit.model.TaskData
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.retrofit.response.TaskListResponse
import com.belrator.madibaemployee.ui.activity.view.EmpMenuBaseActivity
import com.belrator.madibaemployee.ui.activity.view.FragmentBaseActivity
import com.belrator.madibaemployee.ui.activity.view.TaskDetailsActivity
import com.belrator.madibaemployee.ui.adapter.TaskListAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.MyTaskListFragmentContract
import com.belrator.madibaemployee.utils.SwipeToDeleteCallback
import com.belrator.madibaemployee.utils.Utils
import java.util.Locale
import javax.inject.Inject

class MyTaskListFragment : BaseFragment(),
    TextWatcher,
    MyTaskListFragmentContract.ViewCallback,
    TaskListAdapter.onListItemSelection,
    FilterDialog.ItemClickListener {

    lateinit var rootView: View
    private lateinit var mRecyclerView: RecyclerView
    var mAdapter: TaskListAdapter? = null
    /**
     * Set from the "emp_id" argument; used as the employee id only when from names
     * EmpMenuBaseActivity.
     */
    var myEmpId: String = ""
    /**
     * Compared against simple class names in callAllTask and callProjectListApi to choose where
     * the employee id comes from.
     */
    var from: String = ""
    /**
     * Stays empty until the project response arrives, so a filter dialog opened earlier gets no
     * projects.
     */
    private var mProjectList: List<AllProjectListModel> = arrayListOf()
    /**
     * The full task list from the last task response; search, project filter and sort read it, and
     * it stays empty until then.
     */
    private var mTempList: MutableList<TaskData> = mutableListOf()
    /**
     * Starts false, so the first sort tap gives descending order and each later tap flips it.
     */
    var descendingFlag: Boolean = false

    @Inject
    lateinit var mPresenterCallback: MyTaskListFragmentContract.PresenterCallback
    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    /**
     * Must run before init, because init and the id helpers use the lateinit presenter and
     * preference helper.
     */
    override fun inject() {
        DaggerAppComponent
            .builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(requireActivity()))
            .presenterImplModule(
                PresenterImplModule(
                    requireActivity(), this
                )
            )
            .build()
            .inject(this)
    }

    private fun getExtras() {
        // Without arguments both myEmpId and from keep their empty defaults, and the id helpers
        // then send an empty id.
        val bundle: Bundle = arguments ?: return
        if (bundle.containsKey("emp_id")) {
            myEmpId = bundle.getString("emp_id")!!
        }
        if (bundle.containsKey("from")) {
            from = bundle.getString("from")!!
        }
    }

    fun init() {
        rootView.findViewById<EditText>(R.id.edt_search).addTextChangedListener(this)
        mRecyclerView = rootView.findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        // Both requests go out together, and each result is handled by its own callback.
        callProjectListApi()
        callAllTask()
        // The lambda reads mProjectList when clicked, so it sees whatever the project callback
        // stored last.
        rootView.findViewById<View>(R.id.constraintFilter2).setOnClickListener { showFilterDialog(mProjectList) }
        rootView.findViewById<View>(R.id.constraintFilter).setOnClickListener { sortList() }

        // Swipe helper showing an "Archive" button under list rows
        object : SwipeToDeleteCallback(requireContext(), mRecyclerView) {


            override fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder, underlayButtons: MutableList<UnderlayButton>) {
                underlayButtons.add(
                    UnderlayButton(
                        "Archive",
                        0,
                        Color.parseColor("#FF3C30"),
                        object : UnderlayButtonClickListener {
                            override fun onClick(pos: Int) {
                            }
                        }
                    )
                )
            }
        }
    }

    private fun callAllTask() {
        var empId = ""
        // Example: from FragmentBaseActivity and a stored employee_id of 42 gives "42". From
        // EmpMenuBaseActivity the argument is used, and any other from leaves "".
        if (from == FragmentBaseActivity::class.java.simpleName) {
            empId = mPreferenceHelper.getPreferencesInteger("employee_id").toString()
        } else if (from == EmpMenuBaseActivity::class.java.simpleName) {
            empId = myEmpId
        }
        mPresenterCallback.callAllTaskList(empId)
    }

    private fun callProjectListApi() {
        var empId = ""
        // Chooses the id by the same rule as callAllTask, so both requests use one employee.
        if (from == FragmentBaseActivity::class.java.simpleName) {
            empId = mPreferenceHelper.getPreferencesInteger("employee_id").toString()
        } else if (from == EmpMenuBaseActivity::class.java.simpleName) {
            empId = myEmpId
        }
        mPresenterCallback.callAllProjectListApi(empId)
    }

    private fun showFilterDialog(mProjectList: List<AllProjectListModel>) {
        val dialog: DialogFragment = FilterDialog(mProjectList, this)
        dialog.show(activity!!.supportFragmentManager, "FilterDialog.TAG")


    }

    private fun filterByProject(id: Int?) {
        // A null or zero project id leaves the shown list as it is.
        if (id == null || id == 0) {
            return
        }
        val mTempInfo = ArrayList<TaskData>()
        mTempInfo.clear()
        for (items in mTempList) {
            if (items.project_id == id) {
                mTempInfo.add(items)
            }
        }
        // When no task has this project, the adapter keeps its previous list instead of showing an
        // empty one.
        if (mTempInfo.isNotEmpty()) {
            mAdapter!!.setInfoList(mTempInfo)

        }
    }

    /*
    * Filters the task list by title or ticket number for the search field
    * */
    private fun finds(s: CharSequence?) {
        // Cleared text restores the full list.
        if (s == null || s.isEmpty()) {
            mAdapter!!.setInfoList(mTempList)
            return
        }
        // Example: typing "23" keeps a task with ticket number 1234 even if its title lacks those
        // digits.
        val mTempSearchList: ArrayList<TaskData> = arrayListOf()
        for (items: TaskData in mTempList) {
            // A task matches when its lowercased title or ticket number contains the typed text, lowercased too.
            if (items.title.lowercase(Locale.getDefault()).contains(s.toString().lowercase(Locale.getDefault())) ||
                items.ticket_no.toString().lowercase(Locale.getDefault()).contains(s.toString().lowercase(Locale.getDefault()))
            ) {
                mTempSearchList.add(items)
            }
        }
        mAdapter!!.setInfoList(mTempSearchList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The order matters: the view must exist before init looks up its children, and the
        // arguments must be read before init picks the employee id.
        rootView = inflater.inflate(R.layout.fragment_my_task_list, container, false)
        inject()
        getExtras()
        init()
        return rootView
    }

    /*
    * Search field text listener
    * */
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // This also stops finds from reaching the adapter before the first task response creates
        // it.
        if (mTempList.isEmpty()) return
        finds(s)
    }


    /*
    * API callbacks
    * */

    override fun onProjectListApiSuccess(response: GetProjectListResponse?) {
        // Replaces the whole list; the next filter dialog shows it.
        mProjectList = response!!.responseData.projectData
    }

    override fun onTaskListApiSuccess(response: TaskListResponse?) {
        // Hides the label once tasks arrive.
        rootView.findViewById<TextView>(R.id.txtLabel).visibility = View.GONE
        // Each response replaces the full list and builds a new adapter, which drops any active
        // search, filter or sort order.
        mTempList = response!!.responseData.taskData as MutableList<TaskData>
        mAdapter = TaskListAdapter(requireContext(), mTempList, this)
        mRecyclerView.adapter = mAdapter
    }


    /*
    * Item clicks
    * */
    override fun onListItemClick(taskData: TaskData) {
        val intent = Intent(requireActivity(), TaskDetailsActivity::class.java)
        // Both ids are passed as strings under "taskId" and "projectId".
        intent.putExtra("taskId", taskData.id.toString())
        intent.putExtra("projectId", taskData.project_id.toString())
        startActivity(intent)
        // Replaces the default transition with a fade.
        requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onItemClick(item: AllProjectListModel) {
        filterByProject(item.id)
    }

    override fun clearFilter() {
        // Clearing the filter fetches the tasks again rather than reusing mTempList, and the new
        // response resets the shown list.
        callAllTask()
    }


    fun sortList() {
        // Does nothing before tasks load or when the response held no tasks.
        if (mTempList.isNotEmpty()) {
            var message: String =  ""
            var color: Int
            val tempList: ArrayList<TaskData> = arrayListOf()

            // Example: actual times 3, 1, 2 show as 3, 2, 1 on the first tap and 1, 2, 3 on the
            // second. Sorting always starts from the full mTempList, so any filter or search is
            // dropped. sortedBy and sortedByDescending return new lists, so mTempList keeps the
            // server's order for later searches.
            if (descendingFlag) {
                mAdapter!!.setInfoList(mTempList.sortedBy { it.actual_time })
                descendingFlag = false
                message = "Sorted by Ascending"
                color = ContextCompat.getColor(requireContext(), R.color.dark_green_2)
            } else {
                val sortedList = mTempList.sortedByDescending {
                    it.actual_time
                } as MutableList<TaskData>
                if (sortedList.isEmpty()) return
                mAdapter!!.setInfoList(sortedList)
                descendingFlag = true
                message = "Sorted by Descending"
                color = ContextCompat.getColor(requireContext(), R.color.dark_green_2)
            }
            // Confirms the new order with a snackbar in the dark green color.
            Utils.showSnackBar(rootView, message, color)
        }
    }


}
