/*
 * Shows a form for adding or updating a meeting on one date and returns that date to the caller
 * when it closes. Dagger injects the presenter and preference helper. The intent extras then set
 * the mode and may start a details fetch, and init wires up the views. When the details arrive,
 * the presenter callback fills the form and locks it until the Edit menu item unlocks it.
 * Attendees come back from AddEmpToProjActivity under request code 1000 and are sent on submit as
 * comma-joined id and name strings.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.EmpInfo
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.MeetingDetailsResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.MeetingsActivityContract
import com.belrator.madibaemployee.ui.adapter.EmpListAdapter
import com.belrator.madibaemployee.utils.Utils
import java.sql.Time
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import javax.inject.Inject

class MeetingsActivity : BaseActivity(), MeetingsActivityContract.ViewCallback,
    EmpListAdapter.onListItemSelection, View.OnClickListener {

    @Inject
    lateinit var mPresenterCallback: MeetingsActivityContract.PresenterCallback

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    private lateinit var mToolbar: Toolbar

    private lateinit var mRecyclerView: RecyclerView

    var mAdapter: EmpListAdapter? = null

    var menuItem: MenuItem? = null
    /**
     * True when opened to update an existing meeting. It chooses the submit button label in init
     * and whether the Edit menu item is shown.
     */
    var updateFlag = false
    /**
     * Stays empty unless the "id" extra is present, in which case its meeting details are fetched.
     */
    var meetingId = ""
    /**
     * Date from the "selectedDate" extra. It is shown in MeetingDate, sent with the submit call
     * and returned in every result intent; the details response changes only the displayed date,
     * not this value.
     */
    var date = ""
    var from = ""
    var editClick = true
    /**
     * Starting hour and minute for the time picker: the current time after init, then the last
     * picked time.
     */
    var mHour: Int = 0
    var mMinute: Int = 0

    /**
     * Current attendees. It is replaced whole by the picker result or the details response, and
     * single entries are removed by onDeleteClick; validation rejects submit while it is empty.
     */
    var selectedEmpList: MutableList<EmpInfo> = ArrayList()

    var empNameList: List<String> = ArrayList<String>()

    private var selected: GregorianCalendar? = null

    /**
     * Builds the component with this activity passed to both modules, so the presenter and
     * preference fields are set before any other method uses them.
     */
    override fun inject() {
        DaggerAppComponent.builder().sharedPrefHelperModule(SharedPrefHelperModule(this))
            .presenterImplModule(PresenterImplModule(this, this)).build().inject(this)
    }

    /**
     * The order matters: inject must run before getExtras, because getExtras may call the
     * presenter, and getExtras must run before init, because init reads updateFlag and date.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meetings)
        inject()
        getExtras()
        init()
    }

    /**
     * Each extra is read only when present and otherwise keeps its default. The !! on a string
     * extra throws if the key exists but holds null.
     */
    fun getExtras() {
        if (intent.hasExtra("updateFlag"))
            updateFlag = intent.getBooleanExtra("updateFlag", false)
        if (intent.hasExtra("id")) {
            meetingId = intent.getStringExtra("id")!!
            mPresenterCallback.callMeetingDetails(meetingId)
        }
        if (intent.hasExtra("selectedDate")) {
            date = intent.getStringExtra("selectedDate")!!
        }
        if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from")!!
        }
    }

    @SuppressLint("WrongConstant")
    fun init() {
        mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setToolbarTitle("Meeting Details")
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Up navigation goes through finishThisActivity, so the caller still receives the date.
        mToolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back)
        mToolbar.setNavigationOnClickListener { finishThisActivity(date) }

        mRecyclerView = findViewById<View>(R.id.recycler_view) as RecyclerView
        // Attendees are shown as one horizontal row.
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        val c = Calendar.getInstance()
        mHour = c[Calendar.HOUR_OF_DAY]
        mMinute = c[Calendar.MINUTE]
        findViewById<Button>(R.id.btnSubmit).text = if (updateFlag) "Update" else "Add"
        findViewById<TextView>(R.id.MeetingDate).text = date
        // The time text cannot be typed into; it changes only through the picker opened from
        // viewTime.
        findViewById<EditText>(R.id.editTime).isEnabled = false
        findViewById<View>(R.id.viewTime).setOnClickListener { show_Timepicker() }

        findViewById<Button>(R.id.btnSubmit).setOnClickListener(this)
        findViewById<ImageView>(R.id.imageAddEmp).setOnClickListener(this)
    }


    /**
     * In update mode the Edit item is shown. In add mode it is hidden and the submit button is
     * made visible at once. menuItem!! throws if the inflated menu has no action_txt_edit item.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.project_option_menu, menu)
        menuItem = menu?.findItem(R.id.action_txt_edit)
        if (updateFlag) {
            menuItem!!.isVisible = true
            menuItem?.title = "Edit"
        } else {
            menuItem!!.isVisible = false
            findViewById<Button>(R.id.btnSubmit).visibility = View.VISIBLE
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Edit reveals the submit button and re-enables the fields that disableField locked.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_txt_edit -> {
                findViewById<Button>(R.id.btnSubmit).visibility = View.VISIBLE
                enableField()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * remove drops the first entry equal to empInfo. The contains check skips rebuilding the
     * adapter when nothing would be removed.
     */
    override fun onDeleteClick(empInfo: EmpInfo) {
        if (selectedEmpList.contains(empInfo)) {
            selectedEmpList.remove(empInfo)
            setAdapter(selectedEmpList)
        }
    }

    override fun onItemClick(empInfo: EmpInfo) {
    }

    fun setToolbarTitle(title: String) {
        (mToolbar.findViewById<View>(R.id.toolbar_title) as AppCompatTextView).text = title
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000 matches the request code used when the picker is opened from imageAddEmp. If the
        // result has no "empIdList" extra, the current list is kept and redrawn.
        if (requestCode == 1000) {
            if (data!!.hasExtra("empIdList")) {
                selectedEmpList = data.getParcelableArrayListExtra<EmpInfo>("empIdList")!!
            }
            setAdapter(selectedEmpList)
        }
    }

    /**
     * Locks the title, description and venue fields; the time field was already disabled in init.
     * INVISIBLE hides the add icon but keeps its layout space.
     */
    private fun disableField() {
        findViewById<TextView>(R.id.editTitle).isEnabled = false
        findViewById<TextView>(R.id.edt_des).isEnabled = false
        findViewById<TextView>(R.id.editVenue).isEnabled = false
        findViewById<ImageView>(R.id.imageAddEmp).visibility = View.INVISIBLE
    }

    private fun enableField() {
        findViewById<TextView>(R.id.editTitle).isEnabled = true
        findViewById<TextView>(R.id.edt_des).isEnabled = true
        findViewById<TextView>(R.id.editVenue).isEnabled = true
        findViewById<ImageView>(R.id.imageAddEmp).visibility = View.VISIBLE
    }

    /**
     * Parses text such as "05-Mar-2021" and returns Date.toString() of the result, and throws
     * ParseException when the text does not match dd-MMM-yyyy.
     */
    @Throws(ParseException::class)
    private fun getFormatedDate(mdate: String): String {
        val sdf1 = SimpleDateFormat("dd-MMM-yyyy")
        return sdf1.parse(mdate).toString()
    }


    /**
     * Only the first element of meetingDetails is used; an empty list throws
     * IndexOutOfBoundsException. After filling the form, the fields are locked until Edit is
     * chosen.
     */
    override fun onMeetingDetailsApiSuccess(response: MeetingDetailsResponse?) {
        findViewById<TextView>(R.id.editTitle).setText(response!!.responseData.meetingDetails[0].meeting_title)
        findViewById<TextView>(R.id.MeetingDate).setText(response.responseData.meetingDetails[0].meeting_date)
        findViewById<TextView>(R.id.editTime).text = Editable.Factory.getInstance().newEditable(response.responseData.meetingDetails[0].meeting_time)
        findViewById<TextView>(R.id.edt_des).setText(response.responseData.meetingDetails[0].meeting_description)
        findViewById<TextView>(R.id.editVenue).setText(response.responseData.meetingDetails[0].meeting_venue)

        // The response list itself becomes selectedEmpList, so later deletions remove entries from
        // it.
        selectedEmpList = response.responseData.meetingDetails[0].employee_info as MutableList<EmpInfo>
        setAdapter(selectedEmpList)
        disableField()
    }

    /**
     * A new adapter is created on every change instead of notifying the old one. txtLabel2 is
     * shown only when the list is empty.
     */
    private fun setAdapter(empInfo: List<EmpInfo>) {
        findViewById<TextView>(R.id.txtLabel2).visibility =
            if (!empInfo.isNullOrEmpty() || empInfo.size != 0) View.GONE else View.VISIBLE
        mAdapter = null
        mAdapter = EmpListAdapter(this, empInfo, "MeetingsDetails", this)
        mRecyclerView.adapter = mAdapter
    }


    /**
     * Opens a 12-hour picker (the false argument) at mHour:mMinute. The chosen time is formatted
     * with hh:mm a, so 14:05 becomes "02:05 PM".
     */
    private fun show_Timepicker() {
        val timePickerDialog = TimePickerDialog(this, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            mHour = hourOfDay
            mMinute = minute

            val t = Time(hourOfDay, minute, 0)
            val s = SimpleDateFormat("hh:mm a").format(t)
            findViewById<TextView>(R.id.editTime).setText(Editable.Factory.getInstance().newEditable(s))
        }, mHour, mMinute, false)
        timePickerDialog.show()
    }


    /**
     * A successful submit closes the screen and returns the date.
     */
    override fun onAddMeetingApiSuccess(response: ApiResponse?) {
        finishThisActivity(date)
    }

    /**
     * Submit checks the form, clears the old field errors and then calls callAddMeetings in both
     * add and update mode. The add icon opens the employee picker for a result.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnSubmit -> {
                if (validation()) {
                    clearError()
                    Log.i("empId", getSelectedEmpID())
                    Log.i("empname", getSelectedEmpName())
                    val title = findViewById<EditText>(R.id.editTitle).text.toString().trim()
                    val time = findViewById<EditText>(R.id.editTime).text.toString().trim()
                    val venue = findViewById<EditText>(R.id.editVenue).text.toString().trim()
                    val description = findViewById<EditText>(R.id.edt_des).text.toString().trim()
                    // The creator id is read from the "employee_id" integer preference and turned
                    // into a string; the attendee ids and names go as parallel comma-joined
                    // strings.
                    mPresenterCallback.callAddMeetings(title, date, time, venue, description, mPreferenceHelper.getPreferencesInteger("employee_id").toString(), getSelectedEmpID(), getSelectedEmpName())
                }
            }
            R.id.imageAddEmp -> {
                val intent = Intent(this, AddEmpToProjActivity::class.java)
                // Passes this class's simple name as "from" so the picker knows which screen
                // opened it.
                intent.putExtra("from",MeetingsActivity::class.java.simpleName )
                startActivityForResult(intent, 1000)
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
            }
        }
    }

    /**
     * Checks fields in order and stops at the first failure, so only one message appears at a
     * time. Title, time and venue errors appear on their TextInputLayouts; missing description or
     * attendees show a snackbar. Emptiness is tested before trimming, so a value of only spaces
     * passes here but is sent as empty.
     */
    private fun validation(): Boolean {
        var name = ""
        name = findViewById<EditText>(R.id.editTitle).text.toString()
        if (name.isEmpty()) {
            findViewById<TextInputLayout>(R.id.input_text_1).error = "Please enter title"
            return false
        }

        name = findViewById<EditText>(R.id.editTime).text.toString()
        if (name.isEmpty()) {
            findViewById<TextInputLayout>(R.id.input_text_2).error = "Please enter time"
            return false
        }

        name = findViewById<EditText>(R.id.editVenue).text.toString()
        if (name.isEmpty()) {
            findViewById<TextInputLayout>(R.id.input_text_3).error = "Please enter venue"
            return false
        }


        name = findViewById<EditText>(R.id.edt_des).text.toString()
        if (name.isEmpty()) {
            Utils.showSnackBarFail(findViewById(R.id.mainConstraints), "Please enter description", this)
            return false
        }
        if (selectedEmpList.isEmpty()) {
            Utils.showSnackBarFail(findViewById(R.id.mainConstraints), "Please add employee", this)
            return false
        }
        return true
    }

    /**
     * Runs only after a successful validation, so earlier errors stay on screen until the form
     * passes.
     */
    private fun clearError() {
        findViewById<TextInputLayout>(R.id.input_text_1).error = null
        findViewById<TextInputLayout>(R.id.input_text_2).error = null
        findViewById<TextInputLayout>(R.id.input_text_3).error = null
    }


    /**
     * Joins employee ids with commas and no spaces: ids 4, 7 and 9 give "4,7,9", one id 4 gives
     * "4", and an empty list gives "".
     */
    fun getSelectedEmpID(): String {
        var empID: String = ""
        if (selectedEmpList.size > 1) {
            empID = selectedEmpList[0].employee_id.toString()
            for (i in 1 until selectedEmpList.size) {
                empID += "," + selectedEmpList[i].employee_id.toString()
            }
        } else if(selectedEmpList.size == 1) {
            empID = selectedEmpList[0].employee_id.toString()
        }
        return empID
    }

    /**
     * Builds names in the same order as getSelectedEmpID, so the nth name belongs to the nth id.
     */
    fun getSelectedEmpName(): String {
        var empName: String = ""
        if (selectedEmpList.size > 1) {
            empName = selectedEmpList[0].employee_name
            for (i in 1 until selectedEmpList.size) {
                empName += "," + selectedEmpList[i].employee_name
            }
        } else if(selectedEmpList.size == 1) {
            empName = selectedEmpList[0].employee_name
        }
        return empName
    }


    /**
     * Returns RESULT_OK with the given string under "date" and closes the activity; both Up
     * navigation and add success use it.
     */
    fun finishThisActivity(msg: String) {
        val intent = Intent()
        intent.putExtra("date", msg)
        setResult(RESULT_OK, intent)
        finish()
    }

}
