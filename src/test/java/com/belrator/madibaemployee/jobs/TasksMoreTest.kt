/*
 * Robolectric tests that drive the task screens end to end: assigning and removing task employees,
 * commenting, the activity logs of a task and of an employee, attachments, the my-tasks search,
 * project filter and sort, and the notification list. Each test logs in through the TaskJobBase
 * helpers and walks from a main menu tile to a screen. It checks rows by their shown text after a
 * layout pass. Screens started from another are taken up with follow or enter, and a finished
 * child's result is handed back with returnResult so the parent reloads. Changes are checked with
 * waitUntil rather than at once, since lists fill only after their requests answer.
 */
package com.belrator.madibaemployee.jobs

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.ui.activity.view.AddDocumentActivity
import com.belrator.madibaemployee.ui.activity.view.AddEmpToProjActivity
import com.belrator.madibaemployee.ui.activity.view.EmpMenuBaseActivity
import com.belrator.madibaemployee.ui.activity.view.FragmentBaseActivity
import com.belrator.madibaemployee.ui.activity.view.MyEmpDetailsActivity
import com.belrator.madibaemployee.ui.activity.view.TaskDetailsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vincent.filepicker.activity.NormalFilePickActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J29-J33 and J9, with the empty-comment check and the sort order. */
class TasksMoreTest : TaskJobBase() {

    @Test
    fun j29AssignAnEmployeeAndRemoveOne() {
        // Logs in as employee 4 with the manager role and opens the task that the member tests
        // also use.
        val details = openTask(openProjectTasks("4", "dan123", true, "Field Service App"), "Login screen validation")
        // The employee list is looked up once, before the picker opens; the same view is read
        // again after the result returns, so its rows show the reloaded data.
        val employees = recycler(details.window.decorView)
        details.findViewById<View>(R.id.imageAddEmp).performClick()
        val picker = follow(details, AddEmpToProjActivity::class.java)
        val rv = recycler(picker.window.decorView)
        // The picker lists only employees not yet on the task: two remain, in the order asserted
        // next.
        waitUntil("employees not on the task") { texts(rv).isNotEmpty() }
        assertTrue(texts(rv).size == 2 && texts(rv)[0].contains("Ben Okafor") && texts(rv)[1].contains("Dan Silva"))
        // A query one letter off a name empties the list, so the filter needs the whole query
        // inside a name.
        type(picker.findViewById<EditText>(R.id.edt_search), "Silvia")
        assertEquals(0, texts(rv).size)
        type(picker.findViewById<EditText>(R.id.edt_search), "Silva")
        // The box is ticked on the filtered row; clearing the search then checks that the tick
        // survives the refilter, so only the second row is checked.
        row(rv, "Dan Silva").findViewById<CheckBox>(R.id.checkBox).isChecked = true
        type(picker.findViewById<EditText>(R.id.edt_search), "")
        assertEquals(listOf(false, true), rows(rv).map { it.findViewById<CheckBox>(R.id.checkBox).isChecked })
        picker.findViewById<View>(R.id.btnAdd).performClick()
        // The picker closes itself only after the assign request answers, so waiting on
        // isFinishing waits for that answer.
        waitUntil("assign answer") { picker.isFinishing }
        // Handing the result back resumes the details screen, and that resume is what reloads its
        // employees.
        returnResult(details, picker)
        waitUntil("Dan listed") { texts(employees).any { it.contains("Dan S") } }

        // Delete asks for confirmation first; after OK exactly one row, the newly added employee,
        // must remain.
        row(employees, "Asha R").findViewById<View>(R.id.imageDelete).performClick()
        assertEquals("Are you sure to delete this emp?", dialogMessage())
        dialogButton("OK")
        waitUntil("Asha removed") { texts(employees).size == 1 && texts(employees).none { it.contains("Asha") } }
    }

    @Test
    fun j30CommentOnATaskAndTheEmptyCommentCheck() {
        // Opens the task as employee 1, a plain member who is already on it.
        val details = asTaskMember()
        val send = details.findViewById<View>(R.id.imageSend)
        click(send)
        assertEquals("Please enter comment", latestToast())
        val box = details.findViewById<EditText>(R.id.editComment)
        type(box, "Empty password now shows an error.")
        click(send)
        // The box is cleared as soon as send is tapped, before the list updates, so it is read
        // without waiting.
        assertEquals("", box.text.toString())
        val comments = page(details, 0)
        // The task starts with one comment, so two rows means the new one arrived; it is listed
        // last.
        waitUntil("comment listed") { texts(comments).size == 2 }
        assertTrue(texts(comments)[1].contains("Asha Rao") && texts(comments)[1].contains("Empty password now shows an error."))
    }

    @Test
    fun j31ActivityLogOfATaskAndOfAnEmployee() {
        // Employee 2 as manager; the two-argument openProjectTasks overload is used so the main
        // screen stays at hand for the team walk below.
        val main = login("2", "ben123", true)
        val details = openTask(openProjectTasks(main, "Projects", "Field Service App"), "Login screen validation")
        // Tab 1 is the Activities page; its log lists the newest entry first and the creation
        // entry last.
        val log = texts(page(details, 1))
        assertTrue(log[0].contains("Status changed from Open to In Progress by Asha Rao"))
        assertTrue(log.last().contains("Task created by Ben Okafor"))

        // A change or a comment made on the details screen shows in its Activities tab.
        reloading(details) { pick(details, R.id.spFilter1, "Done") }
        // The bucket change becomes the first log entry, which again shows the newest-first order.
        waitUntil("bucket change logged") { texts(page(details, 1))[0].contains("Bucket changed from Doing to Done") }
        // Switches back to the Comments tab before sending; the log is then read again on tab 1.
        page(details, 0)
        type(details.findViewById(R.id.editComment), "Looks good.")
        details.findViewById<View>(R.id.imageSend).performClick()
        waitUntil("comment logged") { texts(page(details, 1))[0].contains("Comment added by Ben Okafor") }

        // The employee's own log: My Team, then that employee's menu, then its Activity entry.
        row(recycler(main.window.decorView), "My Team").findViewById<View>(R.id.constraintLayout).performClick()
        val team = follow(main, FragmentBaseActivity::class.java)
        waitUntil("team") { texts(recycler(team.window.decorView)).any { it.contains("Asha") } }
        row(recycler(team.window.decorView), "Asha").findViewById<View>(R.id.card_view).performClick()
        val menu = follow(team, MyEmpDetailsActivity::class.java)
        row(recycler(menu.window.decorView), "Activity").findViewById<View>(R.id.constraintLayout).performClick()
        val activity = follow(menu, EmpMenuBaseActivity::class.java)
        val rv = recycler(activity.window.decorView)
        waitUntil("employee log") { texts(rv).isNotEmpty() }
        assertEquals("Activities", text(activity, R.id.txt_head))
        // Only one entry shows for this employee, the status change they made, and not the
        // manager's later bucket change or comment.
        assertTrue(texts(rv).single().contains("Status changed from Open to In Progress by Asha Rao"))
    }

    @Test
    fun j32TaskAttachments() {
        val details = asTaskMember()
        // Puts a small PDF in the public Documents folder so the file picker has a known file to
        // list; mkdirs creates the folder in case it does not exist yet.
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "test-plan.pdf")
            .apply { parentFile!!.mkdirs() }.writeText("login checks")
        // Tab 2 is the attachments page; it is looked up again after the upload rather than
        // reused.
        var files = page(details, 2)
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.btnFloatingAdd).visibility)
        // Storage permission is granted before the tap so the add flow goes on to the picker.
        shadowOf(details.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        details.findViewById<View>(R.id.btnFloatingAdd).performClick()
        // enter rather than follow keeps the controller, which returnResult needs to pause and
        // resume the add screen when the picker's result comes back.
        val add = enter(details, AddDocumentActivity::class.java)
        // The add screen opens a choice dialog, and Document leads to the file picker.
        dialogButton("Document")
        val picker = follow(add, NormalFilePickActivity::class.java)
        val list = find(picker.window.decorView) { it is ListView } as ListView
        // The file is found by matching adapter items against its name, because its position in
        // the folder listing is not fixed.
        list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it) == "test-plan.pdf" }, 0)
        returnResult(add, picker)
        // The add screen finishes once the upload answers.
        waitUntil("upload answer") { add.isFinishing }
        returnResult(details, add)
        files = page(details, 2)
        waitUntil("attachment listed") { texts(files).any { it.contains("test-plan.pdf") } }
        assertTrue(texts(files).single().contains("Asha Rao"))

        row(files, "test-plan.pdf").findViewById<View>(R.id.clickView).performClick()
        // Tapping the row opens the file with ACTION_VIEW and the PDF type; reading the URL back
        // proves it serves the content written above.
        val open = shadowOf(details.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("application/pdf", open.type)
        assertTrue(open.dataString!!.endsWith(".pdf"))
        assertEquals("login checks", java.net.URL(open.dataString).readText())

        // One row button opens a popup with Download and Delete; it is tapped again for each item.
        row(files, "test-plan.pdf").findViewById<View>(R.id.imageDownload).performClick()
        tapPopupItem("Download")
        assertTrue(latestToast()!!.startsWith("Downloading"))
        row(files, "test-plan.pdf").findViewById<View>(R.id.imageDownload).performClick()
        tapPopupItem("Delete")
        // After the delete the page is looked up again and must be empty.
        waitUntil("attachment deleted") { texts(page(details, 2)).isEmpty() }
    }

    @Test
    fun j33MyTasksSearchAndFilterByProject() {
        // Employee 4 as manager again, this time through the Tasks tile to the employee's own
        // tasks.
        val main = login("4", "dan123", true)
        row(recycler(main.window.decorView), "Tasks").findViewById<View>(R.id.constraintLayout).performClick()
        val screen = follow(main, FragmentBaseActivity::class.java)
        val rv = recycler(screen.window.decorView)
        waitUntil("my tasks") { texts(rv).size == 2 }
        assertTrue(texts(rv)[0].contains("Invoice PDF export") && texts(rv)[1].contains("Crash on offline sync"))
        // An upper-case query still matches, so the search ignores case; the row also shows its
        // ticket #BP-3.
        type(screen.findViewById(R.id.edt_search), "INVOICE")
        assertTrue(texts(rv).single().contains("#BP-3"))
        type(screen.findViewById(R.id.edt_search), "")
        assertEquals(2, texts(rv).size)

        // The project filter opens a dialog of projects; choosing one keeps only that project's
        // tasks.
        screen.findViewById<View>(R.id.constraintFilter2).performClick()
        settle()
        dialogButton("Field Service App")
        assertTrue(texts(rv).single().contains("Crash on offline sync"))
        screen.findViewById<View>(R.id.constraintFilter2).performClick()
        settle()
        // The dialog's All entry has no button label to match, so it is found by id and tapped to
        // clear the filter.
        find(ShadowDialog.getLatestDialog().window!!.decorView) { it.id == R.id.viewTxtAll }!!.performClick()
        waitUntil("filter cleared") { texts(rv).size == 2 }

        row(rv, "Invoice PDF export").findViewById<View>(R.id.view).performClick()
        // Tapping a row starts the details screen with the task id as a string extra, here 3.
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(TaskDetailsActivity::class.java.name, started.component!!.className)
        assertEquals("3", started.getStringExtra("taskId"))

        // A rotation while the project filter is open: the recreated sheet closes.
        screen.findViewById<View>(R.id.constraintFilter2).performClick()
        // The sheet is given time to show before the rotation.
        settle()
        rotateClosesSheet(screen)
    }

    @Test
    fun myTasksSortByActualTimeBothWays() {
        // Employee 1 as a member, whose tile is My Tasks rather than Tasks.
        val main = login("1", "asha123", false)
        row(recycler(main.window.decorView), "My Tasks").findViewById<View>(R.id.constraintLayout).performClick()
        val screen = follow(main, FragmentBaseActivity::class.java)
        val rv = recycler(screen.window.decorView)
        waitUntil("my tasks") { texts(rv).size == 2 }
        val sort = screen.findViewById<View>(R.id.constraintFilter)
        click(sort)
        // The first tap sorts by actual time descending; snackbar also times it out, so the next
        // read gets the new one.
        assertEquals("Sorted by Descending", snackbar(screen))
        assertTrue(texts(rv)[0].contains("Login screen validation"))
        click(sort)
        assertEquals("Sorted by Ascending", snackbar(screen))
        // The second tap flips the order and puts the other task first.
        assertTrue(texts(rv)[0].contains("Crash on offline sync"))
    }

    @Test
    fun j9ConstantsAndNotificationsLoadedAndATapOpensTheTask() {
        val main = login("1", "asha123", false)
        val prefs = PreferenceHelper(main)
        // The constants loaded at login store both form flags as 1.
        assertEquals(1, prefs.getPreferencesInteger("self_appraisal_form_show"))
        assertEquals(1, prefs.getPreferencesInteger("peer_review_form_show"))
        // Choosing the bottom tab swaps in the notifications list, so the recycler is looked up
        // only after settling.
        main.findViewById<BottomNavigationView>(R.id.navigation_bottom).selectedItemId = R.id.navigation_notification
        settle()
        val rv = recycler(main.window.decorView)
        waitUntil("notifications") { texts(rv).size == 2 }
        // The first notification is for task 2, but the test taps the one for task 1.
        assertTrue(texts(rv)[0].startsWith("Task 2 assigned to you by Ben Okafor"))
        row(rv, "Task 1 assigned").findViewById<View>(R.id.main_layout).performClick()
        // The details screen may start only after a delay, so the test waits for it to be queued
        // before following it.
        waitUntil("task details opened") { shadowOf(main).peekNextStartedActivity() != null }
        val details = follow(main, TaskDetailsActivity::class.java)
        waitUntilDetailsShown(details)
        assertEquals("Login screen validation", text(details, R.id.txtTaskName))
    }
}
