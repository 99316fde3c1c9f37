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
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.allavia.walk_through_guider.AnchorView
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
import com.belrator.madibaemployee.retrofit.response.LoginStatusResponse
import com.belrator.madibaemployee.retrofit.response.LoginToOfficeResponse
import com.belrator.madibaemployee.ui.activity.view.MainActivity
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.LoginStatusFragmentContract
import com.belrator.madibaemployee.utils.AppConstants
import com.belrator.madibaemployee.utils.MyLocation
import com.belrator.madibaemployee.utils.MySigleton
import com.belrator.madibaemployee.utils.Permission
import com.belrator.madibaemployee.utils.Utils

import java.io.IOException
import java.sql.Time
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class LoginStatusFragment : BaseFragment(),LoginStatusFragmentContract.ViewCallback,
    DatePickerDialog.OnDateSetListener, TodoTaskDialog.ItemClickListener{

    /**
     * Last known coordinates, written by the fused callback, the broadcast receiver and
     * getAddressFromLocation; 0.0 in both is treated as no fix by showUnknownLocation.
     */
    var latitude: Double=0.0
    var longitude: Double=0.0
    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper
    @Inject
    lateinit var mPresenterCallback: LoginStatusFragmentContract.PresenterCallback
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var mview: View
    lateinit var customPDialog: CustomProgressDialog
    lateinit var mTextView: TextView
    /**
     * Hour and minute the time pickers open on; they start at the creation time and then keep the
     * last picked value, so the next picker reopens there.
     */
    var mHour: Int=0
    var mMinute: Int=0
    /**
     * Picked time in 12-hour form, such as "02:05 PM", used only in the confirmation messages.
     */
    var sendTime: String=""
    /**
     * Address text sent with login and logout; while it is empty the login button shows an error
     * instead of continuing.
     */
    var sendAddress: String=""
    /**
     * Day used for a logout; it starts as today and is changed only by an accepted date in
     * onDateSet.
     */
    lateinit var sendDate: Date
    /**
     * "hh" with "a" prints a 12-hour hour next to the AM/PM marker, for example "02:05 PM".
     */
    val mForrmat = SimpleDateFormat("hh:mm a, dd MMM yy")
    val myDateFormat2: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Calendar the date picker opens on and that onDateSet writes into, so a refused date still
     * stays selected for the next opening.
     */
    var mCalender = Calendar.getInstance()
    val formatWithMonth = SimpleDateFormat("dd MMMM yyyy")
    /**
     * Step counter for the refresh link; besides the click handler, every getAddressFromLocation
     * call also raises it, so location updates move it forward too.
     */
    var count = 0
    /**
     * Becomes true once a geocoded address has been shown, which stops the refresh link from
     * overwriting it with a coarse fallback.
     */
    var locationName = false
    lateinit var mServiceReceiver: MyBroadCast
    /**
     * Text entered in the task dialog, sent as-is with login or logout.
     */
    var strTasksTodo = ""
    val timeFormat = SimpleDateFormat("HH:mm")
    /**
     * Taken once when the fragment is created, so the date shown and sendDate are that creation
     * day, not the current day.
     */
    val calendar = Calendar.getInstance()

    /**
     * The result comes back through onGetLastLoginSuccess, which fills the shared last login and
     * logout times.
     */
    private fun getLastLoginDetails(){
        mPresenterCallback.callGetLastLoginStatus(mPreferenceHelper.getPreferencesInteger("employee_id").toString())
    }
    /**
     * Passes this fragment as listener, so the text entered in the dialog arrives in setComment,
     * which continues the login or logout flow.
     */
    private fun showTodoTaskDialog(){
        TodoTaskDialog(requireContext(),AppConstants.TASK_TO_DO,this,false).show()
    }


    /**
     * Injects mPreferenceHelper and mPresenterCallback and hands this fragment to the presenter as
     * its view callback; it must run before either field is read.
     */
    override fun inject() {
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(requireActivity()))
            .presenterImplModule(PresenterImplModule(requireActivity(),this ))
            .build().inject(this)
    }
    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mview = inflater.inflate(R.layout.fragment_login_status, container, false)
        // Injection comes right after inflating and before checkOfficeLoginButton and the click
        // handlers, which all read preferences.
        inject()
        customPDialog = CustomProgressDialog(requireContext())
        val dateFormat1 = SimpleDateFormat("yyyy-MM-dd")
        // The label, sendDate and the picker's start hour and minute all take the same
        // creation-time instant.
        mview.findViewById<TextView>(R.id.txtDate).text=formatWithMonth.format(calendar.time)
        sendDate=calendar.time
        mHour=calendar.get(Calendar.HOUR_OF_DAY)
        mMinute=calendar.get(Calendar.MINUTE)
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireContext())
        // Sets the button label from the stored login state and shows any last login and logout
        // times already held in AppConstants.
        checkOfficeLoginButton()
        mServiceReceiver= MyBroadCast()
        // An empty address means no geocoded or fallback address exists yet, so the task dialog is
        // not opened.
        mview.findViewById<Button>(R.id.btnLoginOffice).setOnClickListener {
                if (sendAddress.isEmpty()){
                    showAddressError()
                }else{
                    showTodoTaskDialog()
                }
        }
        setLoginTimeCount()
        // The date can only be changed while logged in, because the chosen day matters only for a
        // logout.
        mview.findViewById<View>(R.id.subDateConstraint).setOnClickListener {
            if (mPreferenceHelper.getPreferencesBoolean("office_login")){
                val datepickerdialog = DatePickerDialog(
                    requireContext(), this,
                    mCalender.get(Calendar.YEAR),
                    mCalender.get(Calendar.MONTH),
                    mCalender.get(Calendar.DAY_OF_MONTH)
                )
                datepickerdialog.show()
            }

        }
        // The anchors need the inflated views, so the list is built after mview exists.
        poupList()
        // First click starts the location service and shows the progress dialog; a click at count
        // 1 geocodes the stored coordinates again; a later click, if no address was found, falls
        // back to a coarse label. For example, with no updates arriving, clicks set count to 1,
        // then 2 through geocoding, and the third click uses the fallback.
        mview.findViewById<TextView>(R.id.txtRefresh).setOnClickListener {
            when(count){
                0->{
                    startLocationService()
                    count = count+1
                    customPDialog.show()
                }
                1->{
                    getAddressFromLocation(latitude,longitude)
                }else->{
                    if (!locationName){
                        showUnknownLocation(latitude,longitude)
                    }
                }

            }
        }
        return mview
    }

    /**
     * Anchors for the walk-through guide, rebuilt by poupList and read by showIntroduction.
     */
    var list: MutableList<AnchorView> = ArrayList()
    /**
     * Clears first so repeated calls do not stack duplicate anchors.
     */
    private fun poupList() {
        list.clear()
        list.add(AnchorView(mview.findViewById<View>(R.id.btnLoginOffice), "Click on this for Logging In/Out to office"))
        list.add(AnchorView(mview.findViewById<View>(R.id.txtTotalHours), "Here you can see your total Hrs. Till time"))
        list.add(AnchorView(mview.findViewById<View>(R.id.subDateConstraint), "Click on this for date selection in logging out from office"))
        list.add(AnchorView(mview.findViewById<View>(R.id.txtLocationDetails), "This current location will be send in logging In/Out"))

    }

    /**
     * Stores the coordinates, closes the progress dialog, then looks up one address in English; on
     * success the locality becomes the title, the first address line becomes the details and
     * sendAddress, and locationName is set.
     */
    fun getAddressFromLocation(lat: Double, log: Double) {
        latitude=lat
        longitude=log
        var strAdd = ""
        if (customPDialog.isShowing){
            customPDialog.dismiss()
        }
        // Counted here as well as in the refresh handler, so after one successful lookup the next
        // refresh click reaches the later branches.
        count += 1
            val geo = Geocoder(requireContext(), Locale.ENGLISH)
            try {
                // Asks for at most one result, so only index 0 is used below.
                val addresses = geo.getFromLocation(latitude, longitude, 1)
                if (addresses.size > 0) {
                    val address = addresses[0]
                    val MyUpAddress = StringBuilder()
                    for (i in 0 until address.maxAddressLineIndex) {
                        MyUpAddress.append(address.getAddressLine(i)).append(" ")
                    }
                    addresses[0].getAddressLine(0).also { strAdd = it }
                    mview.findViewById<TextView>(R.id.txtLocationName).text = address.locality
                    mview.findViewById<TextView>(R.id.txtLocationDetails).text= strAdd
                    sendAddress=strAdd.toString()
                    locationName=true
                } else {
                    // With no result, sendAddress keeps its earlier value, which may still be
                    // empty.
                    mview.findViewById<TextView>(R.id.txtLocationDetails).text = "Searching Current Address"
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
    }
    /**
     * Reports whether the GPS provider is enabled on the LocationManager from MySigleton; the !!
     * throws if that helper returns null.
     */
    private fun CheckGpsStatus(): Boolean {
        val locaMangerForGps = MySigleton.getLocaMangerForGps(requireContext())
        return locaMangerForGps!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
    /**
     * Undoes what onStart and onResume set up; unregistering a receiver that was never registered
     * throws, which the catch absorbs so the other steps are still tried in that order.
     */
    override fun onPause() {
        super.onPause()
        try {
            fusedLocationProviderClient.removeLocationUpdates(locationListener)
            requireContext().unregisterReceiver(mServiceReceiver)
            stopLocationService()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }


    }

    /**
     * Starts fused updates only when the Permission helper reports fine location granted and
     * location enabled; otherwise it shows the GPS dialog or requests permission with request code
     * 999 through MainActivity.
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
            Permission.requestAccessFineLocationPermission(
                requireActivity() as MainActivity, 999
            )
        }
    }

    /**
     * Asks for high-accuracy updates every 10 s, and no more often than every 5 s, delivered to
     * locationListener.
     */
    fun setUpLocationListener() {
        val locationRequest = LocationRequest.create()
            .setInterval(10000)
            .setFastestInterval(5000)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        // Without fine or coarse permission no updates can be requested, so a waiting progress
        // dialog is closed and the method returns.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (customPDialog.isShowing){
                customPDialog.dismiss()
            }
            return
        }
        // Looper.myLooper() is the calling thread's looper; from onStart that is the main thread,
        // so callbacks may touch views.
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            locationListener,
            Looper.myLooper()
        )

    }

    /**
     * Each fix updates the coordinates and runs a geocode, so sendAddress keeps following the
     * device while updates last.
     */
    private val locationListener: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            // A batch may hold several locations; each is geocoded in turn and the last one
            // decides the shown address.
            for (location in locationResult.locations) {
                latitude = location.latitude
                longitude = location.longitude
                getAddressFromLocation(latitude,longitude)
                if (customPDialog.isShowing){
                    customPDialog.dismiss()
                }
            }
        }
    }

    /**
     * Registered here and removed in onPause, so broadcasts from the location service reach the
     * fragment only while it is resumed; RECEIVER_NOT_EXPORTED limits senders to this app.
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
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        val grantResult = grantResults[0]
    }
    /**
     * Returns false at the first permission not granted and true otherwise, including when no
     * permissions are given.
     */
    private fun hasPermissions(vararg permissions: String): Boolean {
        for (permission in permissions) {
            val ret =
                ContextCompat.checkSelfPermission(requireContext(), permission)
            if (ret != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Labels the button from the "office_login" preference and shows the stored last times, parsed
     * as "yyyy-MM-dd HH:mm:ss" and reformatted with mForrmat.
     */
    fun checkOfficeLoginButton(){
        mview.findViewById<Button>(R.id.btnLoginOffice).text = if (mPreferenceHelper.getPreferencesBoolean("office_login")) "Logout to office" else "Login to office"
        try {
            // An empty stored time clears the line instead of being parsed, since an empty string
            // cannot be parsed.
            if (AppConstants.LOGIN_TIME_TO_SHOW==""){
                mview.findViewById<TextView>(R.id.txtLoginTimeShow).text=""
            }else{
                mview.findViewById<TextView>(R.id.txtLoginTimeShow).text="Last Login-Time\n"+ mForrmat.format(myDateFormat2.parse(AppConstants.LOGIN_TIME_TO_SHOW))
            }
            if (AppConstants.LOGOUT_TIME_TO_SHOW==""){
                mview.findViewById<TextView>(R.id.txtLogoutTimeShow).text=""
            }else{
                mview.findViewById<TextView>(R.id.txtLogoutTimeShow).text="Last Logout-Time\n"+ mForrmat.format(myDateFormat2.parse(AppConstants.LOGOUT_TIME_TO_SHOW))
            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }

    }

    /**
     * Logout path: the picked time goes to callLogoutOffice, and the picker runs in 12-hour mode
     * because of the false argument.
     */
    private fun show_TimepickerForLogout() {
        val timePickerDialog = TimePickerDialog(requireContext(),
            TimePickerDialog.OnTimeSetListener { view, hour, minute ->
                mHour = hour
                mMinute = minute
                // The picked hour and minute are wrapped in a time value so both patterns can
                // format it; for example 14:05 becomes "14:05:00" to send and "02:05 PM" to show.
                val sqlTime = Time(hour, minute, 0)
                val IndianTimeFormat = SimpleDateFormat("HH:mm:ss")
                val IndianTimeAmPmFormat = SimpleDateFormat("hh:mm a")
                val login_time = IndianTimeFormat.format(sqlTime)
                sendTime = IndianTimeAmPmFormat.format(sqlTime)
                // The coordinates sent are whatever the latest fix left in the fields, 0.0 if none
                // arrived.
                callLogoutOffice(latitude.toString(),longitude.toString(),login_time)
            }, mHour, mMinute, false
        )
        timePickerDialog.show()
    }
    /**
     * Login path: same conversion as the logout picker, but the result goes to callLoginOfficeApi.
     */
    private fun show_Timepicker() {
        val timePickerDialog = TimePickerDialog(requireContext(),
            { view, hour, minute ->
                mHour = hour
                mMinute = minute
                val sqlTime = Time(hour, minute, 0)

                val IndianTimeFormat = SimpleDateFormat("HH:mm:ss")
                val IndianTimeAmPmFormat = SimpleDateFormat("hh:mm a")
                val login_time = IndianTimeFormat.format(sqlTime)
                sendTime = IndianTimeAmPmFormat.format(sqlTime)
                //Notify user to confirm login.
                callLoginOfficeApi(latitude.toString(),longitude.toString(),login_time)
            }, mHour, mMinute, false
        )
        timePickerDialog.show()
    }
    /**
     * Ignored until a login time is known; the chosen day is accepted only from the login day to
     * today, both included.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            if (AppConstants.EMP_LOGIN_TIME!=""){

                val dateFormate= SimpleDateFormat("yyyy-MM-dd")
                val calender=Calendar.getInstance()
                mCalender.set(Calendar.YEAR,year)
                mCalender.set(Calendar.MONTH,monthOfYear)
                mCalender.set(Calendar.DAY_OF_MONTH,dayOfMonth)
                // Parsing with the date-only pattern reads just the leading date of the stored
                // date and time, and formatting then parsing the other two drops their time, so
                // all three compare as whole days.
                val convertedfDate1 = dateFormate.parse(AppConstants.EMP_LOGIN_TIME)
                val convertedfDate2 = dateFormate.parse(dateFormate.format(mCalender.time))
                val convertedfDate3 = dateFormate.parse(dateFormate.format(calender.time))
                // For a login two days ago, those two days and today pass, while tomorrow or an
                // earlier day shows the refusal dialog.
                if (convertedfDate2>=convertedfDate1 && convertedfDate2<=convertedfDate3) {
                    mview.findViewById<TextView>(R.id.txtDate).text=formatWithMonth.format(mCalender.time)
                    sendDate=mCalender.time
                }else{
                    val builder = AlertDialog.Builder(requireActivity())
                    builder.setTitle("Message")
                    builder.setMessage("This date is not allowed please select different date")
                    builder.setPositiveButton("OK") { dialog, which ->
                        dialog.dismiss()
                    }
                    builder.show()
                }
            }
    }

    /**
     * The cast holds because the list is created as an ArrayList.
     */
    private fun showIntroduction(list: MutableList<AnchorView>) {
        Utils.launchWalkThroughDialog(requireActivity(), list as java.util.ArrayList<AnchorView>)

    }
    /**
     * Copies the server's last login and logout times into AppConstants, using "" for null or
     * empty, so checkOfficeLoginButton and callLoginOfficeApi can read them later.
     */
    override fun onGetLastLoginSuccess(response: LoginStatusResponse) {
        if (response.responseData.empLoginStatus.login_time.isNullOrEmpty()){
            AppConstants.LOGIN_TIME_TO_SHOW = ""
        }else{
            AppConstants.LOGIN_TIME_TO_SHOW = response.responseData.empLoginStatus.login_time
        }
        if (response.responseData.empLoginStatus.logout_time.isNullOrEmpty()){
            AppConstants.LOGOUT_TIME_TO_SHOW = ""
        }else{
            AppConstants.LOGOUT_TIME_TO_SHOW = response.responseData.empLoginStatus.logout_time
        }

        // Both lines share one try, so if the login time cannot be parsed, for example when it is
        // "", the logout line is left unchanged too.
        try {
            mview.findViewById<TextView>(R.id.txtLoginTimeShow).text= "Last Login-Time\n"+ mForrmat.format(myDateFormat2.parse(AppConstants.LOGIN_TIME_TO_SHOW))
            mview.findViewById<TextView>(R.id.txtLogoutTimeShow).text= "Last Logout-Time\n"+ mForrmat.format(myDateFormat2.parse(AppConstants.LOGOUT_TIME_TO_SHOW))
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * The login is stored as active only when the message contains "Success!"; the time count and
     * button label are refreshed in every case.
     */
    override fun onLoginSuccessResponse(response: LoginToOfficeResponse?) {
            // The !! throws if the presenter passes null.
            if (response!!.responseData.Message.contains("Success!")){
                Utils.showSnackBar(
                    mview.findViewById(R.id.mainConstraints),
                    "Login successfully",
                    ContextCompat.getColor(requireContext(), R.color.dark_green_2))
                (requireActivity() as MainActivity).callGetLoginStatus()
                mPreferenceHelper.setPreferences("office_login",true)
                // This server time becomes the start for the hour count, the date picker bounds
                // and the logout checks.
                AppConstants.EMP_LOGIN_TIME=response.responseData.loginDateTime

            }
        setLoginTimeCount()
        checkOfficeLoginButton()
    }

    /**
     * Shows one fixed message whatever the response holds.
     */
    override fun onLoginFailed(response: LoginToOfficeResponse) {
        Utils.mErrorDialog(requireContext(),"Error","Failed, Last logout time not found please logout first")
    }

    /**
     * On a true status it clears the login time, resets the hours label and stores the logged-out
     * state; the label refresh and the fragment's removal happen on any status.
     */
    override fun onLogoutSuccessResponse(response: ApiResponse?) {
        // Throws if the response is null, because the !! applies to the null-safe result.
        if (response?.responseStatus!!){
            Utils.showSnackBar(
                mview.findViewById(R.id.mainConstraints),
                "Logout successfully",
                ContextCompat.getColor(
                    requireContext(),
                    R.color.dark_green_2
                )
            )
            (requireActivity() as MainActivity).hideTimings()
            AppConstants.EMP_LOGIN_TIME=""
            mview.findViewById<TextView>(R.id.txtTotalHours).text="00:00:00"
            mPreferenceHelper.setPreferences("office_login",false)
            (requireActivity() as MainActivity).callGetLoginStatus()
        }
        checkOfficeLoginButton()
        //for removing login fragment
        (requireActivity() as MainActivity).removeFragment(this)
    }

    override fun setComment(strComment: String) {
        strTasksTodo=strComment
        if (mPreferenceHelper.getPreferencesBoolean("office_login")){
            show_TimepickerForLogout()
        }else{
            show_Timepicker()
        }
    }

    /**
     * Builds today's date with the picked time, checks it against the current time and the last
     * logout, and asks for confirmation before callLoginApi sends it; a parse failure is only
     * printed, with no dialog.
     */
    private fun callLoginOfficeApi(lat: String, lng: String, time: String) {
        try {
            val todaysDate = SimpleDateFormat("yyyy-MM-dd")
            val dateFormatToShow = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val mcurr = Calendar.getInstance()


            val todayDateString = todaysDate.format(mcurr.time)+" "+time

            // Formatting and parsing the current time again drops its milliseconds, so the
            // comparison uses whole seconds.
            val date1 = dateFormatToShow.parse(dateFormatToShow.format(mcurr.time))
            val date2 = dateFormatToShow.parse(todayDateString)
            val difference = date1.time - date2.time


            val seconds = TimeUnit.MILLISECONDS.toSeconds(difference) % 60
            val minutes = TimeUnit.MILLISECONDS.toMinutes(difference) % 60
            val hours = TimeUnit.MILLISECONDS.toHours(difference) % 24

            // The difference is now minus the chosen time today, so a chosen time later than now
            // makes it negative, and a negative difference refuses the login. Example: now
            // 10:30:15 and chosen 09:00 give 5,415,000 ms, which is 1 h with 15 s, so the login
            // is accepted.
            if (difference >= 0){
                // With a last logout known, the login must be strictly later than it; with none,
                // only the confirmation is shown.
                if (AppConstants.LOGOUT_TIME_TO_SHOW!=""){
                    val lastLogoutDate  = dateFormatToShow.parse(AppConstants.LOGOUT_TIME_TO_SHOW)
                    // For example, a last logout at 18:00 yesterday and a pick of 09:00 today
                    // pass; a pick equal to that logout fails.
                    if (date2>lastLogoutDate){
                        val message = "Please Confirm Login time: $sendTime?"
                        val builder = AlertDialog.Builder(requireContext())
                        builder.setTitle("Confirm Message")
                        builder.setMessage(message)
                        builder.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                        builder.setPositiveButton(
                            "OK",
                            DialogInterface.OnClickListener { dialog, which ->
                                callLoginApi(lat,lng,todaysDate.format(mcurr.time)+" "+time)
                                dialog.dismiss() })
                        builder.show()


                    }else{
                        Utils.mErrorDialog(requireContext(),"Error","Login time should be greater than last logout time")
                    }

                }else{
                    // Same confirmation as above, used when no last logout time is held.
                    val message = "Please Confirm Login time: $sendTime?"
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setTitle("Confirm Message")
                    builder.setMessage(message)
                    builder.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    builder.setPositiveButton(
                        "OK",
                        DialogInterface.OnClickListener { dialog, _ ->

                            callLoginApi(lat,lng,todaysDate.format(mcurr.time)+" "+time)
                            dialog.dismiss()
                        })
                    builder.show()
                }
            }else{

                val builder = AlertDialog.Builder(
                    requireActivity()
                )
                builder.setTitle("Message")
                builder.setMessage("Not Allowed please check date-time")
                builder.setPositiveButton("OK") { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                builder.show()
            }




        }catch (ex:Exception){
            ex.printStackTrace()
        }

    }

    /**
     * The date and time arrive as "yyyy-MM-dd HH:mm:ss"; the address and task text are taken from
     * the fields as they are when OK is pressed.
     */
    private fun callLoginApi(lat: String, lng: String, dateTime: String) {
        mPresenterCallback.callLoginToOffice(mPreferenceHelper.getPreferencesInteger("employee_id").toString(),lat,lng,dateTime,sendAddress,strTasksTodo)
    }

    /**
     * Builds sendDate's day with the picked time, checks it against now and the stored login, and
     * on OK sends the logout with the stored login id and the worked hours.
     */
    private fun callLogoutOffice(lat: String, lng: String, time: String) {
        try {
            val todaysDate = SimpleDateFormat("yyyy-MM-dd")
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // The day picked in onDateSet, or the creation day if none was picked.
            val d1 = sendDate
            val mcurr = Calendar.getInstance()


            val todayDateNowString = format.format(mcurr.time)
            val firstDate = format.parse(todayDateNowString)
            // This value, the chosen logout instant, is what must not be in the future and not be
            // before the login.
            val secondDate = format.parse(todaysDate.format(d1)+" "+time)
            // Without a login time there is nothing to measure from, so the user is told and
            // nothing is sent.
            if (AppConstants.EMP_LOGIN_TIME == ""){
                Utils.mErrorDialog(requireContext(),"Error","Login time not found please restart app and try again")
                return
            }
            val loginTime = format.parse(AppConstants.EMP_LOGIN_TIME)
            val loginTimeToogle = format.parse(todaysDate.format(mcurr.time)+" "+time)
            val difference = loginTimeToogle.time - loginTime.time
            val hours = TimeUnit.MILLISECONDS.toHours(difference)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(difference) % 60
            // The logout is allowed only when the chosen date and time is not in the future, not
            // before the stored login time, and the hour count is not negative. The hours are
            // measured from login to today's date with the chosen time, whole days included. For
            // example, a login at 09:15:00 and a chosen time of 17:45 give 8 h 30 min.
            if (!firstDate.before(secondDate) && !secondDate.before(loginTime) && hours>=0){
                // The message shows the chosen day, the 12-hour time and the worked hours in
                // Utils.getTimeInFormat form.
                val builder1 = AlertDialog.Builder(
                    requireActivity()
                )
                builder1.setTitle("Message")
                val message = "Please Confirm Log out date time:\n" + formatWithMonth.format(
                    sendDate
                ) + " " + sendTime+"\nTotal hours:"+Utils.getTimeInFormat(hours.toInt(),minutes.toInt()) + " ?"
                builder1.setMessage(message)
                builder1.setNegativeButton("Cancel", DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                })

                // The day sent is again sendDate's, with the picked time appended, in the same
                // pattern as the login.
                builder1.setPositiveButton(
                    "OK",
                    DialogInterface.OnClickListener { dialog, _ ->
                        mPresenterCallback.callLogoutOffice(mPreferenceHelper.getPreferencesInteger("employee_id").toString(),lat,lng,todaysDate.format(
                            sendDate)+" "+time,AppConstants.EMP_LOGIN_ID,Utils.getTimeInFormat(hours.toInt(),minutes.toInt()),sendAddress,strTasksTodo)
                        dialog.dismiss()
                    })
                builder1.show()
            }else{

                val builder = AlertDialog.Builder(
                    requireActivity()
                )
                builder.setTitle("Message")
                builder.setMessage("Not Allowed please check date-time")
                builder.setPositiveButton("OK") { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
                builder.show()

            }





        }catch (ex:Exception){
            ex.printStackTrace()
        }

    }

    /**
     * When the preference flag is unset, waits for the first layout pass so the anchored views
     * have positions, shows the guide, then removes the listener so it runs once.
     */
    private fun checkWalkThrough() {
        if (!mPreferenceHelper.getPreferencesBoolean("intro_walk_through_enable_2")) {
            mview.findViewById<ConstraintLayout>(R.id.mainConstraints).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    showIntroduction(list)
                    mview.findViewById<ConstraintLayout>(R.id.mainConstraints).viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            // Set at once rather than after the guide shows, so it is offered only once even if
            // the fragment goes away before layout.
            mPreferenceHelper.setPreferences("intro_walk_through_enable_2", true)
        }
    }

    /**
     * Shows the time since the stored login as H:M:S, where hours are the full count and minutes
     * and seconds wrap at 60; it is computed only when called and does not tick.
     */
    private fun setLoginTimeCount(){
        if (AppConstants.EMP_LOGIN_TIME!=""){
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val mcurr = Calendar.getInstance()
            val fstartdate = format.parse(AppConstants.EMP_LOGIN_TIME)

            val todayDateNowString = format.format(mcurr.time)
            val fToDate = format.parse(todayDateNowString)

            // Both ends are whole seconds, since the stored time has none and now is formatted to
            // seconds and parsed back.
            val mills = fToDate.time - fstartdate.time
            val seconds = TimeUnit.MILLISECONDS.toSeconds(mills) % 60
            val minutes = TimeUnit.MILLISECONDS.toMinutes(mills) % 60
            val hours = TimeUnit.MILLISECONDS.toHours(mills) % 24
            // Total hours here are not wrapped at 24; for example a login at 09:15:00 and now at
            // 17:47:05 give "8:32:5", with no zero padding.
            val Seconds = mills / 1000
            val Minutes = Seconds / 60
            val Hours = Minutes / 60
            val Days = Hours / 24

            mview.findViewById<TextView>(R.id.txtTotalHours).text=Hours.toString()+":"+minutes.toString()+":"+seconds.toString()


        }

    }



    /**
     * Receives the location service's broadcast, geocodes the coordinates it carries, then stops
     * the service after that one fix.
     */
    inner class MyBroadCast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                val bundle = intent.extras
                if (bundle != null) {
                    // Missing extras read as 0.0, which getAddressFromLocation then geocodes as
                    // is.
                    latitude = bundle.getDouble("latitude")
                    longitude = bundle.getDouble("longitude")
                    getAddressFromLocation(latitude,longitude)
                    stopLocationService()
                }
            }
        }


    }
    /**
     * The service is stopped by onPause and by the receiver after its first fix.
     */
    private fun startLocationService() {
        val myLocationService = Intent(requireContext(), MyLocation::class.java)
        requireContext().startService(myLocationService)
    }

    private fun stopLocationService() {
        val myLocationService = Intent(requireContext(), MyLocation::class.java)
        requireContext().stopService(myLocationService)
    }
    /**
     * Not cancelable, so it closes only through OK.
     */
    private fun showAddressError() {
        val builder = AlertDialog.Builder(
            requireActivity()
        )
        builder.setTitle("Message")
        builder.setCancelable(false)
        builder.setMessage("Location not found Please click on refresh or check location permission and try again")
        builder.setPositiveButton("OK") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }
        builder.show()


    }
    /**
     * Fallback once geocoding found nothing: with a non-zero fix, the coordinates are rounded to
     * three decimals and tested against fixed ranges to set a coarse label and sendAddress; a zero
     * fix shows an error whose OK removes this fragment.
     */
    private fun showUnknownLocation(strAdd1: Double, log: Double) {
        try {
            // Either coordinate being exactly 0.0 counts as no fix.
            if (strAdd1!=0.0 && log!=0.0){
                val strAdd1String=String.format(Locale.US, "%.3f",strAdd1)
                val logglingString=String.format(Locale.US, "%.3f",log)
                val latRange=18.211..18.699
                val longRange=73.611..74.191
                // For example 18.52046 and 73.85674 round to 18.520 and 73.857, both inside their
                // ranges, so the inside labels are used.
                if (strAdd1String.toDouble() in latRange && logglingString.toDouble() in longRange){
                    mview.findViewById<TextView>(R.id.txtLocationName).text="Pune"
                    mview.findViewById<TextView>(R.id.txtLocationDetails).text = "Inside pune"
                    sendAddress="Unknown location inside pune"
                }else{
                    mview.findViewById<TextView>(R.id.txtLocationName).text = "Unknown"
                    mview.findViewById<TextView>(R.id.txtLocationDetails).text = "Unknown location outside pune"
                    sendAddress="Unknown location outside pune"
                }
            }else{
                // Uses requireContext, and the OK handler asks MainActivity to remove this
                // fragment before closing.
                val builder = AlertDialog.Builder(
                    requireContext()
                )
                builder.setTitle("Message")
                builder.setMessage("Location not found please try again")
                builder.setPositiveButton("OK") { dialog: DialogInterface, _: Int ->
                    (requireActivity() as MainActivity).removeFragment(this)
                    dialog.dismiss()
                }
                builder.show()
            }


        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }

}
