/*
 * Covers the HR side of attendance: the report of every employee's logins, editing one record, and
 * adding a login and logout for someone else. Each test logs in as employee 3, switches to the HR
 * role and opens a menu tile, which starts FragmentBaseActivity holding the screen. The filter and
 * employee search are separate activities, so their results are handed back with returnResult
 * before the report or form reacts. Dates and times are set through the real picker dialogs, and
 * each alert's message is read and its OK pressed with message(), so the order of calls follows
 * the order in which the dialogs appear.
 */
package com.belrator.madibaemployee.jobs

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.ui.activity.view.FragmentBaseActivity
import com.belrator.madibaemployee.ui.activity.view.SearchEmpActivity
import com.belrator.madibaemployee.ui.activity.view.SearchFilterActivity
import com.belrator.madibaemployee.ui.fragment.view.EmpsLoginOutFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone

/** J38-J40: HR's reports of everyone's logins, edits of a record, and added logins. */
class AttendanceHrTest : AttendanceBase() {

    /**
     * Every HR screen is reached the same way: log in as employee 3, switch to HR, tap the tile
     * and follow the started activity.
     */
    private fun hrScreen(tile: String): FragmentBaseActivity {
        val main = loginAs("3", "chloe123")
        switchRole(main, "HR")
        tapTile(main, tile)
        return follow(main, FragmentBaseActivity::class.java)
    }

    /** J38: the day's records, then a date range and employees picked in the filter; the export link. */
    @Test
    fun everyonesLoginsByDateAndEmployees() {
        val report = hrScreen("Employees\nLogin/Logout")
        // With no filter set, today's report is empty and says so in a snackbar.
        waitUntil("today's report") { snackbar(report) == "No Data Found" }
        click(report, R.id.fabButton)
        val filter = follow(report, SearchFilterActivity::class.java)
        // The filter list loads from the server, so it is polled until all five employees are
        // shown.
        waitUntil("employees") { rows(filter).size == 5 }
        filter.findViewById<EditText>(R.id.edt_search).setText("Dan")
        // Typing in the search box filters the list at once, down to one row.
        assertEquals(1, rows(filter).size)
        click(filter, R.id.txtFromDate)
        pickDate(day(2025, 6, 1))
        click(filter, R.id.txtToDate)
        pickDate(day(2025, 6, 5))
        row(filter, "Dan Silva").findViewById<CheckBox>(R.id.checkbox).performClick()
        click(filter, R.id.btnApply)
        // The filter finishes with its choices as a result, which the report only sees once it is
        // handed back.
        returnResult(report, filter)

        waitUntil("filtered rows") { rows(report).size == 1 }
        val dan = rows(report)[0]
        assertEquals("Dan Silva", dan.findViewById<TextView>(R.id.txtName).text)
        assertEquals("02 Jun 25, 09:00 PM", dan.findViewById<TextView>(R.id.txtLoginTime).text)
        assertEquals("03 Jun 25, 05:00 AM", dan.findViewById<TextView>(R.id.txtLogOutTime).text)
        // A night shift: login at 09:00 PM and logout at 05:00 AM the next day give 08:00 hrs, so
        // the total runs across midnight.
        assertEquals("08:00 hrs", dan.findViewById<TextView>(R.id.txtTotalHrs).text)

        click(report, R.id.imageDownload)
        // The download asks first; message() presses OK, which then starts the browser intent
        // checked below.
        assertEquals("Are you sure to download this?", message())
        val export = shadowOf(report).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, export.action)
        // The export link carries the picked date range and the picked employee's id as query
        // parameters.
        assertTrue(export.dataString!!.endsWith("exportLoginLogoutDetailsApi.php?from_date=2025-06-01&to_date=2025-06-05&emp_id=4"))
    }

    /** J39: HR sets a new logout time on one record of a picked day. */
    @Test
    fun hrEditsOneRecord() {
        val report = hrScreen("Employees\nLogin/Logout")
        // Picking a day on the report loads that day's records.
        click(report, R.id.subDateConstraint)
        pickDate(day(2025, 6, 3))
        assertEquals("03 June 2025", text(report, R.id.txtDate))
        waitUntil("day's rows") { rows(report).size == 1 }
        // Tapping a row opens the edit dialog filled from that record.
        rows(report)[0].findViewById<View>(R.id.mConstraints).performClick()
        settle(100)
        val edit = dialog()
        assertEquals("Asha Rao (1)", edit.findViewById<EditText>(R.id.txtSelectEmp).text.toString())
        assertEquals("2025-06-03 09:00:00", edit.findViewById<EditText>(R.id.editLoginTime).text.toString())

        edit.findViewById<View>(R.id.viewLogoutTime).performClick()
        settle(100)
        // A logout the next day at 15:15 against a 09:00 login gives 30:15, so total hours are
        // counted past 24 and not wrapped.
        pickDate(day(2025, 6, 4))
        pickTime(15, 15)
        assertEquals("30:15", edit.findViewById<EditText>(R.id.txtTotalHours).text.toString())
        edit.findViewById<View>(R.id.viewLogoutTime).performClick()
        settle(100)
        pickDate(day(2025, 6, 3))
        // Same day at 18:15 instead: 18:15 minus 09:00 is 09:15.
        pickTime(18, 15)
        assertEquals("2025-06-03 18:15:00", edit.findViewById<EditText>(R.id.editLogoutTime).text.toString())
        assertEquals("09:15", edit.findViewById<EditText>(R.id.txtTotalHours).text.toString())
        edit.findViewById<View>(R.id.btnSubmit).performClick()
        settle(100)
        // Submit asks to confirm with the times; message() presses OK, which sends the change.
        assertEquals("Please confirm details\nLogin Time: 2025-06-03 09:00:00\nLogout Time: 2025-06-03 18:15:00\nTotal hours: 09:15", message())
        waitUntil("saved") { snackbar(report) == "Successfully submitted" }
        // The row is updated after the server answers, so it is polled for.
        waitUntil("row updated") { rows(report)[0].findViewById<TextView>(R.id.txtLogOutTime).text == "03 Jun 25, 06:15 PM" }
        assertEquals("09:15 hrs", rows(report)[0].findViewById<TextView>(R.id.txtTotalHrs).text)
        assertTrue(!edit.isShowing)
    }

    /** The day [days] from today as the add form counts days: in India time, as its calendars do. */
    private fun indiaDay(days: Int) = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata")).apply { add(Calendar.DATE, days) }

    /** Picks [hour]:[minute] on [indiaDay] ([days]) for the login or logout field [view]. */
    private fun pickDateTime(screen: FragmentBaseActivity, view: Int, days: Int, hour: Int, minute: Int = 0) {
        click(screen, view)
        pickDate(indiaDay(days))
        pickTime(hour, minute)
    }

    private fun pickEmployee(screen: FragmentBaseActivity, name: String) {
        click(screen, R.id.viewTxtSelectEmp)
        val search = follow(screen, SearchEmpActivity::class.java)
        waitUntil("employees") { rows(search).isNotEmpty() }
        // Tapping an employee's card picks it and finishes the search activity.
        row(search, name).findViewById<View>(R.id.card_view).performClick()
        returnResult(screen, search)
    }

    private fun writeTask(screen: FragmentBaseActivity, view: Int, text: String) {
        click(screen, view)
        writeTasks(text)
    }

    /** J40: HR picks the employee, the login and logout times and tasks, and submits both. */
    @Test
    fun hrAddsLoginAndLogout() {
        val screen = hrScreen("Add Employee\nLogin/Logout")
        // Opening the add form asks for location permission with request code 999.
        assertEquals(999, shadowOf(screen).lastRequestedPermission.requestCode)
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.frame_container) as EmpsLoginOutFragment
        val asked = ArrayList<String>()
        // The form's location client is replaced by a proxy that records each method name called
        // and answers every call with a completed task holding null.
        fragment.fusedLocationProviderClient = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
            asked.add(method.name); Tasks.forResult(null)
        } as FusedLocationProviderClient
        deviceAt(18.52, 73.85)
        // Granting the permission is what starts location updates, shown by the recorded method
        // name.
        screen.onRequestPermissionsResult(999, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(asked.contains("requestLocationUpdates"))

        pickEmployee(screen, "Asha Rao")
        assertEquals("Asha Rao (1)", text(screen, R.id.txtSelectEmp))
        pickDateTime(screen, R.id.viewLoginTime, -3, 9)
        // Three days ago, 09:00 to 17:30.
        pickDateTime(screen, R.id.viewLogoutTime, -3, 17, 30)
        assertTrue(text(screen, R.id.editLoginTime).startsWith("09:00 AM, "))
        assertTrue(text(screen, R.id.editLogoutTime).startsWith("05:30 PM, "))
        writeTask(screen, R.id.viewLoginTask, "Client visit")
        writeTask(screen, R.id.viewLogoutTask, "Visit report")
        assertEquals("Client visit", text(screen, R.id.txtLoginTask))

        click(screen, R.id.btnSubmit)
        // 09:00 to 17:30 gives the 08:30 total in the confirm message.
        assertTrue(message().endsWith("\nTotal hours:08:30"))
        waitUntil("saved") { snackbar(screen) == "Successfully submitted" }
        // The screen finishes a short while after saving, so the main looper is run on by 600 ms
        // before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(screen.isFinishing)
    }

    /** The add form's checks, in the order a user meets them, and the backend's refusal. */
    @Test
    fun hrAddFormChecks() {
        // Gives employee 1 an 08:00 login today with no logout, which the backend refuses at the
        // end.
        officeLogin("1", today(8))
        val screen = hrScreen("Add Employee\nLogin/Logout")
        // Submitting empty names the first missing field: the employee.
        click(screen, R.id.btnSubmit)
        assertEquals("Please select employee", message())
        // The logout picker is refused until a login time exists.
        click(screen, R.id.viewLogoutTime)
        assertEquals("Please select login time first", message())
        pickEmployee(screen, "Asha Rao")
        click(screen, R.id.btnSubmit)
        assertEquals("Please select login datetime", message())

        click(screen, R.id.viewLoginTime)
        // Tomorrow in India time is refused at the date step, before any time is asked.
        pickDate(indiaDay(1))
        assertEquals("Please select different date", message())
        // 15:00 today lies after the noon clock set in AttendanceBase, so it is refused as a time
        // to come.
        pickDateTime(screen, R.id.viewLoginTime, 0, 15)
        assertEquals("Not allowed, please select different date time", message())
        pickDateTime(screen, R.id.viewLoginTime, 0, 10)
        click(screen, R.id.btnSubmit)
        assertEquals("Please select logout datetime", message())
        // A logout at 09:30 is before the 10:00 login and is refused.
        pickDateTime(screen, R.id.viewLogoutTime, 0, 9, 30)
        assertEquals("Logout datetime should be greater than Login datetime", message())
        pickDateTime(screen, R.id.viewLogoutTime, 0, 11)
        click(screen, R.id.btnSubmit)
        assertEquals("Please enter login task", message())
        writeTask(screen, R.id.viewLoginTask, "Audit")
        click(screen, R.id.btnSubmit)
        assertEquals("Please enter logout task", message())
        writeTask(screen, R.id.viewLogoutTask, "Audit done")

        click(screen, R.id.btnSubmit)
        // Presses OK on the confirm dialog; the server's refusal arrives later as a new dialog,
        // found by its opening word.
        message()
        waitUntil("refusal") { dialog().findViewById<TextView>(android.R.id.message)?.text?.startsWith("Employee") == true }
        // The backend refuses because the 08:00 login from the start of this test has no logout.
        assertEquals("Employee last logout time not found please add logout time first", message())
    }
}
