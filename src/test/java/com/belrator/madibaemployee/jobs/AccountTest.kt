/*
 * Drives the account screens end to end: logging in and its checks, the forgotten-password dialog,
 * changing the password, the device token sent at login and cleared at logout, switching roles,
 * the forced-update prompt, the profile and the exit prompt on back. Each test starts the app
 * through AppTest, acts on real views (clicks, typed text, dialogs found through ShadowDialog),
 * then runs queued work with settle or polls with waitUntil before asserting. Two helpers reach
 * state the app does not expose: deviceToken reads the server's record by reflection, and
 * deviceHoldsToken fills Firebase's token store so getInstanceId answers without a network.
 */
package com.belrator.madibaemployee.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.belrator.madibaemployee.AppTest
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.ui.activity.view.LoginActivity
import com.belrator.madibaemployee.ui.activity.view.MainActivity
import com.belrator.madibaemployee.ui.fragment.view.EmpMenuFragment
import com.belrator.madibaemployee.ui.fragment.view.HRMenuFragment
import com.belrator.madibaemployee.ui.fragment.view.ManagerMenuFragment
import com.belrator.madibaemployee.ui.fragment.view.ProfileFragment
import com.belrator.madibaemployee.ui.fragment.view.TimeSheetAdminFragment
import com.belrator.madibaemployee.utils.ForceUpdateChecker
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The account jobs J2-J8, J10, J11 (J1 is in LaunchTest). */
class AccountTest : AppTest() {
    /**
     * A getter, so each use asks Robolectric for the application of the test that is running now.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * A new PreferenceHelper on each call; it reads the same preferences the app writes, so
     * asserts see the app's session values.
     */
    private fun prefs() = PreferenceHelper(app)

    private fun snackbar(a: Activity): String? = newestSnackbar(a)

    /**
     * Null when the TextInputLayout shows no error, which is how the checks below tell that a
     * field passed.
     */
    private fun error(root: View, id: Int): String? = root.findViewById<TextInputLayout>(id).error?.toString()

    /**
     * Whatever fragment sits in the main frame right now; the tests compare its class to tell
     * which screen a role or tab opened.
     */
    private fun current(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.frame_container)

    /**
     * The bottom bar's item titles in menu order, so a test can compare the whole tab row as one
     * list.
     */
    private fun tabs(main: MainActivity): List<String> = main.findViewById<BottomNavigationView>(R.id.navigation_bottom)
        .menu.let { m -> (0 until m.size()).map { m.getItem(it).title.toString() } }

    /**
     * Taps the view and lets the queued work run, so the fragment the tap opens is in place before
     * the next lookup.
     */
    private fun tap(main: MainActivity, id: Int) {
        main.findViewById<View>(id).performClick()
        settle()
    }

    /**
     * Fills each (view id, text) pair in order under root; a missing id fails on the null view.
     */
    private fun type(root: View, vararg idText: Pair<Int, String>) = idText.forEach { (id, t) ->
        root.findViewById<EditText>(id).setText(t)
    }

    /** The employee's device token as the backend stand-in holds it. */
    private fun deviceToken(empId: Int): String {
        // Reads a private field by name; the !! makes a missing value fail the test at once.
        fun Any.get(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!
        val state = server.get("state")
        // The server's private emp(Int) finds the employee record held in its state object.
        val emp = state.javaClass.getDeclaredMethod("emp", Int::class.java).apply { isAccessible = true }.invoke(state, empId)!!
        // Reads the token while holding the state object's monitor, so it is ordered with any
        // writer that locks the same object.
        synchronized(state) { return emp.get("device_token") as String }
    }

    /**
     * Google's servers can't be had here, so FirebaseInstanceId can't get a token; a device that
     * registered earlier holds one in Firebase IID's own store, and getInstanceId answers it offline.
     */
    private fun deviceHoldsToken(token: String) {
        // The cached Firebase instances are dropped first, so the instance made below starts anew
        // and reads the store written here.
        FirebaseApp.clearInstancesForTest()
        FirebaseInstanceId.clearInstancesForTest()
        val store = Class.forName("com.google.firebase.iid.Store").getConstructor(Context::class.java)
            .apply { isAccessible = true }.newInstance(app)
        // The installed app's version code, stored next to the token.
        val versionCode = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        // Store.saveToken takes five strings: here the sender id from resources, the wildcard
        // scope, the token and the version code.
        store.javaClass.getMethod("saveToken", *Array(5) { String::class.java }).apply { isAccessible = true }
            .invoke(store, "", app.getString(R.string.gcm_defaultSenderId), "*", token, versionCode)
        // Firebase is set up again only after the token is stored, so the new FirebaseInstanceId
        // finds it.
        FirebaseApp.initializeApp(app)
    }

    @Test
    fun j2LogInOpensEmployeeMain() {
        // Employee 1 logs in with the employee role, shown by user_type "1" and the employee home
        // menu.
        val main = loginAs("1", "asha123")
        val p = prefs()
        assertTrue(p.getPreferencesBoolean("session"))
        assertEquals(1, p.getPreferencesInteger("employee_id"))
        assertEquals("asha.rao@northwind.example", p.getPreferencesString("email_id"))
        assertEquals("1", p.getPreferencesString("user_type"))
        assertEquals("Welcome,\nAsha", text(main, R.id.txt_welcome))
        assertEquals("Employee", text(main, R.id.toolbar_text))
        // Employee role: four tabs, with Peer Review as the second.
        assertEquals(listOf("Home", "Peer Review", "Notifications", "Profile"), tabs(main))
        assertTrue(current(main) is EmpMenuFragment)
    }

    @Test
    fun j2LoginChecks() {
        val login = startApp() as LoginActivity
        val root = login.window.decorView
        // Each typeLogin tries one bad case: an empty id flags only the id field, an empty
        // password only the password field.
        typeLogin(login, "", "asha123")
        assertEquals("Please enter your employee id", error(root, R.id.input_emp_id))
        assertNull(error(root, R.id.input_password))
        typeLogin(login, "1", "")
        assertNull(error(root, R.id.input_emp_id))
        assertEquals("Please enter password", error(root, R.id.input_password))
        typeLogin(login, "1", "wrong")
        // A wrong password is refused by the server, so the answer comes later as a snackbar,
        // hence the polling.
        waitUntil("failure snackbar") { snackbar(login) == "Please check EmployeeID or Password" }
        // Refused login: no screen is started and the session flag stays false.
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(prefs().getPreferencesBoolean("session"))
    }

    private fun forgotPassword(login: LoginActivity, email: String): Dialog {
        // Opens the forgot-password dialog, fills the address and presses Submit; the dialog is
        // returned so the caller can check whether it closed.
        login.findViewById<View>(R.id.txtForgotPassword).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        type(dialog.window!!.decorView, R.id.editEmail to email)
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        return dialog
    }

    @Test
    fun j3ForgotPasswordShowsMessage() {
        val login = startApp() as LoginActivity
        val dialog = forgotPassword(login, "asha.rao@northwind.example")
        // A well-formed address closes the dialog at once, while the server's answer arrives later
        // as a snackbar.
        assertFalse(dialog.isShowing)
        waitUntil("answer") { snackbar(login) == "Password reset instructions have been sent to asha.rao@northwind.example" }
    }

    @Test
    fun j3ForgotPasswordChecks() {
        val login = startApp() as LoginActivity
        val dialog = forgotPassword(login, "asha.rao@")
        // A malformed address keeps the dialog open with a field error, and no request goes out,
        // so no snackbar appears.
        assertTrue(dialog.isShowing)
        assertEquals("Please Enter valid EmailId", error(dialog.window!!.decorView, R.id.input_email_id))
        assertNull(snackbar(login))
        // A well-formed but unknown address passes the form check and is refused by the server
        // instead.
        forgotPassword(login, "nobody@northwind.example")
        waitUntil("unknown e-mail answer") { snackbar(login) == "Please check your email id" }
    }

    private fun openChangePassword(main: MainActivity): AlertDialog {
        // The change-password link lives on the Profile tab, so that tab is opened first.
        tap(main, R.id.navigation_profile)
        main.findViewById<View>(R.id.txt_change_password).performClick()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun changePassword(dialog: AlertDialog, old: String, new: String, confirm: String) {
        type(dialog.window!!.decorView, R.id.edt_old_password to old, R.id.edt_new_password to new,
            R.id.edt_confirm_new_password to confirm)
        // The dialog's own submit button runs the checks; the dialog is not closed by it when a
        // check fails.
        dialog.findViewById<View>(R.id.btn_change_password)!!.performClick()
    }

    @Test
    fun j4ChangedPasswordWorksAtNextLogin() {
        val main = loginAs("1", "asha123")
        val dialog = openChangePassword(main)
        changePassword(dialog, "asha123", "asha456", "asha456")
        // On success a toast appears and the dialog closes; the next steps log out to prove the
        // server keeps the new password.
        waitUntil("changed") { latestToast() == "Reset password successfully" }
        assertFalse(dialog.isShowing)
        main.findViewById<View>(R.id.txt_logout).performClick()
        val login = follow(main, LoginActivity::class.java)
        typeLogin(login, "1", "asha123")
        // The old password must now fail and the new one must open MainActivity.
        waitUntil("old password refused") { snackbar(login) == "Please check EmployeeID or Password" }
        typeLogin(login, "1", "asha456")
        waitUntil("logged in") { shadowOf(login).nextStartedActivity?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun j4ChangePasswordChecks() {
        val main = loginAs("1", "asha123")
        val dialog = openChangePassword(main)
        // All fields empty: each of the three fields gets its own error in the same pass.
        changePassword(dialog, "", "", "")
        val root = dialog.window!!.decorView
        assertEquals("Please enter your old password", error(root, R.id.input_old_password))
        assertEquals("Please enter your new password", error(root, R.id.input_new_password))
        assertEquals("Please enter confirm new password", error(root, R.id.input_confirm_new_password))
        // Confirm differs from new: the old-password error clears and only the confirm field is
        // flagged.
        changePassword(dialog, "asha123", "asha456", "asha457")
        assertNull(error(root, R.id.input_old_password))
        assertEquals("Password does not match", error(root, R.id.input_confirm_new_password))
        changePassword(dialog, "wrong", "asha456", "asha456")
        // Wrong old password passes the form but the server refuses it; the dialog stays open so
        // the user can retry.
        waitUntil("wrong old password answer") { latestToast() == "Failed to reset password" }
        assertTrue(dialog.isShowing)
    }

    /** J2, J4, J42: passwords go in a form body, never in the address that logs and caches keep. */
    @Test
    fun passwordsTravelInTheRequestBody() {
        val module = RetrofitModule()
        // Builds the API through RetrofitModule's provider chain by hand; request() only builds
        // each OkHttp request, nothing is sent.
        val api = module.provideApiInterface(module.provideRetrofit(module.provideOkHttpClient(module.provideHttpLoggingIntercepter())))
        for (request in listOf(api.login("1", "secret1").request(),
                api.resetPassword("asha@example.com", "secret1", "secret2").request(),
                api.callAddEmp("9", "Ivy", "Lee", "ivy@example.com", "555", "secret1", "2", "1", "Belrator").request())) {
            assertEquals("POST", request.method())
            // No password may appear in the URL.
            assertFalse(request.url().toString().contains("secret"))
            // Writes the form body into an okio Buffer and reads it back as text to find the
            // encoded field.
            assertTrue(okio.Buffer().also { request.body()!!.writeTo(it) }.readUtf8().contains("password=secret1"))
        }
    }

    @Test
    fun j8TokenSentAtLoginAndJ5LogOutClearsIt() {
        // Must run before login, since the app reads the device's token while logging in.
        deviceHoldsToken("device-token-of-asha")
        val main = loginAs("1", "asha123")
        waitUntil("token registered") { deviceToken(1) == "device-token-of-asha" }
        tap(main, R.id.navigation_profile)
        main.findViewById<View>(R.id.txt_logout).performClick()
        // Logout is expected to clear the server's copy of the token, finish MainActivity and wipe
        // the session.
        waitUntil("token cleared") { deviceToken(1) == "" }
        assertFalse(prefs().getPreferencesBoolean("session"))
        assertEquals(0, prefs().getPreferencesInteger("employee_id"))
        assertTrue(main.isFinishing)
        follow(main, LoginActivity::class.java)
    }

    @Test
    fun j6SwitchRoleChangesMenuAndFirstScreen() {
        // Every role other than Employee shows these three tabs after the switch.
        val tabs = listOf("Home", "Notifications", "Profile")
        for ((login, role, first) in listOf(
            Triple("2" to "ben123", "Manager", ManagerMenuFragment::class.java),
            Triple("3" to "chloe123", "HR", HRMenuFragment::class.java),
            Triple("5" to "eva123", "Timesheet Admin", TimeSheetAdminFragment::class.java)
        )) {
            // Clears the previous iteration's session so each role starts from the login screen.
            prefs().clear()
            val main = loginAs(login.first, login.second)
            main.findViewById<View>(R.id.switchConstraints).performClick()
            // The switch-role dialog adds one row per role; Employee comes first and the user's
            // other role second.
            val rows = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.layDynamicView)
            val buttons = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.btnSelect) }
            assertEquals(listOf("Employee", role), buttons.map { it.text.toString() })
            // Picks the second row, the non-employee role.
            buttons[1].performClick()
            settle()
            assertEquals(role, text(main, R.id.toolbar_text))
            assertEquals(tabs, tabs(main))
            assertTrue("$role first screen", first.isInstance(current(main)))
        }
    }

    @Test
    fun j7ForcedUpdatePrompt() {
        val config = FirebaseRemoteConfig.getInstance()
        // MyApplication sets its own Remote Config defaults when it starts; they must land first
        // or they would overwrite the test's values.
        settle() // MyApplication's own defaults land first
        // Polled because setting defaults completes asynchronously.
        waitUntil("app defaults") { config.getString(ForceUpdateChecker.KEY_UPDATE_URL).isNotEmpty() }
        val url = "https://example.com/madiba-update"
        // Marks an update as required with version 3.8, above the 3.7 the profile test shows as
        // installed, and points it at the test URL.
        config.setDefaultsAsync(mapOf<String, Any>(ForceUpdateChecker.KEY_UPDATE_REQUIRED to true,
            ForceUpdateChecker.KEY_CURRENT_VERSION to "3.8", ForceUpdateChecker.KEY_UPDATE_URL to url))
        waitUntil("test defaults") { config.getBoolean(ForceUpdateChecker.KEY_UPDATE_REQUIRED) }
        // The Remote Config server can't be had: a fetch within the 60 s minimum interval of a
        // successful one is answered from the device, as Firebase records it.
        app.getSharedPreferences("frc_${FirebaseApp.getInstance().options.applicationId}_firebase_settings", 0)
            .edit().putLong("last_fetch_time_in_millis", System.currentTimeMillis()).commit()
        val login = startApp() as LoginActivity
        // The update check runs on start and answers later, so the dialog is polled for.
        waitUntil("update dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val shown = shownText(dialog.window!!.decorView)
        assertTrue(shown, shown.contains("New version available") && shown.contains("update app to new version"))
        // Update opens the URL with ACTION_VIEW.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        val store = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(url, store.dataString)
        // The other button closes the app: LoginActivity finishes.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertTrue(login.isFinishing)
    }

    @Test
    fun j10ProfileShowsNameIdEmailVersion() {
        val main = loginAs("1", "asha123")
        tap(main, R.id.navigation_profile)
        assertTrue(current(main) is ProfileFragment)
        // The name comes as styled text, so it is read as a Spanned to check the bold label.
        val name = main.findViewById<TextView>(R.id.txt_emp_name).text as Spanned
        assertEquals("Name: \nAsha Rao", name.toString())
        // single() fails unless exactly one bold span exists, and that span must cover only the
        // label.
        val bold = name.getSpans(0, name.length, StyleSpan::class.java).single { it.style == Typeface.BOLD }
        assertEquals("Name:", name.substring(name.getSpanStart(bold), name.getSpanEnd(bold)))
        assertEquals("ID: \n1", text(main, R.id.txt_emp_id))
        assertEquals("Email Id:\nasha.rao@northwind.example", text(main, R.id.txt_email))
        assertEquals("Version: 3.7", text(main, R.id.txt_version))
        // The initials badge shows the first letters of first and last name.
        assertEquals("AR", text(main, R.id.txt_initial))
        assertEquals("Profile", text(main, R.id.toolbar_title))
    }

    @Test
    fun j11BackOnHomeTabAsksExit() {
        val main = loginAs("1", "asha123")
        tap(main, R.id.navigation_profile)
        // Back on a tab other than Home returns to the Home menu instead of asking.
        main.onBackPressed()
        settle()
        assertTrue(current(main) is EmpMenuFragment)
        // Back on Home asks before leaving.
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(shownText(dialog.window!!.decorView).contains("Are you sure to exit from app?"))
        // The negative button only dismisses; the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)
        // Asked again, the positive button finishes the activity.
        main.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(main.isFinishing)
    }
}
