/*
 * Lists employee login and logout records for a date range and lets a user whose stored user_type
 * is "3" set a logout date and time for a record. Dagger fills the preference helper and presenter
 * in onCreateView. Every fetch goes through getDetails to the presenter, which answers through
 * onLoginDetailsSuccessResponse, onLogoutSuccessResponse or onSuccess; the last two fetch again
 * with the current range. The header date picker, the filter activity result, the download link
 * and the refreshes all share mSelectedFromDate, mSelectedToDate and mEmpID. Setting a logout runs
 * as a chain: onDateSet takes the date, show_TimepickerForLogout takes the time, and
 * callLogoutOffice checks the interval and asks for confirmation before sending.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.dialog.TodoTaskDialog
import com.belrator.madibaemployee.dialog.UpdateDateTimeDialog
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.EmpLoginDetails
import com.belrator.madibaemployee.retrofit.response.EmpLoginDetailsResponse
import com.belrator.madibaemployee.ui.activity.view.SearchFilterActivity
import com.belrator.madibaemployee.ui.adapter.EmployeeLoginDetailsAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.EmpLoginDetailsFragmentContract
import com.belrator.madibaemployee.utils.Utils

import java.sql.Time
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * The fragment passes itself as the listener to the presenter, the list adapter and both dialogs.
 */
class EmpLoginDetailsFragment : BaseFragment(), EmpLoginDetailsFragmentContract.ViewCallback,
    EmployeeLoginDetailsAdapter.onItemSelection,
    UpdateDateTimeDialog.ItemClickListener, TodoTaskDialog.ItemClickListener,
    DatePickerDialog.OnDateSetListener {

    /**
     * Set by inject(), which onCreateView calls before any preference read.
     */
    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    /**
     * Set by inject() before the first getDetails call, which happens in onCreateView.
     */
    @Inject
    lateinit var mPresenterCallback: EmpLoginDetailsFragmentContract.PresenterCallback
    /**
     * Every view lookup and snackbar goes through this root, so no callback may run before
     * onCreateView assigns it.
     */
    lateinit var mRootView: View

    /**
     * onDateSet reads this lateinit field, so it must be assigned before a logout date is picked,
     * or the access throws.
     */
    lateinit var mEmpLoginDetails: EmpLoginDetails
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Replaced wholesale by each list response and handed to a new adapter.
     */
    private var empLogindetailsList: MutableList<EmpLoginDetails> = arrayListOf()
    /**
     * Text pattern for the header date: day, full month name and year.
     */
    val formatWithMonth = SimpleDateFormat("dd MMMM yyyy")
    /**
     * Range ends use the pattern yyyy-MM-dd; the download URL, the refreshes and the filter result
     * share them.
     */
    var mSelectedFromDate = ""
    var mSelectedToDate = ""
    /**
     * Stays empty until the filter activity returns an empId extra.
     */
    var mEmpID = ""
    /**
     * Starting time of the logout time picker: the current time from onCreateView, and after that
     * the last picked time.
     */
    var mHour = 0
    var mMinute = 0
    /**
     * The last picked time as 12-hour text, e.g. "05:30 PM". It is used only in the confirmation
     * message.
     */
    var sendTime = ""
    /**
     * Keeps the header picker's last accepted or rejected day, so the picker reopens on it.
     */
    var mCalender = Calendar.getInstance()
    /**
     * Holds the logout date picked in onDateSet.
     */
    var cal = Calendar.getInstance()

    /**
     * loginTime must match yyyy-MM-dd HH:mm:ss, and selectedDate plus time must form the same
     * pattern. Otherwise parse throws ParseException before any dialog opens.
     */
    @SuppressLint("SimpleDateFormat")
    private fun callLogoutOffice(
        latitude: String,
        longitude: String,
        loginTime: String,
        time: String,
        empId: Int,
        id: Int,
        location: String,
        selectedDate: String
    ) {
        var mLogoutTime = "$selectedDate $time"
        var format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var mCurrentTF: DateFormat = SimpleDateFormat("yyyy-MM-dd")

        // Formatting the current time and parsing it back drops the milliseconds, so now is
        // compared at whole-second precision.
        var mCurrentDateStr = format.format(Calendar.getInstance().time)
        var mCurrentDate = format.parse(mCurrentDateStr)

        var login = format.parse(loginTime)
        var logout = format.parse(mLogoutTime)

        // mCheck1 is the logged span (logout minus login) and mCheck2 is the span from logout to
        // now, both in milliseconds.
        val mCheck1 = logout.getTime() - login.getTime()
        val mCheck2 = mCurrentDate.getTime() - logout.getTime()

        // Remainders of the logged time (logout - login)
        val diffInSec = TimeUnit.MILLISECONDS.toSeconds(mCheck1) % 60
        val diffInSec_rem_min = TimeUnit.MILLISECONDS.toMinutes(mCheck1) % 60
        // Example: login 09:00:00 and logout 17:30:00 give 30,600,000 ms, which is 510 minutes
        // (remainder 30) and 8 hours (remainder 8).
        val diffInSec_rem_hour = TimeUnit.MILLISECONDS.toHours(mCheck1) % 24

        // Remainders of the time between logout and now
        val diffInSec_rem_min_ = TimeUnit.MILLISECONDS.toMinutes(mCheck2) % 60
        val diffInSec_rem_hour_ = TimeUnit.MILLISECONDS.toHours(mCheck2) % 24

        // Computes the same logout-minus-login span again. Here hours is the full count, not a
        // remainder, and only the rejection message uses it.
        var mLoginTime = format.parse(loginTime)
        var mLogoutTimeDate = format.parse("$selectedDate $time")
        val diff: Long = mLogoutTimeDate.getTime() - mLoginTime.getTime()
        val seconds = diff / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        val days = hours / 24

        // Calculate difference in hours
        // 1 hour = 1 * 60 minutes = 60 * 60 seconds
        val diffInHoursRem = TimeUnit.MILLISECONDS.toHours(diff) % 24

        // In Kotlin, % keeps the sign of the dividend, so a negative span with a non-zero
        // remainder gives a negative value and fails here. The minute remainder of now minus
        // logout must be strictly positive. Example: now 17:40:15 and logout 17:30:00 give 10 and
        // pass, but a logout exactly whole hours before now gives 0 and is rejected.
        if (diffInSec >= 0 && diffInSec_rem_hour >= 0 && diffInSec_rem_hour_ >= 0 && diffInSec_rem_min_ > 0) {

            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle("Message")
            builder.setMessage("Please Confirm Log out date-time: $selectedDate $sendTime?")
            builder.setNegativeButton(
                "Cancel"
            ) { dialog, which ->
                dialog.dismiss()
            }
            builder.setPositiveButton(
                "OK"
            ) { dialog, which ->
                mPresenterCallback.callLogoutOffice(
                    empId,
                    latitude,
                    longitude,
                    "$selectedDate $time",
                    id, "$diffInHoursRem : $diffInSec_rem_min",
                    location
                )

                dialog.dismiss()
            }
            builder.show()
        } else {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle("Message")
            // Example: a logged span of 21 full hours gives the "Exceeds total hours" text; any
            // other rejection gives "Not allowed".
            builder.setMessage("${if (hours > 20) "Exceeds total hours Please check Logout date time" else "Not allowed Please check Logout date time"}")
            builder.setPositiveButton(
                "OK"
            ) { dialog, which ->
                dialog.dismiss()
            }
            builder.show()
        }
    }

    /**
     * The presenter delivers the result to onLoginDetailsSuccessResponse.
     */
    fun getDetails(strFromDate: String, strToDat: String, emId: String) {
        mPresenterCallback.callGetEmpLoginDetails(strFromDate, strToDat, emId)
    }

    /**
     * The picker opens in 12-hour mode (the false argument) at mHour:mMinute, and the picked time
     * continues into callLogoutOffice.
     */
    @SuppressLint("SimpleDateFormat")
    private fun show_TimepickerForLogout(details: EmpLoginDetails, selectedDate: String) {
        val mTimePickerDialog = TimePickerDialog(
            requireContext(),
            object : TimePickerDialog.OnTimeSetListener {
                override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
                    mHour = hourOfDay
                    mMinute = minute

                    // Both formats read this one value. For 17:05, mTimeStorage is "17:05:00" for
                    // parsing and sending, and sendTime is "05:05 PM" for display.
                    val time = Time(hourOfDay, minute, 0)

                    val format = SimpleDateFormat("HH:mm:ss")

                    val format2 = SimpleDateFormat("hh:mm a")

                    var mTimeStorage = format.format(time)
                    var mSendingDBTime = format2.format(time)

                    sendTime = mSendingDBTime

                    // The !! assertions need login_latitude, login_longitude, login_date_time and
                    // login_location to be non-null once this branch is entered.
                    if (details.login_latitude != null || details.login_longitude != "") {
                        callLogoutOffice(
                            details.login_latitude!!,
                            details.login_longitude!!,
                            details.login_date_time!!,
                            mTimeStorage,
                            details.emp_id,
                            details.id, details.login_location!!, selectedDate
                        )
                    }

                }
            },
            mHour,
            mMinute,
            false
        )
        mTimePickerDialog.show()
    }

    /**
     * requireContext and requireActivity throw unless the fragment is attached. The presenter
     * module gets this fragment as its view callback.
     */
    override fun inject() {
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(requireContext()))
            .presenterImplModule(PresenterImplModule(requireActivity(), this)).build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(R.layout.fragment_emp_login_details, container, false)
        inject()
        mRecyclerView = mRootView.findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Sets the logout picker's first starting time to the current hour and minute.
        val now = Calendar.getInstance()
        mHour = now.get(Calendar.HOUR_OF_DAY)
        mMinute = now.get(Calendar.MINUTE)
        mRootView.findViewById<TextView>(R.id.txtDate).text = formatWithMonth.format(Calendar.getInstance().time)

        // Hides the floating button while the list moves and shows it again at state 0, the idle
        // scroll state.
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == 0) mRootView.findViewById<FloatingActionButton>(R.id.fabButton).show()
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // && binds tighter than ||, so any downward scroll hides the button, while an
                // upward scroll hides it only when it is shown.
                if (dy > 0 || dy < 0 && mRootView.findViewById<FloatingActionButton>(R.id.fabButton).isShown) {
                    mRootView.findViewById<FloatingActionButton>(R.id.fabButton).hide()
                }
            }
        })

        // The first load covers today only, with an empty employee id.
        var format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        var c = Calendar.getInstance();
        mSelectedFromDate = format.format(c.time)
        mSelectedToDate = format.format(c.time)

        getDetails(mSelectedFromDate, mSelectedToDate, "")

        mRootView.findViewById<ImageView>(R.id.imageDownload).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Builds the export request from the current range and employee id when tapped, so
                // it reflects the latest filter.
                val mUrl = "https://api.example/apis/employee-app/v1.2_android/hr/exportLoginLogoutDetailsApi.php?from_date=" +
                    mSelectedFromDate + "&to_date=" + mSelectedToDate + "&emp_id=" + mEmpID
                val builder = AlertDialog.Builder(requireActivity())
                builder.setTitle("Message")
                builder.setMessage("Are you sure to download this?")
                builder.setNegativeButton(
                    "Cancel"
                ) { dialog, which ->
                    dialog.dismiss()
                }
                builder.setPositiveButton(
                    "OK"
                ) { dialog, which ->

                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(mUrl))
                    // Opens the export URL in whatever app handles ACTION_VIEW.
                    startActivity(browserIntent)

                    dialog.dismiss()
                }
                builder.show()

            }
        })

        // Picks a single day for the header. A future day is refused; today or a past day replaces
        // both range ends.
        mRootView.findViewById<View>(R.id.subDateConstraint).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                var datePickerDialog =
                    DatePickerDialog(requireContext(), object : DatePickerDialog.OnDateSetListener {
                        @SuppressLint("SimpleDateFormat")
                        override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

                            var mChecking: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                            mCalender.set(Calendar.YEAR, year)
                            mCalender.set(Calendar.MONTH, monthOfYear)
                            mCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                            var todayCal: Calendar
                            todayCal = Calendar.getInstance()

                            // Formatting to yyyy-MM-dd and parsing back removes the time of day,
                            // so the comparison below is by calendar day only.
                            var mDateCheckCurrent =
                                mChecking.parse(mChecking.format(todayCal.time))
                            var mDateCheck =
                                mChecking.parse(mChecking.format(mCalender.time))

                            if (mDateCheck.compareTo(mDateCheckCurrent) <= 0) {

                                mRootView.findViewById<TextView>(R.id.txtDate).text = formatWithMonth.format(mCalender.time)
                                mSelectedFromDate = format.format(mCalender.time)
                                mSelectedToDate = format.format(mCalender.time)

                                // Only the from date goes in this request; the to date and
                                // employee id are sent empty, while the fields keep their values
                                // for later refreshes and downloads.
                                getDetails(mSelectedFromDate, "", "")
                            } else {
                                Utils.mErrorDialog(
                                    requireContext(),
                                    "Error",
                                    "Not allowed, please select different date time"
                                )
                            }
                        }
                    }, mCalender.get(Calendar.YEAR), mCalender.get(Calendar.MONTH), mCalender.get(Calendar.DAY_OF_MONTH))

                datePickerDialog.show()
            }
        })

        mRootView.findViewById<FloatingActionButton>(R.id.fabButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(Intent(requireContext(), SearchFilterActivity::class.java), 100)

            }
        })
        return mRootView
    }

    /**
     * data!! requires the filter activity to return an Intent for request 100. Each extra that is
     * present overwrites the stored field, and a missing extra keeps the old value.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100) {
            if (data!!.hasExtra("strFromDate")) {
                data.extras!!.getString("strFromDate")?.let { mSelectedFromDate = it }
            }
            if (data.hasExtra("strToDate")) {
                mSelectedToDate = data.extras!!.getString("strToDate")!!
            }
            if (data.hasExtra("empId")) {
                data.extras!!.getString("empId")?.let { mEmpID = it }
            }
            // A fetch runs only when a from date is set, using whatever range and employee id are
            // now stored.
            if (mSelectedFromDate != "") {
                getDetails(mSelectedFromDate, mSelectedToDate, mEmpID)
            }
        }

    }

    override fun onClickShowDetails(objModel: EmpLoginDetails) {
        try {
            // The login tasks always appear. The logout tasks are appended only when task_status
            // is non-null. Any exception is only printed.
            var strToDO_Task = "Login Tasks:\n" + "\n" + objModel.to_do_task
            if (objModel.task_status != null) {
                strToDO_Task = strToDO_Task.plus("\n" + "\n" + "Logout Tasks:" + "\n" + "\n" + objModel.task_status)
            }

            TodoTaskDialog(requireContext(), strToDO_Task, this, true).show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The date step of the logout chain; the date reaches show_TimepickerForLogout as yyyy-MM-dd.
     */
    @SuppressLint("SimpleDateFormat")
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        var mChecking: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, monthOfYear)
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        var mCheckDate = mChecking.format(cal.time)

        show_TimepickerForLogout(mEmpLoginDetails, mCheckDate)

    }

    override fun onItemClick(objModel: EmpLoginDetails) {

        // A stored user_type of "3" opens the date-time update dialog; every other value, null
        // included, shows the task text.
        val mUserType = mPreferenceHelper.getPreferencesString("user_type")

        if (mUserType == "3") {
            UpdateDateTimeDialog(requireContext(), objModel, this).show()
        } else {
            onClickShowDetails(objModel)
        }
    }

    override fun onLoginDetailsSuccessResponse(response: EmpLoginDetailsResponse?) {
        var mUserType = mPreferenceHelper.getPreferencesString("user_type")
        // The cast requires the response's list to be a MutableList. response!! and mUserType!!
        // need a non-null response and a stored user_type.
        empLogindetailsList = response!!.responseData.empLoginLogoutDetails as MutableList<EmpLoginDetails>
        val adapter = EmployeeLoginDetailsAdapter(requireActivity(), empLogindetailsList, this, mUserType!!)
        mRecyclerView.adapter = adapter
    }

    /**
     * The list is fetched again only when responseStatus is true. A false status shows nothing.
     */
    override fun onLogoutSuccessResponse(response: ApiResponse) {
        if (response.responseStatus) {
            Utils.showSnackBar(
                mRootView.findViewById(R.id.mainConstraints),
                "Logout successfully",
                ContextCompat.getColor(requireContext(), R.color.dark_green_2)

            )
            getDetails(mSelectedFromDate, mSelectedToDate, mEmpID)
        }
    }

    /**
     * Shows a confirmation and fetches the list again with the stored range and employee id.
     */
    override fun onSuccess() {
        Utils.showSnackBar(
            mRootView.findViewById(R.id.mainConstraints),
            "Successfully submitted",
            ContextCompat.getColor(requireContext(), R.color.dark_green_2)
        )
        getDetails(mSelectedFromDate, mSelectedToDate, mEmpID)
    }

    override fun setComment(strComment: String) {
    }
}
