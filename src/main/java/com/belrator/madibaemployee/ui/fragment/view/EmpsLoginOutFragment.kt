/*
 * Records an employee's office login and logout for a chosen date and time, and attaches the
 * current location and address to the record. The user picks an employee through
 * SearchEmpActivity, then a login and a logout time. Each time goes through a shared date picker
 * and time picker, is checked, and is stored as a "yyyy-MM-dd HH:mm:ss" string. Location comes
 * from fused location updates and from the MyLocation service's broadcast, and both write the
 * shared latitude, longitude and sendAddress fields. On submit the login call goes first; its
 * returned id feeds the logout call, and a successful logout closes the fragment.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.dialog.TodoTaskDialog
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.LoginToOfficeResponse
import com.belrator.madibaemployee.ui.activity.view.FragmentBaseActivity
import com.belrator.madibaemployee.ui.activity.view.SearchEmpActivity
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.EmpsLoginOutFragmentContract
import com.belrator.madibaemployee.utils.MyLocation
import com.belrator.madibaemployee.utils.Permission
import com.belrator.madibaemployee.utils.Utils

import java.sql.Time
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Serves as the presenter's view callback, the date picker's listener and the task dialog's
 * listener, so every picker, dialog and API result reports back into this one object's fields.
 */
class EmpsLoginOutFragment : BaseFragment(),
    EmpsLoginOutFragmentContract.ViewCallback, DatePickerDialog.OnDateSetListener,
    TodoTaskDialog.ItemClickListener {

    /**
     * Filled by inject(), which onCreateView runs before init(), so the presenter exists before
     * any click listener can fire.
     */
    @Inject
    lateinit var mPresenterCallback: EmpsLoginOutFragmentContract.PresenterCallback

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    /**
     * Set in onCreateView before init(). Every findViewById in this class goes through it, so no
     * lookup may run before inflation.
     */
    lateinit var mView: View

    /**
     * The last chosen hour and minute seed the next time picker. At 0 and 0 the first picker opens
     * at 12:00 AM because the picker is in 12-hour mode.
     */
    var mHour = 0
    var mMinute = 0

    val formatWithMonth = SimpleDateFormat("dd MMMM yyyy")
    /**
     * Takes only the day part of sendDate, which is joined with the picked time.
     */
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * The stored login and logout strings follow this pattern and are parsed back with it in
     * checkLogoutTime, getDifference and show_Timepicker, so all of them must agree on it.
     */
    val dateFormat2: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Read once when the fragment is created. onDateSet compares picked days against this fixed
     * instant, not against a fresh clock.
     */
    val calendar: Calendar = Utils.getISTCalenderInstance()

    /**
     * Tell the shared onDateSet and time-picker callbacks which field a picked time belongs to.
     * Each click handler sets exactly one of them to true.
     */
    var loginClick = false
    var logoutClick = false
    /**
     * The day the next picked time is attached to. init() sets it to now and onDateSet overwrites
     * it.
     */
    lateinit var sendDate: Date
    /**
     * These coordinates are sent as they stand if no location arrives. The fused callback and the
     * broadcast receiver overwrite them.
     */
    var latitude = 18.559
    var longitude = 73.7868
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    var locationManager: LocationManager? = null

    /**
     * An empty string means "not chosen yet". The click handlers, validation() and getDifference()
     * rely on that.
     */
    var sendLoginTime = ""
    var sendLogoutTime = ""
    var sendAddress = ""
    /**
     * Cleared each time the search screen opens. If the search returns no data it stays empty, so
     * validation() asks for an employee again.
     */
    var selectedEmpId = ""
    /**
     * The date picker's starting date. onDateSet writes the picked day into it before checking, so
     * even a rejected day becomes the next picker's start.
     */
    var mCalender: Calendar = Utils.getISTCalenderInstance()
    lateinit var customPDialog: CustomProgressDialog
    /**
     * Tell setComment which task view receives the dialog's text.
     */
    var txtLoginTaskClick = false
    var txtLogoutTaskClick = false
    /**
     * Registered in onResume and unregistered in onPause.
     */
    lateinit var mServiceReceiver: MyBroadCast

    /**
     * The component is built with the host activity and with this fragment as the presenter's
     * view. requireActivity() throws if the fragment is not attached.
     */
    override fun inject() {
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(requireActivity()))
            .presenterImplModule(PresenterImplModule(requireActivity(), this))
            .build().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mView =
            inflater.inflate(R.layout.fragment_emps_login_out, container, false)
        inject()
        init()
        return mView
    }

    fun init() {
        sendDate = calendar.time
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(
                requireContext()
            )
        mServiceReceiver = MyBroadCast()
        customPDialog = CustomProgressDialog(requireContext())

        // The result comes back in onActivityResult under request code 100.
        mView.findViewById<View>(R.id.viewTxtSelectEmp).setOnClickListener {
            selectedEmpId = ""
            val i = Intent(requireContext(), SearchEmpActivity::class.java)
            i.putExtra("from", EmpsLoginOutFragment::class.java.simpleName)
            startActivityForResult(i, 100)
        }

        mView.findViewById<View>(R.id.viewLoginTime).setOnClickListener {
            // The login picker opens only while neither time is chosen. After a login time is
            // stored, taps here do nothing.
            if (sendLoginTime == "" && sendLogoutTime == "") {
                mView.findViewById<TextView>(R.id.editLogoutTime).text = ""
                sendLogoutTime = ""
                loginClick = true
                logoutClick = false
                DatePickerDialog(
                    requireContext(),
                    this,
                    mCalender.get(Calendar.YEAR),
                    mCalender.get(Calendar.MONTH),
                    mCalender.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        }

        mView.findViewById<View>(R.id.viewLogoutTime).setOnClickListener {
            // checkLogoutTime parses sendLoginTime, so the logout picker is opened only once a
            // login string exists to compare against.
            if (sendLoginTime != "") {
                loginClick = false
                logoutClick = true
                DatePickerDialog(
                    requireContext(),
                    this,
                    mCalender.get(Calendar.YEAR),
                    mCalender.get(Calendar.MONTH),
                    mCalender.get(Calendar.DAY_OF_MONTH)
                ).show()
            } else {
                Utils.mErrorDialog(requireContext(), "Error", "Please select login time first")
            }
        }

        // The progress dialog stays up until getAddress dismisses it, after the MyLocation
        // broadcast or a fused update arrives.
        mView.findViewById<TextView>(R.id.txtRefresh).setOnClickListener {
            customPDialog.show()
            startLocationService()
        }

        // Only a passing validation() shows the confirmation. Only OK starts callLoginApi, and the
        // logout call follows in onLoginSuccessResponse.
        mView.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            if (validation()) {
                val mAlert =
                    AlertDialog.Builder(requireContext()).setTitle("Message")
                        .setMessage("Please confirm \nLogin=" +
                                "${mView.findViewById<TextView>(R.id.editLoginTime).text}" +
                                "\nLogout=" +
                                "${mView.findViewById<TextView>(R.id.editLogoutTime).text}" +
                                "\nTotal hours:${getDifference()}"
                        )
                        .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                        .setPositiveButton("OK") { dialog, _ ->
                            callLoginApi()
                            dialog.dismiss()
                        }
                mAlert.show()
            }
        }

        // Sets the flags before the dialog opens, so the dialog's text is written to the login
        // task view.
        mView.findViewById<View>(R.id.viewLoginTask)
            ?.setOnClickListener {
                txtLoginTaskClick = true
                txtLogoutTaskClick = false
                showFullDescription()
            }

        // Routes the dialog's text to the logout task view through setComment.
        mView.findViewById<View>(R.id.viewLogoutTask)
            ?.setOnClickListener {
                showFullDescription()
                txtLoginTaskClick = false
                txtLogoutTaskClick = true
            }
    }

    /**
     * Reads the login task text when the call is made, so the value sent is the text shown at
     * confirmation.
     */
    private fun callLoginApi() {
        mPresenterCallback.callLoginToOffice(
            selectedEmpId,
            latitude,
            longitude,
            sendLoginTime,
            sendAddress,
            mView.findViewById<TextView>(R.id.txtLoginTask).text.toString()
        )
    }

    /**
     * The id returned by the login response links this logout to that login. The total from
     * getDifference() and the logout task text are sent with it.
     */
    private fun callLogoutApi(id: String) {
        mPresenterCallback.callLogoutOffice(
            selectedEmpId,
            latitude,
            longitude,
            sendLogoutTime,
            id,
            getDifference(),
            sendAddress, mView.findViewById<TextView>(R.id.txtLogoutTask).text.toString()
        )
    }

    /**
     * Joins sendDate's day with the picked "HH:mm:ss" time and rejects any instant at or after
     * now. For example, 10:00:00 today is rejected while the clock reads 09:30:00.
     */
    private fun checkLoginTime(dateTime: String): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val currentDate1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar: Calendar = Utils.getISTCalenderInstance()
        val strSelectedDate: Date = currentDate1.parse(
            dateFormat.format(sendDate).toString() + " " + dateTime
        )
        // Formatting and then parsing drops milliseconds, so both sides compare in whole seconds.
        val strCurrentDate: Date = currentDate1.parse(
            currentDate1.format(calendar.time))
        if (strSelectedDate.compareTo(strCurrentDate) >= 0) {
            Utils.mErrorDialog(requireContext(), "Error",
                "Not allowed, please select different date time")
            return false
        }
        return true
    }

    /**
     * Sorts the pick into three cases: not after the login, which is an error; not after now,
     * which is accepted; later than now, which is an error. With a login at 09:00:00, a pick of
     * 08:59:00 the same day fails, and 17:00:00 passes once the clock is past 17:00:00.
     */
    private fun checkLogoutTime(dateTime: String): Boolean {
        val strSelectedDate: Date = dateFormat2.parse(
            "${dateFormat.format(sendDate)} $dateTime")
        val strCurrentDate: Date =
            dateFormat2.parse(dateFormat2.format(Utils.getISTCalenderInstance().time))
        // Needs a non-empty login string. The logout click guard makes sure one exists before this
        // runs.
        val strLogin: Date = dateFormat2.parse(sendLoginTime)

        if (strSelectedDate.compareTo(strLogin) <= 0) {
            Utils.mErrorDialog(
                requireContext(), "Error",
                "Logout datetime should be greater than Login datetime"
            )
            return false
        } else if (strSelectedDate.compareTo(strCurrentDate) <= 0) {
            return true
        } else {
            Utils.mErrorDialog(
                requireContext(), "Error",
                "Not allowed, please select different date time"
            )
            return false
        }
    }

    /**
     * Returns an empty string when either time fails to parse, for example when one is still
     * empty, because the catch leaves the result unchanged.
     */
    private fun getDifference(): String {
        var second = ""
        try {
            val d1: Date = dateFormat2.parse(sendLoginTime)
            val d2: Date = dateFormat2.parse(sendLogoutTime)

            //in milliseconds
            val diff: Long = d2.time - d1.time

            // diffDays is computed but not passed on. Hours include whole days and minutes are
            // taken modulo 60. A login at 09:00:00 and a logout at 17:30:00 give
            // getTimeInFormat(8, 30).
            val diffDays: Long = diff / (24 * 60 * 60 * 1000)

            val hours = TimeUnit.MILLISECONDS.toHours(diff)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(diff) % 60

            second = Utils.getTimeInFormat(hours.toInt(), minutes.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return second
    }

    private fun hasPermissions(vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(),
                    permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Passes this fragment as the listener, so the dialog's text comes back through setComment.
     */
    private fun showFullDescription() {
        TodoTaskDialog(requireContext(), "", this, false).show()
    }

    /**
     * The picker runs in 12-hour mode and starts at the last chosen time. Each pick becomes a
     * 24-hour "HH:mm:ss" string and is routed by loginClick or logoutClick.
     */
    private fun show_Timepicker() {
        val timePickerDialog = TimePickerDialog(requireContext(),
            { view, hourOfDay, minute ->
                mHour = hourOfDay
                mMinute = minute
                // Seconds are fixed at zero, so every stored time ends in ":00". A pick of 2:05 PM
                // gives "14:05:00".
                val time = Time(hourOfDay, minute, 0)
                val currentDate = SimpleDateFormat("HH:mm:ss")
                // The display pattern uses 12-hour hh together with an AM/PM marker. 14:05 shows
                // as "02:05 PM, ...".
                val formattedDate = SimpleDateFormat("hh:mm a, dd MMM yy")
                val date = SimpleDateFormat("hh:mm a")
                val dd: String = currentDate.format(time)
                if (loginClick) {
                    // A rejected pick leaves the earlier value in place. The check has already
                    // shown the error dialog.
                    if (checkLoginTime(dd)) {
                        sendLoginTime =
                            dateFormat.format(sendDate).toString() + " " + dd
                        // Parses the stored string back so it can be shown in the display format.
                        val formatted = dateFormat2.parse(sendLoginTime)
                        mView.findViewById<TextView>(R.id.editLoginTime).text =
                            formattedDate.format(formatted)
                    }
                } else {
                    if (logoutClick) {
                        if (checkLogoutTime(dd)) {
                            sendLogoutTime =
                                dateFormat.format(sendDate).toString() + " " + dd
                            val formatted = dateFormat2.parse(sendLogoutTime)
                            mView.findViewById<TextView>(R.id.editLogoutTime).text =
                                formattedDate.format(formatted)
                        }
                    }
                }
            }, mHour, mMinute, false
        )
        timePickerDialog.show()
    }

    /**
     * The service reports its result through the "MyBroadCastUpdate" broadcast, which MyBroadCast
     * handles.
     */
    private fun startLocationService() {
        val broadcastService = Intent(requireContext(), MyLocation::class.java)
        requireContext().startService(broadcastService)
    }

    private fun stopLocationService() {
        val broadcastService = Intent(requireContext(), MyLocation::class.java)
        requireContext().stopService(broadcastService)
    }

    /**
     * Checks the fields in a fixed order and reports only the first thing missing. Each failing
     * branch sets msg, so msg is non-null whenever valid is false.
     */
    private fun validation(): Boolean {
        var valid = false
        var msg: String? = null
        if (selectedEmpId == "") {
            msg = "Please select employee"
        } else if (sendLoginTime == "") {
            msg = "Please select login datetime"
        } else if (sendLogoutTime == "") {
            msg = "Please select logout datetime"
        } else if (mView.findViewById<TextView>(R.id.txtLoginTask).text.toString().isEmpty()) {
            msg = "Please enter login task"
        } else if (mView.findViewById<TextView>(R.id.txtLogoutTask).text.toString().isEmpty()) {
            msg = "Please enter logout task"
        } else valid = true
        if (!valid) {
            Utils.mErrorDialog(requireContext(), "Error", msg!!)
        }
        return valid
    }

    fun getAddress(mlatitude: Double, mlongitude: Double) {
        if (customPDialog.isShowing) customPDialog.dismiss()

        val mLatitude = String.format(Locale.ENGLISH, "%.3f", mlatitude)
        val mLongitude = String.format(Locale.ENGLISH, "%.3f", mlongitude)

        try {
            // To get address from latitude and longitude..Geocoder class is used to handle geocoding and reverse geocoding
            val geocoder = Geocoder(requireActivity(), Locale.ENGLISH)
            // getFromLocation() returns an array of Addresses for the area immediately surrounding the given latitude and longitude
            val addresses: List<Address> = geocoder.getFromLocation(
                mLatitude.toDouble(),
                mLongitude.toDouble(),
                1
            )
            // The first result's first address line becomes both the shown text and sendAddress.
            // With an empty result list the indexing throws, the catch swallows it, and both keep
            // their previous values.
            val address: String = addresses[0].getAddressLine(0)
            val city: String? = addresses[0].locality
            val state: String? = addresses[0].adminArea
            val subAdminArea = addresses[0].subAdminArea
            val country: String? = addresses[0].countryName
            val postalCode: String? = addresses[0].postalCode
            val knownName: String? = addresses[0].featureName
            if (addresses.size > 0) {
                mView.findViewById<TextView>(R.id.txtLocationName).text = address
                sendAddress = address
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Request code 100 matches the search launch, and resultCode is not checked. The integer empId
     * becomes the string id, and the label reads as "name (id)".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            if (data != null) {
                val b = data.extras
                selectedEmpId = b!!.getInt("empId").toString()
                mView.findViewById<TextView>(R.id.txtSelectEmp).text =
                    b.getString("empName")!! + " (" + selectedEmpId + ")"
            } else {
                mView.findViewById<TextView>(R.id.txtSelectEmp).text = ""
            }
        }
    }

    /**
     * Compares the picked day, with mCalender's time of day, against the fragment's creation
     * instant. Past days and the current day go on to the time picker; a later day only shows a
     * message and leaves sendDate unchanged.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentDate = SimpleDateFormat("yyyy-MM-dd")
        mCalender.set(Calendar.YEAR, year)
        mCalender.set(Calendar.MONTH, monthOfYear)
        mCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        val strSelectedDate: Date = dateFormat.parse(dateFormat.format(mCalender.time))
        val strCurrentDate: Date = dateFormat.parse(dateFormat.format(calendar.time))
        if (strSelectedDate.compareTo(strCurrentDate) <= 0) {
            // show() only displays the dialog. Its callback runs after the user picks, and by then
            // sendDate below holds the new day.
            show_Timepicker()
            sendDate = mCalender.time
        } else {
            val malert = AlertDialog.Builder(requireActivity())
            malert.setTitle("Message")
            malert.setMessage("Please select different date")
            malert.setPositiveButton("OK",
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
            malert.show()
        }
    }

    /**
     * Writes the dialog text into whichever task view the flags chose. If neither flag is set,
     * nothing changes.
     */
    override fun setComment(strComment: String) {
        if (txtLoginTaskClick == true) {
            if (mView.findViewById<TextView>(R.id.txtLoginTask) == null) return
            mView.findViewById<TextView>(R.id.txtLoginTask).text = strComment
        } else if (txtLogoutTaskClick == true) {
            if (mView.findViewById<TextView>(R.id.txtLogoutTask) == null) return
            mView.findViewById<TextView>(R.id.txtLogoutTask).text = strComment
        }
    }

    /**
     * With fine location granted and location enabled, updates start here. Otherwise the GPS
     * dialog is shown or the permission is requested with request code 999.
     */
    override fun onStart() {
        super.onStart()
        if (Permission.isAccessFineLocationGranted(requireActivity())) {
            if (Permission.isLocationEnabled(requireActivity())) {
                setUpLocationListener()
            } else {
                Permission.showGPSNotEnabledDialog(requireActivity())
            }
        } else {
            Permission.requestAccessFineLocationPermission(requireActivity() as FragmentBaseActivity,
                999)
        }
    }

    /**
     * Every location in a batch overwrites the coordinates and runs a geocoder lookup, so the last
     * location in the batch decides the address.
     */
    private val locationListener: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            for (location in locationResult.locations) {
                latitude = location.latitude
                longitude = location.longitude
                getAddress(latitude, longitude)
                if (customPDialog.isShowing) customPDialog.dismiss()
            }
        }
    }

    /**
     * Requests updates every 10 seconds, at most every 5 seconds, at high accuracy. Callbacks run
     * on the looper of the calling thread.
     */
    @SuppressLint("MissingPermission")
    fun setUpLocationListener() {
        val locationRequest = LocationRequest.create()
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        // Without fine or coarse location permission no updates are requested
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        fusedLocationProviderClient.requestLocationUpdates(locationRequest,
            locationListener,
            Looper.myLooper())
    }

    /**
     * A successful login starts the logout call with the returned id. A false status ends the
     * chain silently here.
     */
    override fun onLoginSuccessResponse(response: LoginToOfficeResponse) {
        if (response.responseStatus) {
            callLogoutApi(response.responseData.id)
        }
    }

    override fun onLogoutFailed() {
        Utils.mErrorDialog(requireContext(), "Error",
            "Employee last logout time not found please add logout time first")
    }

    /**
     * Shows a confirmation, stops fused updates, and after 500 ms asks the host activity to remove
     * this fragment. The host must be a FragmentBaseActivity for the cast to work.
     */
    override fun onLogoutSuccessResponse(response: ApiResponse) {
        if (response.responseStatus) {
            Utils.showSnackBar(mView.findViewById(R.id.mainConstraints),
                "Successfully submitted",
                ContextCompat.getColor(requireContext(), R.color.dark_green_2))
            try {
                fusedLocationProviderClient.removeLocationUpdates(locationListener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Handler().postDelayed({
                (requireActivity() as FragmentBaseActivity).removeFragment(this)
            }, 500)
        }
    }

    /**
     * A broadcast without extras is ignored. Bundle.getDouble returns 0.0 for a missing key. The
     * service is stopped after the first result, so each Refresh yields one fix.
     */
    inner class MyBroadCast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val b = intent?.extras
            if (intent != null && b != null) {
                latitude = b.getDouble("latitude")
                longitude = b.getDouble("longitude")
                getAddress(latitude, longitude)
                stopLocationService()
            }
        }
    }

    /**
     * RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out. Registration here pairs with the
     * unregister call in onPause.
     */
    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter()
        intentFilter.addAction("MyBroadCastUpdate")
        requireContext().registerReceiver(
            mServiceReceiver,
            intentFilter,
            Context.RECEIVER_NOT_EXPORTED
        )
        setUpLocationListener()
    }

    /**
     * Stops fused updates, the receiver and the service while the fragment is paused. If one step
     * throws, the steps after it inside the try are skipped and the error is only printed.
     */
    override fun onPause() {
        super.onPause()
        try {
            fusedLocationProviderClient.removeLocationUpdates(locationListener)
            requireContext().unregisterReceiver(mServiceReceiver)
            stopLocationService()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
