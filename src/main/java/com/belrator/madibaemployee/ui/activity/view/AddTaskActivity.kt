/*
 * Lets the user create a new task or edit one passed in by the caller, and returns the outcome as
 * an activity result. onCreate injects the preference helper and presenter, reads the intent
 * extras, and only then runs init, because init depends on updateFlag, taskDataModel and both
 * injected fields. init wires the views, asks the presenter for projects, priorities and task
 * types, and pre-fills the form in update mode. Priority and type lists arrive through the view
 * callbacks and feed a custom picker dialog that stores the chosen id in seletedPriority or
 * seletedTaskType. The submit button validates, asks for confirmation, then sends the form through
 * the presenter; success finishes with the server message.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import com.google.android.material.textfield.TextInputLayout
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.BucketList
import com.belrator.madibaemployee.retrofit.model.CustomListObj
import com.belrator.madibaemployee.retrofit.model.EmpInfo
import com.belrator.madibaemployee.retrofit.model.TaskData
import com.belrator.madibaemployee.retrofit.model.TaskPriority
import com.belrator.madibaemployee.retrofit.model.TaskStatus
import com.belrator.madibaemployee.retrofit.model.TaskType
import com.belrator.madibaemployee.retrofit.response.AddTaskResponse
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.retrofit.response.TaskPriorityRes
import com.belrator.madibaemployee.retrofit.response.TaskTypeRes
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.AddTaskActivityContract
import com.belrator.madibaemployee.utils.Utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

/**
 * Acts as the presenter's view callback, so network results arrive through the on...Success
 * methods, and it is the single click listener for btn1, btn2 and btnAdd.
 */
class AddTaskActivity : BaseActivity(), AddTaskActivityContract.ViewCallback, View.OnClickListener {
    private lateinit var mToolbar: Toolbar
    lateinit var editTaskName: EditText
    lateinit var edtDes: EditText
    lateinit var editEstimatedTime: EditText
    lateinit var editHrs: EditText
    lateinit var editDueDate: EditText
    lateinit var editComment: EditText
    lateinit var btn1: Button
    lateinit var btn2: Button
    /**
     * Assigned only from the "projectId" extra and read by both submit paths; being lateinit,
     * reading it when the extra was absent throws.
     */
    lateinit var projectId: String
    /**
     * Assigned only from the "taskDataModel" extra and read only when updateFlag is true.
     */
    lateinit var taskDataModel: TaskData
    var updateFlag = false
    /**
     * Holds the chosen priority id as a string; empty means none chosen, which validation rejects.
     */
    var seletedPriority: String = ""
    /**
     * Defaults to "0" and validation never checks it, so submitting without choosing a type sends
     * "0".
     */
    var seletedTaskType: String = "0"
    private lateinit var EmpList: List<EmpInfo>
    /**
     * Starts empty, so tapping a picker button before its response arrives opens a dialog with no
     * rows.
     */
    private var TaskPriorityList: List<TaskPriority> = emptyList()
    private var TaskTypeList: List<TaskType> = emptyList()
    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    @Inject
    lateinit var mPresenterCallback: AddTaskActivityContract.PresenterCallback

    /**
     * One list shared by both pickers; it is cleared and refilled before each dialog opens.
     */
    var tempList: MutableList<CustomListObj> = arrayListOf()
    var tempEmpList: MutableList<String> = arrayListOf()
    var EmpNameList: MutableList<String> = arrayListOf()
    /**
     * Keeps the last picked date, starting at the current time, so the date picker reopens on the
     * previous choice.
     */
    val myCalendar = Calendar.getInstance()
    private lateinit var BucketList: List<BucketList>
    private lateinit var TaskStatusList: List<TaskStatus>
    /**
     * Binds the preference helper and presenter to this activity; it must run before either
     * injected field is touched.
     */
    override fun inject() {
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(this))
            .presenterImplModule(PresenterImplModule(this, this))
            .build().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_task)
        inject()
        // Must come before init, which reads updateFlag and, through chekIsUpdated, taskDataModel.
        getExtras()
        init()
    }

    override fun onClick(v: View?) {
        var btn: Button
        when (v!!.id) {
            R.id.btn1 -> {

                // Clearing prevents rows from the previous picker staying in the list handed to
                // showDialog.
                tempList.clear()
                TaskPriorityList.forEach {
                    // The numeric id becomes the row id string; an id of 3 becomes "3" and later
                    // ends up in seletedPriority.
                    tempList.add(CustomListObj(it.priority, it.id.toString()))
                }
                btn = btn1
                showDialog("Select Priority", tempList, btn)
            }
            R.id.btn2 -> {

                tempList.clear()
                TaskTypeList.forEach {
                    tempList.add(CustomListObj(it.type, it.id.toString()))
                }
                btn = btn2
                showDialog("Select Task Type", tempList, btn)
            }

            R.id.btnAdd -> {
                // Clears errors left by the last attempt; validation then sets at most one, since
                // it returns at the first failure.
                clearError()

                if (validation()) {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle("Confirmation")
                    builder.setMessage("Are you sure to submit this?")

                    // The same confirmation dialog serves both modes; updateFlag decides which
                    // presenter call is made.
                    builder.setPositiveButton("Yes") { d, _ ->
                        if (updateFlag) {
                            callUpdateTask()
                            d.dismiss()
                        } else {
                            callAddTask()
                            d.dismiss()
                        }
                    }
                    builder.setNegativeButton("No") { diag, _ ->
                        diag.dismiss()
                    }

// create the alert dialog and show it
                    builder.show()
                }
            }
        }
    }

    /**
     * Returns early when the intent carries no extras, leaving updateFlag false and projectId and
     * taskDataModel unassigned. A key that is present but holds null throws at the !! calls.
     */
    private fun getExtras() {
        val bundle = intent
        intent.extras ?: return
        val extras: Bundle? = bundle.extras

        extras?.let {
            if (it.containsKey("projectId")) {
                projectId = it.getString("projectId")!!
            }
            if (it.containsKey("taskDataModel")) {
                taskDataModel =
                    it.getParcelable("taskDataModel")!!
            }
            if (it.containsKey("updateFlag")) {
                updateFlag = it.getBoolean("updateFlag")
            }
        }
    }

    private fun init() {
        mToolbar = findViewById(R.id.toolbar)
        // The visible title is a TextView inside the toolbar, because the action bar's own title
        // is hidden below.
        if (updateFlag) {
            setToolbarTitle("Update Task")
        } else {
            setToolbarTitle("Create New Task")
        }
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mToolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back)
        mToolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Finishes with an empty message, the same as the back button.
                finishForActivity("")
            }
        })
        editTaskName = findViewById(R.id.editTaskName)
        editEstimatedTime = findViewById(R.id.editEstimatedTime)
        editHrs = findViewById(R.id.editHrs)
        editDueDate = findViewById(R.id.editDueDate)
        edtDes = findViewById(R.id.edt_des)
        editComment = findViewById(R.id.editComment)
        // DatePicker months and Calendar.MONTH are both zero-based, so monthOfYear is stored as
        // is; picking the third month gives 2.
        val dateListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendar[Calendar.YEAR] = year
                myCalendar[Calendar.MONTH] = monthOfYear
                myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                updateLabel2()
            }

        editDueDate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                DatePickerDialog(
                    this@AddTaskActivity, dateListener, myCalendar[Calendar.YEAR],
                    myCalendar[Calendar.MONTH],
                    myCalendar[Calendar.DAY_OF_MONTH]
                ).show()
            }
        })

        // The button text also depends on updateFlag, matching the title chosen above.
        findViewById<Button>(R.id.btnAdd).setOnClickListener(this)
        findViewById<Button>(R.id.btnAdd).text = if (updateFlag) {
            "Update Task"
        } else {
            "Add Task"
        }
        btn1 = findViewById(R.id.btn1)
        btn2 = findViewById(R.id.btn2)
        btn1.setOnClickListener(this)
        btn2.setOnClickListener(this)
        // These three requests are fired without waiting; each result arrives later through its
        // own callback. The stored integer employee id is sent as a string.
        mPresenterCallback.callProjectList(
            mPreferenceHelper.getPreferencesInteger(
                "employee_id"
            ).toString()
        )
        mPresenterCallback.callTaskPriorities()
        mPresenterCallback.callTaskType()
        // Runs last because it writes to btn1 and btn2, which are looked up just above.
        chekIsUpdated()
    }

    /**
     * The logged-in employee id is sent as both the employee and the owner of the new task.
     */
    private fun callAddTask() {
        var taskName = editTaskName.text.toString()
        var estimatedTime = editEstimatedTime.text.toString()
        var hrs = editHrs.text.toString()
        var DueDate = editDueDate.text.toString()
        val empId = mPreferenceHelper.getPreferencesInteger("employee_id").toString()
        var owner_id = mPreferenceHelper.getPreferencesInteger("employee_id").toString()
        var description = edtDes.text.toString()
        var comment = editComment.text.toString()
        mPresenterCallback.callAddTask(
            projectId,
            taskName,
            estimatedTime,
            hrs,
            seletedTaskType,
            seletedPriority,
            DueDate,
            empId,
            owner_id,
            description,
            comment
        )
    }

    /**
     * Bucket, status and progress are copied unchanged from taskDataModel, owner_id is taken from
     * taskDataModel.id, and the editor's name is built as "first last" from preferences.
     */
    private fun callUpdateTask() {
        val fname = mPreferenceHelper.getPreferencesString("firstname")
        val lname = mPreferenceHelper.getPreferencesString("lastname")
        val fullName = "$fname $lname"
        var taskName = editTaskName.text.toString()
        var estimatedTime = editEstimatedTime.text.toString()
        var hrs = editHrs.text.toString()
        var DueDate = editDueDate.text.toString()
        val empId = mPreferenceHelper.getPreferencesInteger("employee_id").toString()
        var owner_id = taskDataModel.id.toString()
        var description = edtDes.text.toString()
        var task_bucket_id = taskDataModel.task_bucket_id.toString()
        var task_status_id = taskDataModel.task_status_id.toString()
        var progress = taskDataModel.progress
        var comment = editComment.text.toString()
        mPresenterCallback.callUpdateTask(
            projectId,
            taskName,
            estimatedTime,
            hrs,
            seletedTaskType,
            seletedPriority,
            DueDate,
            empId,
            owner_id, description,
            task_bucket_id,
            task_status_id,
            progress,
            comment,
            fullName
        )
    }

    /**
     * Copies the task into the form. Setting seletedPriority here lets validation pass without
     * reopening the priority picker.
     */
    private fun chekIsUpdated() {
        if (updateFlag) {
            editTaskName.setText(taskDataModel.title)
            editEstimatedTime.setText(taskDataModel.estimated_time.toString())
            editHrs.setText(taskDataModel.actual_time.toString())
            editDueDate.setText(taskDataModel.due_date)
            edtDes.setText(taskDataModel.description)
            seletedPriority = taskDataModel.task_priority_id.toString()
            seletedTaskType = taskDataModel.task_type_id.toString()
            btn1.text = taskDataModel.priority
            // A type id of 0 leaves btn2's layout text, consistent with the "0" default for no
            // type.
            if (taskDataModel.task_type_id != 0) {
                btn2.text = taskDataModel.task_type
            }
        }
    }

    /**
     * Routes the picked id to the field that belongs to the tapped button; any other button is
     * ignored.
     */
    private fun setOption(btn: Button, id: String) {
        when (btn) {
            btn1 -> {
                seletedPriority = id
            }
            btn2 -> {
                seletedTaskType = id
            }
        }
    }

    /**
     * Builds one row per list item. Tapping a row commits the choice at once: it sets the button
     * text, stores the id and dismisses. Because the dialog is not cancelable, it can only be
     * closed by a row or the OK view.
     */
    private fun showDialog(title: String, list: MutableList<CustomListObj>, btn: Button) {
        var selectedName = ""
        var selectedId = ""
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.cutsom_layout)
        val layout = dialog.findViewById(R.id.customView) as LinearLayout
        // Removes whatever the layout holds before the rows are added.
        layout.removeAllViews()

        list.forEach {
            val inflater = LayoutInflater.from(baseContext)
            val dialogLayout =
                inflater.inflate(R.layout.my_custom_layout, null)
            val nameTxt = dialogLayout.findViewById(R.id.txtName) as TextView
            val checkbox = dialogLayout.findViewById(R.id.checkbox) as CheckBox
            nameTxt.text = it.name
            nameTxt.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // selectedName and selectedId are locals of this call, shared by every row
                    // listener and the OK listener.
                    selectedName = nameTxt.text.toString()
                    // it here is the list item from forEach, not a parameter of onClick.
                    selectedId = it.id.toString()
                    btn.text = selectedName
                    setOption(btn, selectedId)
                    dialog.dismiss()
                }
            })
            layout.addView(dialogLayout)
        }
        (dialog.findViewById(R.id.txtTitle) as TextView).text = "$title"
        val yesBtn = dialog.findViewById(R.id.btnok) as TextView
        yesBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A row tap already dismisses the dialog, so on OK selectedName is normally empty
                // and the button text stays as it was.
                if (!selectedName.isNullOrEmpty()) {
                    btn.text = selectedName
                }
                // For the type button with names present, the text becomes the list's toString;
                // names A and B give "[A, B]".
                if (btn == btn2 && EmpNameList.isNotEmpty()) {
                    btn.text = EmpNameList.toString()
                }

                dialog.dismiss()
            }
        })
        dialog.show()
        val window: Window? = dialog.window
        // The width is set after show, which stretches the dialog to the screen width while its
        // height wraps the rows.
        window!!.setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Adds or removes an id and a name as a pair; the contains checks keep duplicates out, and
     * remove drops a single occurrence.
     */
    private fun updateEmpList(id: String, boolean: Boolean, name: String) {
        if (boolean) {
            if (!tempEmpList.contains(id)) {
                tempEmpList.add(id)
            }
            if (!EmpNameList.contains(name)) {
                EmpNameList.add(name)
            }
        } else {
            if (tempEmpList.contains(id)) {
                tempEmpList.remove(id)
            }
            if (EmpNameList.contains(name)) {
                EmpNameList.remove(name)
            }
        }
    }

    private fun updateLabel2() {
        // Locale.US keeps month abbreviations in English on any device; the third month, day 5,
        // becomes "Mar-05-" followed by the four-digit year.
        val myFormat = "MMM-dd-yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        // Writes through a fresh lookup of the same view that editDueDate holds.
        val editText: EditText = findViewById(R.id.editDueDate)
        editText.setText(sdf.format(myCalendar.time))
    }

    override fun onAddTaskSuccess(response: AddTaskResponse?) {
        // The server's message goes back to the caller as the "message" extra.
        finishForActivity(response!!.responseData!!.Message!!)

    }

    override fun onProjectListApiSuccess(response: GetProjectListResponse?) {
        response!!.responseData!!.projectData
    }

    override fun onTaskPrioritySuccess(response: TaskPriorityRes?) {
        // Replaces the list outright; the next btn1 tap rebuilds its rows from it.
        TaskPriorityList = response!!.responseData!!.taskPriority
    }

    override fun onTaskTypeSuccess(response: TaskTypeRes?) {
        // Replaces the list outright; the next btn2 tap rebuilds its rows from it.
        TaskTypeList = response!!.responseData!!.taskType
    }

    override fun onEmpsUnderProjectApiSuccess(response: GetEmpListResponse?) {
        EmpList = response!!.responseData!!.empInfo
    }

    /**
     * Back also returns RESULT_OK, with an empty message rather than a cancel result.
     */
    override fun onBackPressed() {
        finishForActivity("")
    }

    /**
     * Checks run in order and stop at the first failure. The four text fields report through their
     * TextInputLayout, while priority and description use a snackbar, since findTextInputId maps
     * no layout for the description.
     */
    private fun validation(): Boolean {
        if (editTaskName.text!!.isEmpty()) {
            findTextInputId(editTaskName).error = "Enter Task Name"
            return false
        }
        if (editEstimatedTime.text!!.isEmpty()) {
            findTextInputId(editEstimatedTime).error = "Enter Estimated Time"
            return false
        }
        if (editHrs.text!!.isEmpty()) {
            findTextInputId(editHrs).error = "Enter Hrs"
            return false
        }
        if (editDueDate.text!!.isEmpty()) {
            findTextInputId(editDueDate).error = "Enter Due Date"
            return false
        }

        if (seletedPriority.isEmpty()) {
            Utils.showSnackBarFail(findViewById(R.id.mainConstraints), "Select Task Priority", this)
            return false
        }
        if (edtDes.text!!.isEmpty()) {
            Utils.showSnackBarFail(findViewById(R.id.mainConstraints), "Enter Description", this)
            return false
        }
        return true
    }

    /**
     * Every exit path passes through here with RESULT_OK; only the "message" text differs, empty
     * when the user leaves without submitting.
     */
    private fun finishForActivity(Message: String) {
        val i = Intent()
        i.putExtra("message", "$Message")
        this.setResult(Activity.RESULT_OK, i)
        this.finish()
    }

    /**
     * Maps each of the four validated EditTexts to its wrapping TextInputLayout.
     */
    fun findTextInputId(editText: EditText): TextInputLayout {
        return when (editText) {
            editTaskName ->
                findViewById(R.id.input_task_name)

            editEstimatedTime ->
                findViewById(R.id.input_estimated_time)

            editHrs ->
                findViewById(R.id.input_hrs)

            editDueDate ->
                findViewById(R.id.input_due_date)

            else -> null!!
        }
    }

    /**
     * Resets the error text on all four wrapped fields.
     */
    private fun clearError() {
        findTextInputId(editTaskName).error = null
        findTextInputId(editEstimatedTime).error = null
        findTextInputId(editHrs).error = null
        findTextInputId(editDueDate).error = null
    }

    /**
     * mToolbar must already be assigned; init assigns it before calling this.
     */
    fun setToolbarTitle(title: String) {
        val tvtitle: AppCompatTextView = mToolbar.findViewById(R.id.toolbar_title)
        tvtitle.text = title
    }
}
