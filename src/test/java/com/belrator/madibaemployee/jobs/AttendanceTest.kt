/*
 * Holds the helpers of the attendance tests and the employee's own attendance tests.
 * AttendanceBase sets the default time zone so the device reads near noon, records earlier events
 * by calling the server's endpoints directly, places the device through Robolectric's location
 * shadows, and drives pickers, alerts, lists and result handoffs the way a user would.
 * AttendanceTest logs employee 1 in, opens the Login/Logout tile and checks logging in and out,
 * their time rules, today's status and the past-logins report. The zone is set before each test
 * and put back after, and everything derived from now() reads that shifted zone.
 */
package com.belrator.madibaemployee.jobs

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.AppTest
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.ui.activity.view.FragmentBaseActivity
import com.belrator.madibaemployee.ui.activity.view.MainActivity
import com.belrator.madibaemployee.utils.MyLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.TimeZone

/** Helpers of the attendance tests (J34-J40). */
abstract class AttendanceBase : AppTest() {
    /**
     * Captured when the test object is built, before noonClock changes the default, so
     * restoreClock can put the original back.
     */
    private val zone = TimeZone.getDefault()

    /** The device's clock reads about noon, so the times a test picks around "now" stay within today. */
    @Before
    fun noonClock() {
        // Offsets the zone by 12 minus the UTC hour: at 07:xx UTC the offset is +5, at 20:xx UTC
        // it is -8, both giving a local hour of 12. Minutes are untouched, so the local time falls
        // between 12:00 and 12:59, and the offset stays between -11 and +12.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).hour)))
    }

    @After
    fun restoreClock() = TimeZone.setDefault(zone)

    /** What happened before the test through the backend (another device, HR): a GET on [path]. */
    fun backend(path: String, vararg q: Pair<String, String>) {
        // Each value is URL-encoded, so spaces in times and tasks survive; readText sends the GET
        // and drops the body, and an error status throws.
        URL(server.baseUrl() + path + "?" + q.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }).readText()
    }

    fun officeLogin(emp: String, at: String, tasks: String = "Standup") =
        backend("employee/setEmployeeLoginTimeApi.php", "emp_id" to emp, "login_date_time" to at, "to_do_task" to tasks)

    fun officeLogout(emp: String, at: String) =
        backend("employee/setEmployeeLogoutTimeApi.php", "emp_id" to emp, "logout_date_time" to at, "task_status" to "Done")

    /** Today at [hour]:[minute] as the backend stores it. */
    fun today(hour: Int, minute: Int = 0): String = SimpleDateFormat("yyyy-MM-dd").format(now().time) + " %02d:%02d:00".format(hour, minute)

    fun now(): Calendar = Calendar.getInstance()

    fun daysFromNow(days: Int): Calendar = now().apply { add(Calendar.DATE, days) }

    /**
     * The month is 1-based here and turned into Calendar's 0-based month; the time of day is kept
     * from now.
     */
    fun day(y: Int, m: Int, d: Int): Calendar = Calendar.getInstance().apply { set(y, m - 1, d) }

    fun format(pattern: String, c: Calendar = now()): String = SimpleDateFormat(pattern).format(c.time)

    /** Location allowed and switched on, the device at [lat], [lng]. */
    fun deviceAt(lat: Double, lng: Double) {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted and GPS switched on, so neither the permission
        // check nor the settings prompt stops the app.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The last known fix is stamped with the current time so it does not look stale.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
    }

    /** Taps Refresh, the location service the app starts runs as the system would, then Refresh again. */
    fun refreshLocation(activity: Activity): String {
        click(activity, R.id.txtRefresh)
        val app = RuntimeEnvironment.getApplication()
        // Robolectric records a started service but does not run it, so the service is built and
        // started here.
        val started = shadowOf(app).nextStartedService ?: throw AssertionError("no service started")
        assertEquals(MyLocation::class.java.name, started.component!!.className)
        // Runs MyLocation with the intent the app sent, as the system would.
        Robolectric.buildService(MyLocation::class.java, started).create().startCommand(0, 1)
        settle(100)
        // The details text between the two taps is returned; in J34 it still reads as searching,
        // and the place shows only after the second tap.
        val first = text(activity, R.id.txtLocationDetails)
        click(activity, R.id.txtRefresh)
        return first
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        settle(100)
    }

    fun layout(activity: Activity) {
        val root = activity.window.decorView
        // A RecyclerView adds its row views only after measure and layout; the tall 6000 px height
        // lets the short lists here bind all their rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 6000)
    }

    /** The shown rows of the list [id] in [activity]. */
    fun rows(activity: Activity, id: Int = R.id.recycler_view): List<View> {
        // Lays the screen out first so the list's children exist.
        layout(activity)
        val recycler = activity.findViewById<RecyclerView>(id)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /**
     * The first row whose shown text contains the label; none fails the test with the label named.
     */
    fun row(activity: Activity, label: String): View =
        rows(activity).firstOrNull { shownText(it).contains(label) } ?: throw AssertionError("no row $label")

    /** Taps the menu tile labelled [label] on the main screen. */
    fun tapTile(main: Activity, label: String) {
        row(main, label).findViewById<View>(R.id.constraintLayout).performClick()
        settle()
    }

    /** Switches the main screen to the role [name] through the switch-role dialog. */
    fun switchRole(main: MainActivity, name: String) {
        click(main, R.id.switchConstraints)
        val d = dialog()
        val rows = d.findViewById<android.view.ViewGroup>(R.id.layDynamicView)
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<Button>(R.id.btnSelect) }
            .first { it.text == name }.performClick()
        settle()
    }

    /** Hands the result [child] finished with back to [parent], as the system would. */
    fun returnResult(parent: Activity, child: Activity) {
        assertTrue(child.isFinishing)
        // Passes the child's launch intent with its result code and result intent to the parent,
        // which then handles the result as the app would.
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        settle(100)
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun dialogText(d: Dialog = dialog()): String = shownText(d.window!!.decorView)

    /** The message of the latest dialog; its OK pressed when [ok]. */
    fun message(ok: Boolean = true): String {
        val d = dialog()
        // Read before pressing OK, since pressing dismisses the dialog.
        val text = d.findViewById<TextView>(android.R.id.message).text.toString()
        if (ok) press(DialogInterface.BUTTON_POSITIVE, d)
        return text
    }

    /** Presses a button of the latest (AppCompat or framework) alert dialog. */
    fun press(which: Int = DialogInterface.BUTTON_POSITIVE, d: Dialog = dialog()) {
        // getButton is not on Dialog, so each of the two alert classes is cast to reach it.
        when (d) {
            is androidx.appcompat.app.AlertDialog -> d.getButton(which)
            is android.app.AlertDialog -> d.getButton(which)
            else -> throw AssertionError("not an alert dialog: $d")
        }.performClick()
        settle(100)
    }

    /** Sets the time in the open time picker and presses OK. */
    fun pickTime(hour: Int, minute: Int = 0) {
        // Fails with a class cast error if the latest dialog is not a time picker.
        val d = dialog() as TimePickerDialog
        d.updateTime(hour, minute)
        press(DialogInterface.BUTTON_POSITIVE, d)
    }

    /** Sets the date in the open date picker and presses OK. */
    fun pickDate(c: Calendar) {
        val d = dialog() as DatePickerDialog
        // Calendar's month is already 0-based, as updateDate takes it.
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        press(DialogInterface.BUTTON_POSITIVE, d)
    }

    /** Writes into the open to-do dialog and submits it. */
    fun writeTasks(text: String) {
        val d = dialog()
        d.findViewById<EditText>(R.id.edtTodoTask).setText(text)
        // The to-do dialog's Submit goes on to the next step, such as the time picker.
        d.findViewById<Button>(R.id.btnSubmit).performClick()
        settle(100)
    }

    fun snackbar(activity: Activity): String? = newestSnackbar(activity)

    fun visible(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE
}

/** J34-J37: the employee's own office login and logout, status and past logins. */
class AttendanceTest : AttendanceBase() {

    /** J34: location through Refresh, to-do tasks, login time, confirm. */
    @Test
    fun officeLoginWithLocationAndTasks() {
        // The device is placed before login so the location service has a fix to report.
        deviceAt(18.52, 73.85)
        val main = loginAs("1", "asha123")
        tapTile(main, "Login/Logout")
        // The first refresh returns the searching text; the second fills the place.
        assertEquals("Searching Current Address", refreshLocation(main))
        assertEquals("Pune", text(main, R.id.txtLocationName))
        assertEquals("Inside pune", text(main, R.id.txtLocationDetails))

        click(main, R.id.btnLoginOffice)
        writeTasks("Fix the login crash")
        val t = now()
        // The time picked is the device's current hour and minute, which the login accepts.
        pickTime(t.get(Calendar.HOUR_OF_DAY), t.get(Calendar.MINUTE))
        // message() reads the confirm text and presses OK, which sends the login.
        assertEquals("Please Confirm Login time: ${format("hh:mm a", t)}?", message())
        waitUntil("login saved") { snackbar(main) == "Login successfully" }
        waitUntil("status") { text(main, R.id.btnLoginOffice) == "Logout to office" }
        // After login the button turns into logout and the timings bar shows the login time.
        assertEquals("Login Time = " + format("hh:mm a, dd MMM yy", t), text(main, R.id.txtTimings))
    }

    /** Login: no location, a time before the last logout, a time to come, the backend's refusal. */
    @Test
    fun loginTimeChecks() {
        // Earlier today: login 09:00 and logout 11:00, so a new login must come after 11:00.
        officeLogin("1", today(9))
        officeLogout("1", today(11))
        val main = loginAs("1", "asha123")
        tapTile(main, "Login/Logout")
        click(main, R.id.btnLoginOffice)
        // Without a location the login is refused before any task or time is asked.
        assertEquals("Location not found Please click on refresh or check location permission and try again", message())

        deviceAt(18.52, 73.85)
        refreshLocation(main)
        click(main, R.id.btnLoginOffice)
        writeTasks("Reports")
        // 10:30 is before the 11:00 logout and is refused.
        pickTime(10, 30)
        assertEquals("Login time should be greater than last logout time", message())
        click(main, R.id.btnLoginOffice)
        writeTasks("Reports")
        // 15:00 is after the noon device clock, a time to come, and is refused.
        pickTime(15)
        assertEquals("Not Allowed please check date-time", message())

        // A login recorded through the HR endpoint at 11:10 with no logout, so the next login
        // passes the app's checks but the backend refuses it.
        backend("hr/setEmployeeLoginTimeApi.php", "emp_id" to "1", "login_date_time" to today(11, 10))
        click(main, R.id.btnLoginOffice)
        writeTasks("Reports")
        pickTime(11, 30)
        // Presses OK on the confirm; the refusal arrives later as a new dialog.
        message()
        waitUntil("refusal") { dialog().findViewById<TextView>(android.R.id.message)?.text?.startsWith("Failed") == true }
        assertEquals("Failed, Last logout time not found please logout first", message())
        // The refused login leaves the button on login.
        assertEquals("Login to office", text(main, R.id.btnLoginOffice))
    }

    /** J35: logout with the date, the time, task status and the total hours. */
    @Test
    fun officeLogoutWithTaskStatus() {
        // An open login at 09:00 with a task, which the logout dialog shows for its status.
        officeLogin("1", today(9), "Write the report")
        deviceAt(18.52, 73.85)
        val main = loginAs("1", "asha123")
        assertEquals("Login Time = 09:00 AM, ${format("dd MMM yy")}", text(main, R.id.txtTimings))
        tapTile(main, "Login/Logout")
        refreshLocation(main)
        assertEquals("Logout to office", text(main, R.id.btnLoginOffice))
        click(main, R.id.subDateConstraint)
        pickDate(now())
        assertEquals(format("dd MMMM yyyy"), text(main, R.id.txtDate))

        click(main, R.id.btnLoginOffice)
        assertEquals("Write the report", dialog().findViewById<EditText>(R.id.edtTodoTask).text.toString())
        writeTasks("Report written")
        val t = now()
        pickTime(t.get(Calendar.HOUR_OF_DAY), t.get(Calendar.MINUTE))
        // Hours since the 09:00 login at the current minute: at 12:40 this gives "03:40".
        val total = "%02d:%02d".format(t.get(Calendar.HOUR_OF_DAY) - 9, t.get(Calendar.MINUTE))
        assertEquals("Please Confirm Log out date time:\n${format("dd MMMM yyyy")} ${format("hh:mm a", t)}\nTotal hours:$total ?", message())
        waitUntil("logout saved") { snackbar(main) == "Logout successfully" }
        // After logout the main screen's status bar is hidden.
        waitUntil("bar hidden") { !visible(main, R.id.mView) }
    }

    /** Logout: a time before the login, a time to come, a day before the login day or after today. */
    @Test
    fun logoutTimeChecks() {
        officeLogin("1", today(9))
        deviceAt(18.52, 73.85)
        val main = loginAs("1", "asha123")
        tapTile(main, "Login/Logout")
        refreshLocation(main)
        // 08:30 is before the 09:00 login, 15:30 is after the noon clock; both are refused.
        for (hour in listOf(8, 15)) {
            click(main, R.id.btnLoginOffice)
            writeTasks("Done")
            pickTime(hour, 30)
            assertEquals("Not Allowed please check date-time", message())
        }
        // Yesterday is before the login day and tomorrow is after today; both dates are refused.
        for (days in listOf(-1, 1)) {
            click(main, R.id.subDateConstraint)
            pickDate(daysFromNow(days))
            assertEquals("This date is not allowed please select different date", message())
        }
        // The refused dates leave today picked and the status bar shown.
        assertEquals(format("dd MMMM yyyy"), text(main, R.id.txtDate))
        assertTrue(visible(main, R.id.mView))
    }

    /** J36: the main screen's bar and the login screen's texts after today's login and logout. */
    @Test
    fun todaysLoginStatus() {
        officeLogin("1", today(9))
        officeLogout("1", today(11, 30))
        val main = loginAs("1", "asha123")
        // With today's login already closed by a logout, the status bar is hidden.
        assertTrue(!visible(main, R.id.mView))
        tapTile(main, "Login/Logout")
        val day = format("dd MMM yy")
        assertEquals("Last Login-Time\n09:00 AM, $day", text(main, R.id.txtLoginTimeShow))
        assertEquals("Last Logout-Time\n11:30 AM, $day", text(main, R.id.txtLogoutTimeShow))
        // The last shift is closed, so the button offers a new login.
        assertEquals("Login to office", text(main, R.id.btnLoginOffice))
        assertEquals(format("dd MMMM yyyy"), text(main, R.id.txtDate))
    }

    /** J37: own past logins between two picked dates, with their tasks. */
    @Test
    fun pastLoginsByDateRange() {
        val main = loginAs("1", "asha123")
        tapTile(main, "Past Log In/Out")
        val past = follow(main, FragmentBaseActivity::class.java)
        // The report opens on a range ending today and finds nothing.
        waitUntil("first report") { snackbar(past) == "No Data Found" }
        // The from date starts five days before today.
        assertEquals(format("yyyy-MM-dd", daysFromNow(-5)), text(past, R.id.txtFromDate))
        assertEquals("No records found", text(past, R.id.txtLabel))

        click(past, R.id.txtToDate)
        // A to date in the future is refused.
        pickDate(daysFromNow(1))
        assertEquals("Please select different date", message())
        click(past, R.id.txtToDate)
        // A past to date is taken but then replaced by today, so the range ends today.
        pickDate(day(2025, 6, 2))
        click(past, R.id.txtToDate)
        pickDate(now())
        assertEquals(format("yyyy-MM-dd"), text(past, R.id.txtToDate))
        click(past, R.id.txtFromDate)
        // Moving the from date back widens the range to take in the seeded records, two rows.
        pickDate(day(2025, 6, 1))
        waitUntil("rows") { rows(past).size == 2 }
        assertEquals("2025-06-01", text(past, R.id.txtFromDate))
        assertTrue(!visible(past, R.id.txtLabel))
        val first = rows(past)[0]
        assertEquals("03 Jun 25, 09:00 AM", first.findViewById<TextView>(R.id.txtLoginTime).text)
        assertEquals("03 Jun 25, 05:30 PM", first.findViewById<TextView>(R.id.txtLogOutTime).text)
        // 09:00 AM to 05:30 PM gives 08:30 hrs.
        assertEquals("08:30 hrs", first.findViewById<TextView>(R.id.txtTotalHrs).text)
        // Tapping a row shows its login and logout tasks in one dialog, each under its heading.
        first.findViewById<View>(R.id.mConstraints).performClick()
        settle(100)
        assertEquals("Login Tasks:\n\nOffline sync crash\n\nLogout Tasks:\n\nReproduced",
            dialog().findViewById<EditText>(R.id.edtTodoTask).text.toString())
    }
}
