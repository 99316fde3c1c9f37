/*
 * Shows the projects for one employee in a searchable list, loads them through an injected
 * presenter, and opens the add, details and task screens, reloading the list when those screens
 * return. onCreateView sets things up in order: it injects dependencies, reads the arguments and
 * wires the views; init then asks the presenter for the list. The presenter answers through
 * getProjectListResponse, which builds a new adapter over mTempList. Search text filters mTempList
 * into the adapter. For one user type, an Archive swipe button calls the presenter's
 * deleteProject, and deleteProjectResponse reloads the list.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.annotation.SuppressLint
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
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.AllProjectListModel
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.ui.activity.view.AddProjectActivity
import com.belrator.madibaemployee.ui.activity.view.EmpMenuBaseActivity
import com.belrator.madibaemployee.ui.activity.view.FragmentBaseActivity
import com.belrator.madibaemployee.ui.activity.view.ProjectDetailsActivity
import com.belrator.madibaemployee.ui.activity.view.TaskListActivity
import com.belrator.madibaemployee.ui.adapter.ProjectListAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.ProjectListFragmentContract
import com.belrator.madibaemployee.utils.RecyclerHelperSwipe
import com.belrator.madibaemployee.utils.SwipeToDeleteCallback
import javax.inject.Inject

class ProjectListFragment : BaseFragment(), ProjectListAdapter.onItemSelection, TextWatcher,
    RecyclerHelperSwipe.RecyclerItemTouchHelperListener,
    ProjectListFragmentContract.ViewCallback {

    /**
     * Set by inject(), which has to run before init() because init() requests the project list
     * through this presenter.
     */
    @Inject
    lateinit var mPresenterCallback: ProjectListFragmentContract.PresenterCallback
    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    lateinit var mAdapterr: ProjectListAdapter
    private lateinit var mRecyclerView: RecyclerView
    lateinit var mRooView: View
    /**
     * Unfiltered list from the last response, which search filters from. It stays empty until the
     * first response arrives, so onTextChanged ignores typing before then.
     */
    private var mTempList: MutableList<AllProjectListModel> = ArrayList()
    /**
     * Used as the employee id only when `from` equals the simple name of EmpMenuBaseActivity.
     */
    var myEmpId: String = ""
    /**
     * Compared with host activity simple names to choose the employee id, the Add button
     * visibility and the swipe action.
     */
    var from: String = ""
    var permissionList: List<String> = ArrayList()

    /**
     * Builds the component with the host activity and this fragment as the view callback, so it
     * needs an attached activity (requireActivity throws otherwise).
     */
    override fun inject() {
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(requireActivity()))
            .presenterImplModule(PresenterImplModule(requireActivity(), this))
            .build()
            .inject(this)
    }

    private fun callSwipeDelete() {
    }

    private fun getExtras() {
        // With no arguments, myEmpId and from keep their empty defaults, so the preference
        // employee id is used and no Add button or swipe is set up.
        val args = this.arguments ?: return

        if (args.containsKey("emp_id"))
            // The !! throws if the key is present but maps to null.
            myEmpId = args.getString("emp_id")!!

        if (args.containsKey("from"))
            from = args.getString("from")!!

    }

    /**
     * Replaces the adapter's rows with the matches from mTempList. Null or empty text restores the
     * full list, and any exception is printed and swallowed.
     */
    private fun findEmployee(chars: CharSequence?) {

        try {

            if(chars.isNullOrEmpty())
            {
                mAdapterr.setInfoList(mTempList)
                return
            }

            val temp: ArrayList<AllProjectListModel> = ArrayList()

            for (s in mTempList)
            {

                // Matching is a case-insensitive substring test on name or id, e.g. the query "12"
                // matches id 112 and the query "LAB" matches the name "Lab Setup".
                if (s.name.toString().toLowerCase().contains(chars.toString().toLowerCase()) ||
                    s.id.toString().toLowerCase().contains(chars.toString().toLowerCase()))
                {

                    temp.add(s)
                }
            }
            mAdapterr.setInfoList(temp)

        } catch (e: Exception) { e.printStackTrace() }

    }

    @SuppressLint("RestrictedApi", "WrongConstant")
    private fun init() {

        // mRooView must already be inflated, which onCreateView does before calling init().
        mRecyclerView = mRooView.findViewById(R.id.recycler_view)

        val btnAdd: FloatingActionButton = mRooView.findViewById(R.id.btnFloatingAdd)
        btnAdd.setOnClickListener {

            val mIntent = Intent(requireContext(), AddProjectActivity::class.java)
            mIntent.putExtra("updateFlag", false)
            // Request code 600 is handled in onActivityResult, which shows the returned message
            // and reloads.
            startActivityForResult(mIntent, 600)
            requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        mRooView.findViewById<EditText>(R.id.edt_search).addTextChangedListener(this)
        mRecyclerView!!.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // The Add button is made visible only when user_type is not "1" and the host is
        // FragmentBaseActivity; otherwise it keeps its layout visibility.
        if (!mPreferenceHelper!!.getPreferencesString("user_type").equals("1") && from == FragmentBaseActivity::class.simpleName)
            btnAdd.visibility = View.VISIBLE

        // When hosted by EmpMenuBaseActivity the list is for the employee passed in the arguments;
        // otherwise it is for the logged-in employee id stored as an integer preference.
        val empId = if (from == EmpMenuBaseActivity::class.simpleName) myEmpId.toString() else mPreferenceHelper.getPreferencesInteger("employee_id").toString()
        callGetAllProjectApi(empId)

        try {
            // The archive swipe is set up only for user_type "2" inside FragmentBaseActivity;
            // every other case returns here.
            if (!mPreferenceHelper!!.getPreferencesString("user_type").equals("2") || from != FragmentBaseActivity::class.simpleName)
                return

            object : SwipeToDeleteCallback(activity, mRecyclerView) {
                override fun instantiateUnderlayButton(
                    viewHolder: RecyclerView.ViewHolder,
                    underlayButtons: MutableList<UnderlayButton>
                ) {
                    // Adds a single red Archive button; onClick receives the swiped row position
                    // c.
                    underlayButtons.add(
                        UnderlayButton(
                            "Archive",
                            0,
                            Color.parseColor("#FF3C30"),
                            object : UnderlayButtonClickListener {
                                override fun onClick(c: Int) {
                                    // The project is read from the rows shown (the search may have
                                    // filtered them), so the dialog archives the row that was swiped.
                                    val model = mAdapterr.mTempList[c]

                                    val builder1: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                                    builder1.setMessage("Are you sure to archive this project?")
                                    builder1.setPositiveButton("Yes"
                                    ) { dialog, _ ->

                                        dialog.dismiss()

                                        // Sends the archive request and drops the row from the
                                        // adapter right away. deleteProjectResponse later reloads
                                        // the full list from the server.
                                        mPresenterCallback.deleteProject(model.id.toString())
                                        mAdapterr.removeItem(c)
                                    }

                                    builder1.setNegativeButton("No") { dialog, _ -> dialog.dismiss() }
                                    builder1.show()
                                }
                            })
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun callProjectListForEmpApi() {
    }

    private fun callGetAllProjectApi(empId:String) {

        mPresenterCallback.getAllProjectsListApi(empId)
    }

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        if(mTempList.isEmpty())
            return

        findEmployee(s)
    }

    /**
     * Results are handled by request code; resultCode is not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if(requestCode==600) {

            // Add or edit (600) reloads only when the result carries a "message" extra, so
            // returning without data changes nothing.
            if (data != null && data.hasExtra("message")) {

                val mMessage = data.extras!!.getString("message")
                if (!mMessage.isNullOrEmpty())
                    Toast.makeText(requireContext(), mMessage, Toast.LENGTH_SHORT).show()

                val empId = if (from == EmpMenuBaseActivity::class.simpleName) myEmpId.toString() else mPreferenceHelper.getPreferencesInteger("employee_id").toString()
                callGetAllProjectApi(empId)
            }

        }

        else if(requestCode==100)
        {
            // Returning from the task list or details screen (100) always reloads, since the
            // project may have changed there.
            val empId = if (from == EmpMenuBaseActivity::class.simpleName) myEmpId.toString() else mPreferenceHelper.getPreferencesInteger("employee_id").toString()
            callGetAllProjectApi(empId)
        }

    }

    /**
     * Uses request code 100, so the list is reloaded when the task screen finishes.
     */
    fun gotoProjectTaskActivity(id:Int, projectName:String, projectLogo:String) {
        val mIntent = Intent(requireContext(), TaskListActivity::class.java)
        mIntent.putExtra("id", id)
        mIntent.putExtra("projectName", projectName)
        mIntent.putExtra("projectLogo", projectLogo)

        startActivityForResult(mIntent, 100)
        requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    //    ApiResponse parsing Operations
    //********************************************************************************************

    override fun getProjectListResponse(response: GetProjectListResponse?) {

        // The !! throws on a null response. The new data replaces mTempList and the adapter, and
        // the label is hidden once a list has arrived.
        setAdapter(response!!.responseData.projectData)
        mRooView.findViewById<TextView>(R.id.txtLabel).visibility = View.GONE
    }

    override fun deleteProjectResponse(reponse: ApiResponse?) {
        // The response content is ignored; any delete reply triggers a fresh load for the same
        // employee id choice as init().
        val empId = if (from == EmpMenuBaseActivity::class.simpleName) myEmpId.toString() else mPreferenceHelper.getPreferencesInteger("employee_id").toString()
        callGetAllProjectApi(empId)
    }

    override fun getEmpUnderProjectApiRes(empUnderProjectRes: GetEmpListResponse?) {
    }


    private fun setAdapter(projectData: ArrayList<AllProjectListModel>)  {

        // clear() empties the previous list object before the reference moves to projectData. The
        // new adapter is built over the same object that search filters from.
        mTempList.clear()
        mTempList = projectData

        mAdapterr = ProjectListAdapter(requireContext(), mTempList, this)
        mRecyclerView!!.adapter = mAdapterr
        mRecyclerView!!.adapter!!.notifyDataSetChanged()
    }

    override fun onItemClick(allProjectListModel: AllProjectListModel) {

        // A missing or blank logo is sent as a single space, e.g. null becomes " ", so the extra
        // is never null.
        val logo = if(allProjectListModel.project_logo.isNullOrBlank()) " " else allProjectListModel.project_logo

        gotoProjectTaskActivity(allProjectListModel.id, allProjectListModel.name.toString(), logo)
    }

    override fun onItemInfo(allProjectListModel: AllProjectListModel) {

        val mIntent = Intent(requireContext(), ProjectDetailsActivity::class.java)
        mIntent.putExtra("allProjectModel", allProjectListModel)
        startActivityForResult(mIntent, 100)
        requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }



    //    Lifecycle Operations
    //********************************************************************************************

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The order matters: inject() supplies the preference helper and presenter, and
        // getExtras() sets from and myEmpId, before init() reads them.
        mRooView = inflater.inflate(R.layout.fragment_project_list, container, false)
        inject()
        getExtras()
        init()

        return mRooView
    }

    override fun onResume() {
        super.onResume()

        callSwipeDelete()
    }

    /**
     * Left empty because archiving runs through the underlay button's onClick rather than the
     * swipe itself.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int, position: Int) {}
}
