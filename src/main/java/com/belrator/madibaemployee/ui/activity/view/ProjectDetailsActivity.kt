/*
 * Shows one project's details, passed in as an AllProjectListModel extra, and keeps them in step
 * with the server through a presenter. onCreate must call inject, then getExtras, then init,
 * because init reads the injected presenter and preferences and the project that getExtras stores.
 * init fills the fields and asks the presenter for employees, technologies and permission options.
 * The presenter's success callbacks redraw the horizontal employee list, the technology chips or
 * the whole project. Child screens started for results 500, 3000 and 800 send control back through
 * onActivityResult, which starts the matching reload.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.dialog.EmpPermissionDialog
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.AllProjectListModel
import com.belrator.madibaemployee.retrofit.model.EmpInfo
import com.belrator.madibaemployee.retrofit.model.PermissionClass
import com.belrator.madibaemployee.retrofit.model.TechnologiesMode
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.retrofit.response.GetTechnologiesRes
import com.belrator.madibaemployee.retrofit.response.PermissionResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.ProjectDetailsActivityContract
import com.belrator.madibaemployee.ui.adapter.EmpListAdapter
import com.belrator.madibaemployee.ui.adapter.TechnologiesAdapter
import com.belrator.madibaemployee.utils.Utils
import javax.inject.Inject

/**
 * Acts as the presenter's view callback, as the click listener for the add and document views, and
 * as the listener for both list adapters and the permission dialog. All of these route into the
 * same presenter.
 */
class ProjectDetailsActivity : BaseActivity(), ProjectDetailsActivityContract.ViewCallback, View.OnClickListener, EmpListAdapter.onListItemSelection, EmpPermissionDialog.ItemClickListener, TechnologiesAdapter.onListItemSelection {

    /**
     * Filled by inject(); touching it before inject() runs throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenterCallback: ProjectDetailsActivityContract.PresenterCallback

    private lateinit var mToolbar: Toolbar

    private lateinit var mRecyclerView: RecyclerView

    private lateinit var mAdapter: EmpListAdapter

    /**
     * Holds the action names split from the project's comma-separated employee_permission, as they
     * stand. For example, "Add Employee,Edit" becomes ["Add Employee", "Edit"]. Only an exact "Add
     * Employee" entry shows the add-employee icon.
     */
    var permissionList = mutableListOf<String>()
    /**
     * Permission options from the permission API, handed to EmpPermissionDialog. It stays empty
     * until onPermissionResSuccess arrives.
     */
    private var empPermissionList = mutableListOf<PermissionClass>()

    override fun inject() {
        DaggerAppComponent.builder()
                .sharedPrefHelperModule(SharedPrefHelperModule(this))
                .presenterImplModule(PresenterImplModule(this, this))
                .build()
                .inject(this)
    }

    /**
     * Set from the intent extras and replaced when a fresh copy arrives in
     * onProjectDetaiApiSuccess. If the extra was missing, the first read of this field throws.
     */
    private lateinit var allProjectModelObj: AllProjectListModel

    lateinit var loginUser: String

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    /**
     * setContentView must come before init, because init and the methods it calls look views up
     * with findViewById.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_project_details)

        inject()
        getExtras()
        init()

    }


    /**
     * Reads the project only when the "allProjectModel" key exists. The !! throws if that key
     * holds null.
     */
    private fun getExtras() {
        val intent = intent
        val b = intent.extras

        if (b != null) {
            if (b.containsKey("allProjectModel")) {
                allProjectModelObj = b.getParcelable("allProjectModel")!!
            }
        }
    }


    /**
     * Sets up the toolbar, whose back arrow finishes with RESULT_OK like onBackPressed. It then
     * lays the employee list out horizontally and draws the project. setProjectDetails starts the
     * employee and technology calls, and the permission-options call follows it.
     */
    private fun init() {
        mToolbar = findViewById(R.id.toolbar)
        setToolbarTitle("Project Details")
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mToolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back)
        mToolbar.setNavigationOnClickListener { v -> finishForActivity("") }

        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)


        findViewById<ImageView>(R.id.imageAddTech).setOnClickListener(this)

        setProjectDetails(allProjectModelObj)

        mPresenterCallback.callGePermissionApi()
        // The !! throws if "user_type" was never stored in preferences.
        loginUser = mPreferenceHelper.getPreferencesString("user_type")!!
    }

    /**
     * Called with each employee response. It builds a new adapter every time and shows txtLabel3
     * only when the list is empty, so a count of 0 comes with the empty label.
     */
    private fun setAdapter(empInfo: List<EmpInfo>) {

        val txtLabel3 = findViewById<TextView>(R.id.txtLabel3)

        if (empInfo != null && empInfo.isNotEmpty()) {
            txtLabel3.visibility = View.GONE
        } else {
            txtLabel3.visibility = View.VISIBLE
        }

        mAdapter = EmpListAdapter(this, empInfo, "ProjectDetails", this)
        mRecyclerView.adapter = mAdapter

        (findViewById<TextView>(R.id.txtCount)).text = empInfo.size.toString()

    }

    /**
     * Only user_type "2" gets the permission dialog, and never for the signed-in employee's own
     * entry. The dialog receives whatever empPermissionList holds at the time of the click.
     */
    override fun onItemClick(empInfo: EmpInfo) {
        if (mPreferenceHelper.getPreferencesString("user_type") == "2") {
            if (empInfo.emp_id != mPreferenceHelper.getPreferencesInteger("employee_id")) {
                showEditDialog(empInfo, empPermissionList)
            }
        }
    }

    /**
     * Runs once from init and again after every project-details reload. Each run refreshes the
     * text fields, restarts the employee and technology loads, and rebuilds permissionList.
     */
    private fun setProjectDetails(b: AllProjectListModel) {

        val txtProjectName = findViewById<TextView>(R.id.txtProjectName)
        val txtDescription = findViewById<TextView>(R.id.txtDescription)
        val txtStartDate = findViewById<TextView>(R.id.txtStartDate)
        val txtEndDate = findViewById<TextView>(R.id.txtEndDate)

        (findViewById<TextView>(R.id.txtClientName)).text = b.client_name
        txtStartDate.text = b.start_date
        txtEndDate.text = b.deadline
        txtDescription.text = b.description
        txtProjectName.text = b.name


        findViewById<Button>(R.id.btnDocument).setOnClickListener(this)
        findViewById<ImageView>(R.id.imageAddEmp).setOnClickListener(this)

        val txtLabel2 = findViewById<TextView>(R.id.txtLabel2)
        val txtMore = findViewById<TextView>(R.id.txtMore)

        // For an empty or whitespace-only description, txtLabel2 shows and the "more" link is
        // hidden.
        if (b.description.isNullOrEmpty() || b.description.isBlank()) {
            txtLabel2.visibility = View.VISIBLE
            txtMore.visibility = View.GONE
        } else {
            txtLabel2.visibility = View.GONE
            txtMore.visibility = View.VISIBLE
        }


        if (mPreferenceHelper.getPreferencesString("user_type") == "1") {

        }
        callEmpUnderProject(b.id)

        callTechUnderProject(b.id.toString())

        try {

            if (!b.name.isNullOrEmpty()) {
                val txtInitial = findViewById<TextView>(R.id.txt_initial)
                val initials_name = Utils.getInitials(b.name)
                txtInitial.text = initials_name
            }

            // Cleared first so that a reload through onProjectDetaiApiSuccess does not add the
            // same entries twice.
            permissionList.clear()
            if (!b.employee_permission.isNullOrEmpty()) {
                val per = b.employee_permission.split(",")
                for (p in per) {
                    permissionList.add(p)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        txtMore.setOnClickListener {
            showFullDescription(b.description)
        }

        // INVISIBLE keeps the icon's space in the layout, unlike GONE.
        if (permissionList.contains("Add Employee")) {
            findViewById<ImageView>(R.id.imageAddEmp).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.imageAddEmp).visibility = View.INVISIBLE
        }

        // user type 2 can always add employees
        if (mPreferenceHelper.getPreferencesString("user_type") == "2") {

            findViewById<ImageView>(R.id.imageAddEmp).visibility = View.VISIBLE
        }


    }

    /**
     * Shows the full description in a dialog with a single OK button that dismisses it.
     */
    private fun showFullDescription(des: String) {
        val alertDilog = AlertDialog.Builder(this)
        alertDilog.setTitle("Description")
        alertDilog.setMessage(des)

        alertDilog.setPositiveButton("OK") { dialogInterface, i ->
            dialogInterface.dismiss()
        }


        alertDilog.show()

    }

    /**
     * Each known view opens a child screen with the project id. Any other view returns early,
     * which skips the fade transition at the end.
     */
    override fun onClick(v: View?) {

        when (v!!.id) {

            R.id.btnDocument -> {

                val intent = Intent(this, AddDocumentActivity::class.java)
                intent.putExtra("projectId", allProjectModelObj.id)
                intent.putExtra("from", ProjectDetailsActivity::class.java.simpleName)
                startActivity(intent)

            }

            R.id.imageAddEmp -> {

                val intent = Intent(this, AddEmpToProjActivity::class.java)
                intent.putExtra("projectId", allProjectModelObj.id)
                intent.putExtra("from", ProjectDetailsActivity::class.java.simpleName)

                // onActivityResult checks for request code 500 to reload the employees.
                val REQUEST_CODE_ADD_EMP = 500
                startActivityForResult(intent, REQUEST_CODE_ADD_EMP)

            }

            R.id.imageAddTech -> {

                val intent = Intent(this, SearchTechActivity::class.java)
                intent.putExtra("projectId", allProjectModelObj.id)
                val REQUEST_CODE_ADD_TEH = 3000
                startActivityForResult(intent, REQUEST_CODE_ADD_TEH)

            }

            else -> return

        }

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * The result code is never checked. Request code 500 reloads employees when the child returned
     * a non-empty "message". Code 3000 reloads technologies for the returned id. Code 800
     * refetches the whole project. For 500 and 3000, data!! throws if the child finished without a
     * result intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 500) {
            if (data!!.hasExtra("message")) {
                val int = data.extras!!

                val msg = int.getString("message")

                if (!msg.isNullOrEmpty()) {

                    callEmpUnderProject(allProjectModelObj.id)
                }
            }
        } else if (requestCode == 3000) {
            // The id is read with getString, so it is used only when the child stored it as a
            // String. Any other type yields null and skips the reload.
            if (data!!.hasExtra("projectId")) {
                val int = data.extras

                val msg = int!!.getString("projectId")

                if (msg != null) {
                    // msg is the project id
                    callTechUnderProject(msg)
                }
            }
        } else if (requestCode == 800) {

            callProjectDetailsApi()
        }
    }

    override fun onBackPressed() {
        finishForActivity("")
    }

    /**
     * The message argument is ignored. The caller always gets RESULT_OK with an empty intent.
     */
    private fun finishForActivity(message: String) {

        val i = Intent()
        setResult(Activity.RESULT_OK, i)
        finish()

    }

    /**
     * Titles the edit item "Edit" and hides it for user_type "1". item!! throws if the menu
     * resource has no action_txt_edit.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        val inflater = menuInflater
        inflater.inflate(R.menu.project_option_menu, menu)

        val item = menu?.findItem(R.id.action_txt_edit)
        item?.setTitle("Edit")

        if (mPreferenceHelper.getPreferencesString("user_type") == "1") {
            item!!.isVisible = false
        }

        return super.onCreateOptionsMenu(menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.action_txt_edit -> {

                switchToUpdate()
                return true
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }


    }

    /**
     * Opens the edit screen in update mode with the current project. Request code 800 makes
     * onActivityResult refetch the project when that screen returns.
     */
    private fun switchToUpdate() {

        val intent = Intent(this, AddProjectActivity::class.java)
        intent.putExtra("updateFlag", true)
        intent.putExtra("allProjectModel", allProjectModelObj)
        startActivityForResult(intent, 800)

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

    }


    fun setToolbarTitle(title: String) {
        val titleTextView = mToolbar.findViewById<AppCompatTextView>(R.id.toolbar_title)
        titleTextView.text = title
    }


    /**
     * Sends the project id and the signed-in employee id, both as strings. The reply comes back in
     * onProjectDetaiApiSuccess.
     */
    fun callProjectDetailsApi() {
        mPresenterCallback.callProjectDetailsApi(allProjectModelObj.id.toString(), mPreferenceHelper.getPreferencesInteger("employee_id").toString())
    }

    private fun callEmpUnderProject(id: Int) {
        mPresenterCallback.getEmpsUnderProject(id.toString())
    }

    /**
     * Sends the technology name together with the fixed flag "1". The reply comes back in
     * onTechUpdateSuccess.
     */
    private fun callRemoveTech(techList: String) {

        // asks for the update of the project's technologies with the removed tag
        mPresenterCallback.callUpdateTech(allProjectModelObj.id.toString(), "1", techList)

    }

    override fun onRemoveClick(empInfo: TechnologiesMode) {

        empInfo.technology

    }

    override fun onProjectDetaiApiSuccess(response: GetProjectListResponse?) {

        // Only the first projectData entry is used, and an empty list throws here. It replaces
        // allProjectModelObj, so the edit screen starts from the project as the server has it.
        allProjectModelObj = response!!.responseData.projectData[0]
        setProjectDetails(allProjectModelObj)
    }

    /**
     * Detaching the adapter empties the list on screen at once, so the removed employee is not
     * shown while the reload runs.
     */
    override fun onDeleteEmpApiSuccess(response: ApiResponse?) {

        // refresh the listing of emp
        mRecyclerView.adapter = null
        callEmpUnderProject(allProjectModelObj.id)

    }

    /**
     * Every user_type other than "1" gets a confirmation dialog first. OK sends the project id,
     * the employee id and the flag "1". user_type "1" only sees "Permission Denied".
     */
    override fun onDeleteClick(empInfo: EmpInfo) {

        if (mPreferenceHelper.getPreferencesString("user_type") != "1") {

            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle("Message")
            alertDialog.setMessage("Are you sure to remove this emp?")

            alertDialog.setNegativeButton("Cancel") { dialogInterface, i ->
                dialogInterface.dismiss()
            }

            alertDialog.setPositiveButton("OK", object : DialogInterface.OnClickListener {
                override fun onClick(p0: DialogInterface?, p1: Int) {

                    mPresenterCallback.callDeleteEmpForFor(allProjectModelObj.id.toString(), empInfo.emp_id.toString(), "1")
                    p0!!.dismiss()

                }

            })

            alertDialog.show()

        } else {
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle("Message")
            alertDialog.setMessage("Permission Denied")

            alertDialog.setPositiveButton("OK") { dialogInterface, i ->
                dialogInterface.dismiss()
            }

            alertDialog.show()
        }


    }

    /**
     * Forwards the dialog's choice with this project's id, and onUpdatePermiResSuccess then
     * reloads the employees.
     */
    override fun onPermissionClick(permiID: String, permission: String, shift: String, empId: String) {

        mPresenterCallback.callUpdatedPermission(permiID, permission, shift, allProjectModelObj.id.toString(), empId)

    }

    private fun showEditDialog(empInfo: EmpInfo, permissionList: MutableList<PermissionClass>) {

        val projectListDialog = EmpPermissionDialog(empInfo, permissionList, this)
        projectListDialog.show(supportFragmentManager, EmpPermissionDialog::class.java.simpleName)

    }

    override fun onUpdatePermiResSuccess(response: ApiResponse?) {

        // reloading emp with new permission list
        callEmpUnderProject(allProjectModelObj.id)

    }

    /**
     * The old list is emptied before the field is pointed at the response's list. A dialog opened
     * earlier with the old list therefore sees it empty, while later dialogs get the new options.
     */
    override fun onPermissionResSuccess(response: PermissionResponse?) {

        empPermissionList.clear()
        empPermissionList = response!!.responseData.permission as MutableList<PermissionClass>

    }

    override fun onEmpsUnderProjectApiSuccess(response: GetEmpListResponse?) {

        setAdapter(response!!.responseData.empInfo)

    }

    /**
     * Hides the empty-technologies label when the response has entries, then rebuilds the chips.
     * The API-level requirement comes from setTag.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onTechUnderProjSuccess(response: GetTechnologiesRes?) {

        allTechnologies.clear()
        allTechnologies = response!!.responseData.technologies as MutableList<TechnologiesMode>

        if (allTechnologies.isNotEmpty() || allTechnologies.size != 0) {

            val txtLabel = findViewById<TextView>(R.id.txtLabel)
            txtLabel.visibility = View.GONE

        }

        setTag(allTechnologies)

    }

    private fun callTechUnderProject(id: String) {

        mPresenterCallback.callTechUnderProject(id)

    }

    /**
     * Reloading after every update is what removes a closed chip when more than one technology
     * remains.
     */
    override fun onTechUpdateSuccess(response: GetTechnologiesRes?) {

        // call tech listing again
        callTechUnderProject(allProjectModelObj.id.toString())

    }

    /**
     * The latest technology list from the server. setTag receives this same list object.
     */
    var allTechnologies = mutableListOf<TechnologiesMode>()
    /**
     * Clears tag_group and adds one closable chip per technology. For example, with three chips,
     * closing one sends only the remove call. After onTechUpdateSuccess reloads the list, this
     * method runs again and draws the two that remain.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun setTag(c: MutableList<TechnologiesMode>) {

        try {

            val chipGroup = findViewById<ChipGroup>(R.id.tag_group)
            chipGroup.removeAllViews()

            for (i in 0 until c.size) {

                val b = c[i].technology

                // Create a new Chip
                val chip = Chip(this)

                // Converting dp to pixels
                val paddingDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        10f, resources.displayMetrics).toInt()

                // At a display density of 2.0, the 10dp above comes to 20 px on each side.
                chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                chip.text = b
                chip.setCloseIconResource(R.drawable.ic_close)
                // This runtime check also guards callers that ignore the @RequiresApi annotation,
                // since getColorStateList(int) needs API 23.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    chip.chipBackgroundColor = this.getColorStateList(R.color.colorPrimaryDark)
                }
                chip.setTextColor(resources.getColor(R.color.white))
                chip.isCloseIconEnabled = true

                chip.setOnCloseIconClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {

                        // call api to remove the tag
                        callRemoveTech(b)

                        // Only the last remaining chip is removed at once and the empty label
                        // shown. With more chips, the view waits for the reload to rebuild the
                        // group.
                        if (c.size == 1) {
                            chipGroup.removeView(chip)

                            val txtLabel = findViewById<TextView>(R.id.txtLabel)
                            txtLabel.visibility = View.VISIBLE
                        }

                    }
                })

                // Adding a Chip to ChipGroup
                chipGroup.addView(chip)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
