/*
 * Hosts the main screen: a toolbar, a bottom navigation bar and one frame container whose fragment
 * and menu are chosen from the stored "user_type" preference. Dagger injects a preference helper
 * and a presenter. The activity asks the presenter for constants, notification count, login
 * status, login id, task details and token upload. Results come back through the ViewCallback
 * overrides, which write into AppConstants and preferences and refresh a LoginStatusFragment when
 * it is showing. Remote Config fetches start a ForceUpdateChecker that reports back through
 * onUpdateNeeded. Switching roles rewrites user_type and reruns initUi to rebuild the menu and the
 * first fragment.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.EmpInfo
import com.belrator.madibaemployee.retrofit.model.Notifications
import com.belrator.madibaemployee.retrofit.model.RoleType
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetConstantsResponse
import com.belrator.madibaemployee.retrofit.response.GetTodaysLoginLogoutDetailsResponse
import com.belrator.madibaemployee.retrofit.response.LoginIDResponse
import com.belrator.madibaemployee.retrofit.response.LoginStatusResponse
import com.belrator.madibaemployee.retrofit.response.NotificationResponse
import com.belrator.madibaemployee.retrofit.response.TaskListResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.MainActivityContract
import com.belrator.madibaemployee.ui.adapter.EmpListAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.view.EmpMenuFragment
import com.belrator.madibaemployee.ui.fragment.view.HRMenuFragment
import com.belrator.madibaemployee.ui.fragment.view.LoginStatusFragment
import com.belrator.madibaemployee.ui.fragment.view.ManagerMenuFragment
import com.belrator.madibaemployee.ui.fragment.view.NotificationFragment
import com.belrator.madibaemployee.ui.fragment.view.PeerReviewFragment
import com.belrator.madibaemployee.ui.fragment.view.ProfileFragment
import com.belrator.madibaemployee.ui.fragment.view.TimeSheetAdminFragment
import com.belrator.madibaemployee.utils.AppConstants
import com.belrator.madibaemployee.utils.ForceUpdateChecker
import com.belrator.madibaemployee.utils.Permission
import com.belrator.madibaemployee.utils.Utils

import java.sql.Timestamp
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

/**
 * Receives presenter results, EmpListAdapter selections (both handlers are empty here) and
 * force-update callbacks; all three listener roles are this same instance.
 */
class MainActivity : BaseActivity(), MainActivityContract.ViewCallback, EmpListAdapter.onListItemSelection,
    ForceUpdateChecker.OnUpdateNeededListener {


    companion object {
        private const val TAG = "mWorkerTAG"
    }

    private var countDownTimer: CountDownTimer? = null
    lateinit var fragment: BaseFragment
    /**
     * Public; callGetLoginId sets it back to false each time it sends a login-id request.
     */
    var isFromCheck = false


    /**
     * Set to true by onGetLoginIDSuccess when the server reports success; otherwise it changes
     * only through setLoginPresent.
     */
    private var loginPresent = false


    private lateinit var mBottomNavigationView: BottomNavigationView


    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    @Inject
    lateinit var mPresenterCallback: MainActivityContract.PresenterCallback

    private lateinit var mToolbar: Toolbar

    lateinit var switchConstraints: View
    lateinit var txtWelcome: TextView


    /**
     * Stays -1 until the home, peer or profile tab records itself; the HR, manager and
     * notification tabs leave it unchanged. onBackPressed compares it to navigation_home to decide
     * whether to offer exit.
     */
    private var mCurrentTab = -1

    /**
     * setNotificationList swaps in a new list object rather than refilling this one.
     */
    var notificationList: MutableList<Notifications> = ArrayList<Notifications>()

    /**
     * Each selection builds a new fragment instance and loads it with an empty bundle through
     * loadFragment. Returning true marks the tapped item as selected. The false at the end covers
     * ids not matched here, which leaves the selection unchanged.
     */
    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            val fragment: BaseFragment
            val bundle = Bundle()
            when (item.itemId) {
                R.id.nav_hr_home -> {
                    showToolbarContent()
                    // initUi inflates nav_menu_hr for both "3" and "5", so the shared home item
                    // picks by type: "5" gets TimeSheetAdminFragment and "3" gets HRMenuFragment.
                    // Any other value loads nothing but still returns true, so the item shows as
                    // selected.
                    when {
                        mPreferenceHelper.getPreferencesString("user_type") == "5" -> {
                            fragment = TimeSheetAdminFragment()
                            loadFragment(fragment, TimeSheetAdminFragment::class.java.simpleName, bundle)

                        }
                        mPreferenceHelper.getPreferencesString("user_type") == "3" -> {
                            fragment = HRMenuFragment()
                            loadFragment(fragment, HRMenuFragment::class.java.simpleName, bundle)
                        }
                        else -> return@OnNavigationItemSelectedListener true
                    }
                    return@OnNavigationItemSelectedListener true
                }

                R.id.nav_manager_home -> {
                    showToolbarContent()
                    fragment = ManagerMenuFragment()
                    loadFragment(fragment, ManagerMenuFragment::class.java.simpleName, bundle)
                    return@OnNavigationItemSelectedListener true
                }

                R.id.navigation_home -> {
                    // Reruns the Remote Config fetch and update check on every home tap. The
                    // 60-second minimum fetch interval lets taps close together reuse the cached
                    // values.
                    fetchConfig()
                    mCurrentTab = R.id.navigation_home
                    showToolbarContent()
                    fragment = EmpMenuFragment()
                    loadFragment(fragment, EmpMenuFragment::class.java.simpleName, bundle)
                    return@OnNavigationItemSelectedListener true
                }
                // Unlike home, this branch does not call showToolbarContent, so the toolbar keeps
                // whatever state the previous screen left it in.
                R.id.navigation_peer -> {
                    mCurrentTab = R.id.navigation_peer
                    fragment = PeerReviewFragment()
                    loadFragment(fragment, PeerReviewFragment::class.java.simpleName, bundle)

                    return@OnNavigationItemSelectedListener true
                }
                // Does not record mCurrentTab, so onBackPressed still acts on the previous tab's
                // value.
                R.id.navigation_notification -> {
                    fragment = NotificationFragment()
                    loadFragment(fragment, NotificationFragment::class.java.simpleName, bundle)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_profile -> {
                    mCurrentTab = R.id.navigation_profile
                    fragment = ProfileFragment()
                    loadFragment(fragment, ProfileFragment::class.java.simpleName, bundle)

                    return@OnNavigationItemSelectedListener true
                }
            }
            false
        }

    /**
     * inject must run before initUi, because initUi reads the lateinit mPreferenceHelper and
     * mPresenterCallback, and those would throw if they were not yet set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        inject()
        getExtras()
        initUi()

    }

    /**
     * Requests both location permissions together, only when at least one is not yet granted, with
     * request code 1000.
     */
    private fun askForPermissions() {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (!hasPermissions(*permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1000);
        }

    }

    /**
     * Passes this as both context and OnUpdateNeededListener, so a required update surfaces in
     * onUpdateNeeded.
     */
    private fun callUpdate() {
        val checker = ForceUpdateChecker(this, this)
        checker.with(this)
        checker.check()
    }

    /**
     * Gets the instance id asynchronously. On success with a non-null token it uploads the token
     * for the stored employee_id. Failures are only logged. Since initUi calls this, every role
     * switch sends the token again.
     */
    private fun createFirebaseInstanse() {
        var firebaseInstanceId = FirebaseInstanceId.getInstance()
        firebaseInstanceId.instanceId.addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
            override fun onComplete(task: Task<InstanceIdResult>) {
                if (!task.isSuccessful) {
                    Log.w("TAG", "getInstanceId failed", task.exception)
                } else {
                    val result = task.result
                    val deviceToken = result?.token
                    if (deviceToken != null)
                        sendTokenToServer(deviceToken)
                }
            }
        })
    }

    /**
     * Applies a 60-second minimum fetch interval, then fetches and activates. The listener is
     * scoped to this activity, so Firebase drops it when the activity stops. Only a successful
     * task goes on to callUpdate, and a failed fetch does nothing.
     */
    private fun fetchConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(60)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)



        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val updated = task.result
                    callUpdate()
                }
            }
    }

    /**
     * Returns whatever fragment currently occupies frame_container, or null when the container is
     * empty.
     */
    private fun getCurrentFragment(): Fragment? {
        supportFragmentManager.findFragmentById(R.id.frame_container)?.let {
            return it
        }
        return null
    }


    /**
     * Expects the "role_type" preference to hold a JSON array of RoleType. The TypeToken keeps the
     * generic element type, so Gson builds RoleType objects instead of maps.
     */
    private fun getRoleList(): ArrayList<RoleType> {
        val gson = Gson()
        val type = object : TypeToken<ArrayList<RoleType>?>() {}.type
        return gson.fromJson(mPreferenceHelper.getPreferencesString("role_type"), type)
    }


    /**
     * Stops at the first permission not granted. An empty argument list returns true.
     */
    private fun hasPermissions(vararg permissions: String): Boolean {
        for (permission in permissions)
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                return false
        return true
    }

    /**
     * Runs from onCreate and again after each role switch. Each run re-finds the views, reattaches
     * the navigation listener, requests constants and the notification count, and rebuilds the
     * menu and first fragment.
     */
    private fun initUi() {
        createFirebaseInstanse()
        mToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false);

        mBottomNavigationView = findViewById(R.id.navigation_bottom)
        txtWelcome = mToolbar.findViewById(R.id.txt_welcome)
        // The newline puts the stored first name on the line below "Welcome,".
        txtWelcome.text = "Welcome,\n" + mPreferenceHelper.getPreferencesString("firstname")

        mBottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        // The reply lands in onGetConstantsApiSuccess, which for user_type "1" loads
        // EmpMenuFragment a second time.
        mPresenterCallback.callGetConstantsApi()
        val toolBarTextView = mToolbar.findViewById<AppCompatTextView>(R.id.toolbar_text)
        toolBarTextView.text = mPreferenceHelper.getPreferencesString("selected_role")
        switchConstraints = mToolbar.findViewById(R.id.switchConstraints)

        switchConstraints.setOnClickListener {
            showSwitchDialog()
        }


        // Maps "2" to the manager menu, "1" to the employee menu, "3" to the HR menu and "5" to
        // the HR menu with TimeSheetAdminFragment. Any other value leaves the menu and the frame
        // as they were.
        val fragment: BaseFragment
        if (mPreferenceHelper.getPreferencesString("user_type") == "2") {
            // Clearing before inflating keeps a role switch from appending the new menu's items to
            // the old ones.
            mBottomNavigationView.menu.clear()
            mBottomNavigationView.inflateMenu(R.menu.nav_menu_manager)
            // Only the "2" and "1" branches blank the toolbar title; "3" and "5" leave the
            // previous title in place.
            setToolbarTitle("")
            fragment = ManagerMenuFragment()
            loadFirstFragment(fragment)
        } else if (mPreferenceHelper.getPreferencesString("user_type") == "1") {
            mBottomNavigationView.menu.clear()
            mBottomNavigationView.inflateMenu(R.menu.navigation_bottom_menus)
            setToolbarTitle("")
            fragment = EmpMenuFragment()
            loadFirstFragment(fragment)
        } else if (mPreferenceHelper.getPreferencesString("user_type") == "3") {
            mBottomNavigationView.menu.clear()
            mBottomNavigationView.inflateMenu(R.menu.nav_menu_hr)
            fragment = HRMenuFragment()
            loadFirstFragment(fragment)
        } else if (mPreferenceHelper.getPreferencesString("user_type") == "5") {
            mBottomNavigationView.menu.clear()
            mBottomNavigationView.inflateMenu(R.menu.nav_menu_hr)
            fragment = TimeSheetAdminFragment()
            loadFirstFragment(fragment)
        }


        // employee_id is stored as an integer and sent to the presenter as its decimal string.
        mPresenterCallback.callGetnotifCount(
            mPreferenceHelper.getPreferencesInteger("employee_id").toString()
        )

        val date = Date()
        Timestamp(date.time)

        // Runs after the menu setup, so the welcome text and role switch are shown whichever
        // branch ran.
        showToolbarContent()
        fetchConfig()

    }

    /**
     * Passes the employee id as the string extra "emp_id" and tags the fragment with its class
     * name. It goes through loadFragment, so this first screen also gets a back-stack entry.
     */
    private fun loadFirstFragment(fragment: BaseFragment) {
        val emp_id = mPreferenceHelper.getPreferencesInteger("employee_id").toString()
        val bundle = Bundle()
        bundle.putString("emp_id", emp_id)
        loadFragment(fragment, fragment.javaClass.simpleName, bundle)

    }

    /**
     * Opens the update URL with ACTION_VIEW. NEW_TASK starts the handling app in its own task
     * rather than on top of this one.
     */
    private fun redirectStore(updateUrl: String) {
        val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(marketIntent)

    }

    // Relaunches the launcher activity in a fresh task, then ends the current process
    private fun restartApp() {
        val packageManager = this.packageManager
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        // The !! throws when the package has no launch intent. exit(0) also discards in-memory
        // state such as the AppConstants values.
        startActivity(Intent.makeRestartActivityTask(launchIntent!!.component))
        Runtime.getRuntime().exit(0)
    }


    /**
     * Pairs the given token with the stored employee_id; clearToken reuses this path with an empty
     * token.
     */
    private fun sendTokenToServer(s: String) {
        mPresenterCallback.callSendTokenApi(
            s,
            mPreferenceHelper.getPreferencesInteger("employee_id").toString()
        )
    }

    /**
     * Assumes the navigation view's first child is its menu view and that index i is a valid item.
     * With attachToRoot true, inflate returns itemView itself, so findViewById searches the whole
     * item and sets the text on the first badge it finds.
     */
    private fun setNotificationBadge(i: Int, s: String) {
        val bottomNavigationMenuView = mBottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        val v = bottomNavigationMenuView.getChildAt(i)
        val itemView = v as BottomNavigationItemView
        val inflater = LayoutInflater.from(this)
        val bubble = inflater.inflate(R.layout.notification_badg, itemView, true)
        val count = bubble.findViewById<TextView>(R.id.notifications_badge)
        count.text = s

    }

    /**
     * Builds one row per role from getRoleList. The row whose role_id equals the current user_type
     * gets a tick on its right. Tapping a row stores that role as user_type and selected_role,
     * closes the dialog and reruns initUi, which rebuilds the screen for the new role.
     */
    private fun showSwitchDialog() {
        val dialogView = View.inflate(this, R.layout.switch_user_dialog, null)
        val dialog = Dialog(this, R.style.MyAlertDialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogView)
        val layDynamicView = dialog.findViewById<LinearLayout>(R.id.layDynamicView)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        layDynamicView.removeAllViews()
        val roleList = getRoleList()
        for (role in roleList) {
            val rowView = LayoutInflater.from(baseContext)
                .inflate(R.layout.my_button_text_layout, null)
            val btnSelect = rowView.findViewById<Button>(R.id.btnSelect)
            val icTick = resources.getDrawable(R.drawable.ic_tick)
            // Every row gets the placeholder on its left, and unticked rows get it on the right
            // too, so row text lines up whether or not it carries the tick.
            var icEmpty = resources.getDrawable(R.drawable.ic_place_holder)
            btnSelect.text = role.role_name

            if (mPreferenceHelper.getPreferencesString("user_type") == role.role_id) {
                btnSelect.setCompoundDrawablesWithIntrinsicBounds(icEmpty, null, icTick, null)
            } else {
                btnSelect.setCompoundDrawablesWithIntrinsicBounds(icEmpty, null, icEmpty, null)
            }
            btnSelect.setOnClickListener {
                for (roleType in getRoleList()) {
                    if (role.role_id == roleType.role_id) {

                    } else {

                    }
                }
                // Must be written before initUi below, because initUi reads user_type and
                // selected_role to pick the menu, fragment and toolbar text.
                mPreferenceHelper.setPreferences("user_type", role.role_id)
                mPreferenceHelper.setPreferences("selected_role", role.role_name)
                dialog.dismiss()
                initUi()
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            layDynamicView.addView(rowView)
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        val window: Window? = dialog.window
        // The transparent window background lets the shape drawn by switch_user_dialog show
        // through. The !! throws if the dialog has no window.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Makes mView visible; hideTimings reverses it. onGetLoginSuccess calls it when the login flag
     * is "1".
     */
    private fun showTimmings() {
        val mView = findViewById<View>(R.id.mView)
        mView.visibility = View.VISIBLE

    }

    /**
     * Stacks the fragment over the current one rather than replacing it, and adds no back-stack
     * entry. An already-added instance is skipped. Exceptions, for example a commit after state is
     * saved, are printed and swallowed.
     */
    fun addFragment(baseFragment: BaseFragment, fragSampleName: String, bundle: Bundle) {
        try {
            if (!baseFragment.isAdded) {
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                baseFragment.arguments = bundle
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.frame_container, baseFragment, fragSampleName)
                fragmentTransaction.commit()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    /**
     * Opens FragmentBaseActivity and passes the caller's "from" string for that activity to
     * interpret.
     */
    fun callFragmentBaseActivity(from: String) {
        val intent = Intent(this, FragmentBaseActivity::class.java)
        intent.putExtra("from", from)
        startActivity(intent)
    }

    /**
     * The time argument is the raw login_time string from onGetLoginSuccess; the reply arrives in
     * onGetLoginIDSuccess.
     */
    fun callGetLoginId(time: String) {
        isFromCheck = false

        mPresenterCallback.callGetEmpLoginId(
            mPreferenceHelper.getPreferencesInteger("employee_id").toString(),
            time
        )
    }

    /**
     * Called on every onResume, so login state is refreshed each time the screen returns. The
     * reply arrives in onGetLoginSuccess.
     */
    fun callGetLoginStatus() {

        mPresenterCallback.callGetLoginStatus(
            mPreferenceHelper.getPreferencesInteger("employee_id").toString()
        )
    }

    /**
     * The "" + prefix turns the integer employee id into a string. The reply goes to
     * onTaskDetailsSuccess, which opens the first returned task.
     */
    fun callTaskDetails(taskID: String) {
        mPresenterCallback.callTaskDetails(
            taskID,
            "" + mPreferenceHelper.getPreferencesInteger("employee_id")
        )
    }

    /**
     * Uploads an empty token for the current employee through the same presenter call as a real
     * token.
     */
    fun clearToken() {
        sendTokenToServer("")
    }


    /**
     * Opens task details when both extras exist and neither equals "0". Example: projectId "12"
     * with taskId "0" opens nothing and leaves the extras in place. After opening, it removes the
     * extras, replaces the whole extras bundle and clears the data, so reading the same intent
     * again cannot reopen the task.
     */
    fun getExtras() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        if (intent.hasExtra("projectId") && intent.hasExtra("taskId")) {
            val projectId = intent.getStringExtra("projectId")
            val taskId = intent.getStringExtra("taskId")
            if (projectId != "0" && taskId != "0") {
                taskDetailsIntent(projectId!!, taskId!!)
                intent.removeExtra("projectId")
                intent.removeExtra("taskId")
                intent.replaceExtras(Bundle())
                intent.data = null
            }

        }
    }

    /**
     * Accessors for loginPresent; in this class only onGetLoginIDSuccess sets it to true directly.
     */
    fun getLoginPresent(): Boolean {
        return loginPresent
    }

    fun setLoginPresent(loginPresent: Boolean) {
        this.loginPresent = loginPresent
    }

    fun hideTimings() {
        val mView = findViewById<View>(R.id.mView)
        mView.visibility = View.GONE
    }

    /**
     * INVISIBLE rather than GONE keeps the welcome text and role switch occupying their space, so
     * the toolbar layout does not shift. The toolbar is set as the action bar again before
     * enabling up navigation, and its back arrow routes through onBackPressed.
     */
    fun hideToolbarContent() {
        txtWelcome.visibility = (View.INVISIBLE)
        switchConstraints.visibility = (View.INVISIBLE)
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false);
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mToolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back)
        mToolbar.setNavigationOnClickListener {
            onBackPressed()

        }
    }

    override fun inject() {
        DaggerAppComponent
            .builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(this))
            .presenterImplModule(PresenterImplModule(this, this))
            .build()
            .inject(this)
    }

    /**
     * Replaces the container's content and records a back-stack entry on every call. onBackPressed
     * here never calls super, so the back key does not pop these entries. Exceptions from the
     * transaction are printed and swallowed.
     */
    fun loadFragment(baseFragment: BaseFragment, fragSampleName: String, bundle: Bundle) {
        try {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            baseFragment.arguments = bundle
            val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.frame_container, baseFragment, fragSampleName)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()

        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * On the home tab, back asks for confirmation and OK finishes the activity. Otherwise,
     * user_type "1" selects the home item. That runs the navigation listener, which loads
     * EmpMenuFragment and sets mCurrentTab to home, so the next back press shows the dialog. Other
     * user types ignore the back key.
     */
    override fun onBackPressed() {
        if (mCurrentTab == R.id.navigation_home) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Message")
            builder.setMessage("Are you sure to exit from app?")
            builder.setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            builder.setPositiveButton("OK") { di, which ->
                finish()
                di.dismiss()
            }
            builder.show()
        } else
            if (mPreferenceHelper.getPreferencesString("user_type") == "1") {
                mBottomNavigationView.selectedItemId = R.id.navigation_home
            } else if (mPreferenceHelper.getPreferencesString("user_type") == "2") {
            } else if (mPreferenceHelper.getPreferencesString("user_type") == "3") {
            }
    }

    override fun onDeleteClick(empInfo: EmpInfo) {
    }

    /**
     * Saves the two form-visibility flags and the year list. For user_type "1" it then reloads
     * EmpMenuFragment, so the employee menu is built again after these values are stored.
     */
    override fun onGetConstantsApiSuccess(getConstantsResponse: GetConstantsResponse) {
        mPreferenceHelper.setPreferences(
            "self_appraisal_form_show",
            getConstantsResponse.responseData.self_appraisal_form_show
        )
        mPreferenceHelper.setPreferences(
            "peer_review_form_show",
            getConstantsResponse.responseData.peer_review_form_show
        )

        Utils.setYears(getConstantsResponse.responseData.year)
        if (mPreferenceHelper.getPreferencesString("user_type") == "1") {
            loadFirstFragment(EmpMenuFragment())
        }

    }

    /**
     * The !! throws on a null response. Only a true responseStatus stores the login id and sets
     * loginPresent.
     */
    override fun onGetLoginIDSuccess(loginIDResponse: LoginIDResponse?) {
        if (loginIDResponse!!.responseStatus) {
            AppConstants.setEMP_LOGIN_ID(loginIDResponse.responseData.empLoginId.login_id)
            loginPresent = true
        }

    }

    /**
     * Show-times are set only when both the login and logout dates are non-empty. Example: a login
     * date with a null logout date clears both values to "". The visible LoginStatusFragment is
     * refreshed after the values are written.
     */
    override fun onGetLoginLogoutResponse(response: GetTodaysLoginLogoutDetailsResponse) {
        if (response.responseStatus) {
            if (!response.responseData.empLoginInfo.login_date.isNullOrEmpty() &&
                !response.responseData.empLoginInfo.logout_date.isNullOrEmpty()
            ) {
                AppConstants.setLOGIN_TIME_TO_SHOW(response.responseData.empLoginInfo.login_date)
                AppConstants.setLOGOUT_TIME_TO_SHOW(response.responseData.empLoginInfo.logout_date)
            } else {
                AppConstants.setLOGIN_TIME_TO_SHOW("")
                AppConstants.setLOGOUT_TIME_TO_SHOW("")
            }
            if (getCurrentFragment() is LoginStatusFragment) {
                (supportFragmentManager.findFragmentById(R.id.frame_container) as LoginStatusFragment).checkOfficeLoginButton()
            }


        }
    }

    /**
     * Parses the server's "yyyy-MM-dd HH:mm:ss" login time and shows it as "hh:mm a, dd MMM yy".
     * hh is the 12-hour field, so a 14:05 login reads "02:05 PM" and a 09:30 login reads "09:30
     * AM". Neither format sets a Locale, so month names follow the device default.
     */
    override fun onGetLoginSuccess(response: LoginStatusResponse?) {
        val df: DateFormat = SimpleDateFormat("hh:mm a, dd MMM yy")
        val dftophoen: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        if (response!!.responseStatus) {
            // Only the string "1" counts as logged in. Any other flag, including null, takes the
            // else branch.
            if (response.responseData.empLoginStatus.login_flag.equals("1")) {
                // The timings view is shown before parsing. If parsing fails, it stays visible
                // without new text, and office_login, the login time and the login-id request are
                // all skipped.
                showTimmings()
                try {
                    val loginTime = response.responseData.empLoginStatus.login_time
                    val myDate = dftophoen.parse(response.responseData.empLoginStatus.login_time)
                    val text = "Login Time = " + df.format(myDate)
                    findViewById<TextView>(R.id.txtTimings).text = text
                    mPreferenceHelper.setPreferences("office_login", true)
                    AppConstants.setEMP_LOGIN_TIME(loginTime)
                    // Runs after the preference and AppConstants writes, so the login-id request
                    // goes out only once the login is recorded locally.
                    callGetLoginId(loginTime)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }


            } else {
                mPreferenceHelper.setPreferences("office_login", false)
                AppConstants.setEMP_LOGIN_TIME("")
                hideTimings()
            }

            // These show-times depend only on whether each field is empty, not on the login flag.
            if (!response.responseData.empLoginStatus.login_time.isNullOrEmpty()) {
                AppConstants.setLOGIN_TIME_TO_SHOW(response.responseData.empLoginStatus.login_time)
            } else {
                AppConstants.setLOGIN_TIME_TO_SHOW("")
            }
            if (!response.responseData.empLoginStatus.logout_time.isNullOrEmpty()) {
                AppConstants.setLOGOUT_TIME_TO_SHOW(response.responseData.empLoginStatus.logout_time)
            } else {
                AppConstants.setLOGOUT_TIME_TO_SHOW("")
            }
            // Runs after the AppConstants writes above, so checkOfficeLoginButton reads the
            // updated login and logout values.
            if (getCurrentFragment() is LoginStatusFragment) {
                (supportFragmentManager.findFragmentById(R.id.frame_container) as LoginStatusFragment).checkOfficeLoginButton()
            }
            // Null and empty to_do_task both become "".
            if (response.responseData.empLoginStatus.to_do_task.isNullOrEmpty()) {
                AppConstants.setTASK_TO_DO("")
            } else {
                AppConstants.setTASK_TO_DO(response.responseData.empLoginStatus.to_do_task)
            }
        }
    }

    /**
     * Replaces notificationList with the server's list object; the cast requires the deserialized
     * list to be an ArrayList.
     */
    override fun onGetNotificationApiSuccess(response: NotificationResponse?) {
        val size = response!!.responseData.notifications.size
        val notificationList = response.responseData.notifications
        setNotificationList(notificationList as ArrayList<Notifications>)
    }

    override fun onItemClick(empInfo: EmpInfo) {
    }

    /**
     * Handles only request code 999 and checks only the first result. Granted with location on, it
     * restarts a visible LoginStatusFragment's listener. Granted with location off, it shows the
     * GPS dialog. Denied, or an empty result from an interrupted request, shows a snackbar.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            999 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Permission.isLocationEnabled(this)) {
                        if (getCurrentFragment() is LoginStatusFragment) {
                            (supportFragmentManager.findFragmentById(R.id.frame_container) as LoginStatusFragment).setUpLocationListener()
                        }
                    } else {
                        Permission.showGPSNotEnabledDialog(this)
                    }
                } else {
                    Utils.showSnackBarFail(findViewById<View>(R.id.mainConstraints), "Permission not granted", this)
                }
                return
            }

        }
    }

    /**
     * Also runs on first start right after onCreate, so the login status is fetched at launch too.
     */
    override fun onResume() {
        super.onResume()
        callGetLoginStatus()

    }

    override fun onSendTokenSuccess(response: ApiResponse?) {
    }

    /**
     * Uses only the first task in the response. An empty taskData list makes get(0) throw, and !!
     * throws on a null response.
     */
    override fun onTaskDetailsSuccess(response: TaskListResponse?) {
        val taskId = response!!.responseData.taskData.get(0).id.toString()
        taskDetailsIntent(response.responseData.taskData.get(0).project_id.toString(), taskId)

    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Update opens the store URL but
     * leaves the dialog showing, so it is still there on return. Cancel finishes the activity.
     */
    override fun onUpdateNeeded(updateUrl: String?) {
        val dialog = AlertDialog.Builder(this)
            .setTitle("New version available")
            .setCancelable(false)
            .setMessage("Please, update app to new version to continue.")
            .setPositiveButton("Update",
                DialogInterface.OnClickListener { di, which ->


                    redirectStore(updateUrl!!)

                }).setNegativeButton("Cancel",
                DialogInterface.OnClickListener { di, which ->
                    finish()
                }).create()

        dialog.show()
    }

    /**
     * Removes the fragment only if it is attached, without a back-stack entry; exceptions are
     * printed and swallowed.
     */
    fun removeFragment(baseFragment: BaseFragment) {
        try {
            if (baseFragment.isAdded) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.remove(baseFragment)
                fragmentTransaction.commit()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }


    /**
     * clear() empties the old list object before the reference moves, so anything still holding
     * that object sees it empty. If notifications is the same object as notificationList, it ends
     * up empty.
     */
    fun setNotificationList(notifications: ArrayList<Notifications>) {
        notificationList.clear()
        notificationList = notifications
    }


    /**
     * Looks up toolbar_title on every call rather than caching the view.
     */
    fun setToolbarTitle(title: String) {
        mToolbar.findViewById<AppCompatTextView>(R.id.toolbar_title).text = title
    }

    fun showFullDescription(des: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Description")
        builder.setMessage(des)

        builder.setPositiveButton("OK") { dialog, which ->
            dialog.dismiss()
        }

        builder.show()
    }

    /**
     * Undoes the visibility and up-button changes made by hideToolbarContent.
     */
    fun showToolbarContent() {
        txtWelcome.visibility = (View.VISIBLE)
        switchConstraints.visibility = (View.VISIBLE)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
        }
    }

    /**
     * Opens TaskDetailsActivity with both ids as string extras and uses the same fade transition
     * as fragment loads.
     */
    fun taskDetailsIntent(projectId: String, taskId: String) {
        val intent = Intent(this, TaskDetailsActivity::class.java)
        intent.putExtra("taskId", taskId)
        intent.putExtra("projectId", projectId)
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
