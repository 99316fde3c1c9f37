/*
 * TaskJobBase gathers the Robolectric helpers shared by the task tests, and TasksTest uses them
 * for the task list, archive, add, edit, details and status tests. The helpers read a list by
 * forcing a layout tall enough for every row, match rows by their shown text, find dialog buttons
 * by label and pick spinner items by value. Activities reached with enter keep their
 * ActivityController in kept, so returnResult can pause and resume the parent around a result as
 * the system would. closeKept destroys them newest first after each test. Screens that reload
 * after a change are awaited by watching both spinners get new adapters.
 */
package com.belrator.madibaemployee.jobs

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.belrator.madibaemployee.AppTest
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.ui.activity.view.AddTaskActivity
import com.belrator.madibaemployee.ui.activity.view.FragmentBaseActivity
import com.belrator.madibaemployee.ui.activity.view.MainActivity
import com.belrator.madibaemployee.ui.activity.view.TaskDetailsActivity
import com.belrator.madibaemployee.ui.activity.view.TaskListActivity
import com.belrator.madibaemployee.ui.fragment.view.TaskActivityFragment
import com.belrator.madibaemployee.ui.fragment.view.TaskAttachmentFragment
import com.belrator.madibaemployee.ui.fragment.view.TaskCommentFragment
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Helpers of the task job tests: lists, rows, dialogs, spinners, swipes and results. */
abstract class TaskJobBase : AppTest() {

    /** As on a device, a spinner tells its listener of a selection at layout, with the row view
     *  (Robolectric's default calls it at once with no view). */
    @Before
    fun realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @After
    fun defaultSpinnerSelection() {
        // Cleared after each test so the default spinner behaviour holds outside these tests.
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    /** A layout pass over the whole screen, as the next frame would do. */
    fun layout(a: Activity) {
        // Measures at an exact 1080 by 1920 and lays out at that size, so views that bind or
        // report a selection only at layout do so now.
        val root = a.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /** The rows a list shows, after a layout pass tall enough for all of them. */
    fun rows(rv: RecyclerView): List<View> {
        // A 6000-pixel height lets the RecyclerView bind a holder for every position in these
        // lists; a shorter height would leave off-screen positions without one.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 6000)
        // Positions with no holder are dropped, so a list taller than 6000 pixels returns fewer
        // rows than itemCount; a null adapter gives an empty list.
        return (0 until (rv.adapter?.itemCount ?: 0)).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /**
     * Each call lays the list out again through rows, so it reflects the adapter's latest data.
     */
    fun texts(rv: RecyclerView): List<String> = rows(rv).map { shownText(it) }

    /**
     * The first row containing text wins, so text must be unique among rows; no match throws
     * NoSuchElementException.
     */
    fun row(rv: RecyclerView, text: String): View = rows(rv).first { shownText(it).contains(text) }

    /**
     * Most screens here use recycler_view as their list id; pass id for any other list.
     */
    fun recycler(root: View, id: Int = R.id.recycler_view): RecyclerView = root.findViewById(id)

    fun type(edit: TextView, text: String) {
        // Setting the text fires the text watchers; idling the main looper then runs any filtering
        // they posted before the caller reads the list.
        edit.text = text
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    fun dialogButton(text: String) {
        val d = ShadowDialog.getLatestDialog()
        // For an AlertDialog only the positive and negative buttons are matched by label; no match
        // throws. Any other dialog is searched for a TextView with exactly that text, which covers
        // list dialogs built from custom rows.
        if (d is AlertDialog) {
            listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE)
                .map { d.getButton(it) }.first { it?.text == text }.performClick()
        } else {
            find(d.window!!.decorView) { it is TextView && it.text.toString() == text }!!.performClick()
        }
        settle(50)
    }

    /**
     * Works only when the latest dialog is an AlertDialog with a message view; otherwise the cast
     * or the !! throws.
     */
    fun dialogMessage(): String =
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * Depth-first and parent before children; returns the first view that passes test, or null.
     */
    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The text of the snackbar shown last, which then times out. */
    fun snackbar(a: Activity): String? = newestSnackbar(a).also { timeOutSnackbar() }

    fun click(v: View) {
        v.performClick()
        settle(50)
    }

    /**
     * Null when the layout shows no error, which the tests use to show that a field passed.
     */
    fun inputError(a: Activity, id: Int): String? = a.findViewById<TextInputLayout>(id).error?.toString()

    /** Picks [name] in the list dialog that the button [buttonId] opens. */
    fun choose(a: Activity, buttonId: Int, name: String) {
        // Relies on the dialog this button opens being the latest one.
        a.findViewById<View>(buttonId).performClick()
        dialogButton(name)
    }

    /** Sets the date in the date picker that [field] opens and confirms it. */
    fun pickDate(field: View, year: Int, month: Int, day: Int) {
        field.performClick()
        // month is zero-based as in DatePickerDialog, so 2028, 5, 15 shows as Jun-15-2028.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(50)
    }

    /** Runs [change] and waits for the details to reload (new spinner lists), then lays them out. */
    fun reloading(d: TaskDetailsActivity, change: () -> Unit) {
        // Keeps both spinners' adapters. A reload sets new adapter objects, so the wait ends only
        // when neither old adapter is still in place.
        val before = listOf(R.id.spFilter1, R.id.spFilter2).map { d.findViewById<Spinner>(it).adapter }
        change()
        waitUntil("details reloaded") {
            listOf(R.id.spFilter1, R.id.spFilter2).map { d.findViewById<Spinner>(it).adapter }.none { it in before }
        }
        // Lays the screen out again so the new spinners report their selections, which with real
        // spinner selection happens at layout.
        layout(d)
        settle(100)
    }

    /** Shows the details' tab [index] (0 comments, 1 activities, 2 attachments) and returns its list. */
    fun page(d: TaskDetailsActivity, index: Int): RecyclerView {
        // Setting the pager's item creates that tab's fragment if it has none yet.
        d.findViewById<ViewPager>(R.id.htab_viewpager).currentItem = index
        settle(100)
        val cls = listOf(TaskCommentFragment::class.java, TaskActivityFragment::class.java, TaskAttachmentFragment::class.java)[index]
        // The pager can hold fragments of several tabs, so the tab's class and a non-null view
        // pick the right one.
        return recycler(d.supportFragmentManager.fragments.first { cls.isInstance(it) && it.view != null }.requireView())
    }

    /**
     * Insertion order is kept so closeKept can tear the screens down newest first.
     */
    private val kept = LinkedHashMap<Activity, ActivityController<*>>()

    @After
    fun closeKept() {
        // Each kept screen is paused, stopped and destroyed, last entered first; a failure on one
        // is ignored so the rest still close.
        kept.values.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** Like follow, keeping the controller so that the screen can be paused and resumed. */
    fun <T : Activity> enter(from: Activity, cls: Class<T>): T {
        // Takes the next intent started by from and fails if there is none or if it targets
        // another class.
        val started = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started")
        assertEquals(cls.name, started.component?.className)
        // Builds the activity from that very intent, so its extras arrive, and setup takes it
        // through create, start and resume.
        val c = Robolectric.buildActivity(cls, started)
        return c.setup().get().also { kept[it] = c }
    }

    /** Hands [child]'s result back to [parent], which resumes, as the system does when the child finishes. */
    fun returnResult(parent: Activity, child: Activity) {
        // The child must already have finished, so its result code and result intent are set.
        assertTrue(child.isFinishing)
        // Only parents reached with enter have a controller; for others the result is delivered
        // without the pause and resume around it.
        kept[parent]?.pause()
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        kept[parent]?.resume()
        settle(50)
    }

    /** Logs in, as a manager through the switch-role dialog when [manager]. */
    fun login(empId: String, password: String, manager: Boolean): MainActivity {
        val main = loginAs(empId, password)
        if (manager) {
            // Manager mode is reached through the switch-role dialog on the main screen.
            main.findViewById<View>(R.id.switchConstraints).performClick()
            dialogButton("Manager")
            settle()
        }
        return main
    }

    /** Logs in and opens the task list of [project] from the menu's projects tile. */
    fun openProjectTasks(empId: String, password: String, manager: Boolean, project: String) =
        openProjectTasks(login(empId, password, manager), if (manager) "Projects" else "My Projects", project)

    /**
     * The tile name depends on the role: the overload above passes Projects for managers and My
     * Projects for members.
     */
    fun openProjectTasks(main: MainActivity, tile: String, project: String): TaskListActivity {
        row(recycler(main.window.decorView), tile).findViewById<View>(R.id.constraintLayout).performClick()
        val projects = follow(main, FragmentBaseActivity::class.java)
        val rv = recycler(projects.window.decorView)
        // The project list loads asynchronously, so it is awaited before the project row is
        // tapped.
        waitUntil("project list") { texts(rv).any { it.contains(project) } }
        row(rv, project).findViewById<View>(R.id.constraintLayout).performClick()
        // Entered rather than followed, so returnResult can later resume the list and make it
        // reload.
        val list = enter(projects, TaskListActivity::class.java)
        waitUntil("task list") { rows(recycler(list.window.decorView)).isNotEmpty() }
        return list
    }

    /** Taps the task titled [title] and waits for its details, employees and spinners. */
    fun openTask(from: Activity, title: String): TaskDetailsActivity {
        // The row's view child is the area that opens the details.
        row(recycler(from.window.decorView), title).findViewById<View>(R.id.view).performClick()
        return enter(from, TaskDetailsActivity::class.java).also { waitUntilDetailsShown(it) }
    }

    fun waitUntilDetailsShown(d: TaskDetailsActivity) {
        waitUntil("task details") {
            // Details count as shown only when the title is set, the employee list has rows and
            // both spinners have adapters.
            text(d, R.id.txtTaskName).isNotEmpty() && rows(recycler(d.window.decorView)).isNotEmpty() &&
                d.findViewById<Spinner>(R.id.spFilter1).adapter != null &&
                d.findViewById<Spinner>(R.id.spFilter2).adapter != null
        }
        layout(d)
        settle(100)
    }

    /**
     * Employee 1 as a member, on the task that most tests use.
     */
    fun asTaskMember() = openTask(openProjectTasks("1", "asha123", false, "Field Service App"), "Login screen validation")

    /** Picks [name] in the spinner as a user does: the selection shows at the next layout. */
    fun pick(d: Activity, spinnerId: Int, name: String) {
        val sp = d.findViewById<Spinner>(spinnerId)
        // Selects the position whose adapter item equals name; no match throws.
        sp.setSelection((0 until sp.adapter.count).first { sp.adapter.getItem(it) == name })
        // With real spinner selection on, the listener fires only at this layout.
        layout(d)
    }

    /** Taps [item] in the popup list shown last (a popup menu or a dropdown). */
    fun tapPopupItem(item: String) {
        // Popups live in their own windows outside the activity's view tree, so the list of window
        // roots is read from WindowManagerGlobal by reflection.
        val wmg = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val roots = wmg.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(wmg) as List<*>
        // Roots are searched newest first, so the popup shown last is found before any older list.
        val list = roots.filterIsInstance<View>().reversed().firstNotNullOf { r -> find(r) { it is ListView } as ListView? }
        // Items are compared by toString because a popup adapter may hold objects other than
        // strings.
        list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }, 0)
        settle(50)
    }
}

/** J23-J28 and J30, with the add-task and comment checks. */
class TasksTest : TaskJobBase() {

    @Test
    fun j23ListProjectTasksSearchAndOpenOne() {
        // Employee 2 as manager; the project opens with two tasks.
        val list = openProjectTasks("2", "ben123", true, "Field Service App")
        val rv = recycler(list.window.decorView)
        assertEquals("Field Service App", text(list, R.id.txtProjectName))
        // #FSA-2 is listed above #FSA-1, and rows show the assignee's name.
        assertTrue(texts(rv)[0].contains("#FSA-2") && texts(rv)[0].contains("Crash on offline sync"))
        assertTrue(texts(rv)[1].contains("Login screen validation") && texts(rv)[1].contains("Asha Rao"))

        val search = list.findViewById<EditText>(R.id.edt_search)
        // The search ignores case and also matches ticket numbers, so fsa-1 finds #FSA-1.
        type(search, "CRASH")
        assertEquals(1, texts(rv).size)
        assertTrue(texts(rv)[0].contains("Crash on offline sync"))
        type(search, "fsa-1")
        assertTrue(texts(rv).single().contains("Login screen validation"))
        type(search, "")
        assertEquals(2, texts(rv).size)

        val details = openTask(list, "Login screen validation")
        assertEquals("#FSA-1", text(details, R.id.txtTicketNum))
        assertEquals("Login screen validation", text(details, R.id.txtTaskName))
    }

    @Test
    fun j24ArchiveTheSwipedTaskOfAFilteredList() {
        val list = openProjectTasks("2", "ben123", true, "Field Service App")
        val rv = recycler(list.window.decorView)
        type(list.findViewById(R.id.edt_search), "login")
        // The swiped row is the filtered list's only row, so the archive must hit the searched
        // task and not position 0 of the full list.
        swipeLeft(rv, rows(rv)[0])
        tapRowEnd(rv, rows(rv)[0])
        assertEquals("Are you sure to archive this task?", dialogMessage())
        dialogButton("Yes")
        // After the reload only the other task remains; singleOrNull keeps polling while the list
        // is empty or still has both.
        waitUntil("list reloaded without the archived task") { texts(rv).singleOrNull()?.contains("Crash on offline sync") == true }
    }

    @Test
    fun j25AddTask() {
        val list = openProjectTasks("2", "ben123", true, "Field Service App")
        // The add button opens the add screen in add mode, labelled Add Task.
        list.findViewById<View>(R.id.fab).performClick()
        val add = follow(list, AddTaskActivity::class.java)
        settle()
        assertEquals("Add Task", text(add, R.id.btnAdd))
        type(add.findViewById(R.id.editTaskName), "Offline map tiles")
        type(add.findViewById(R.id.editEstimatedTime), "6")
        type(add.findViewById(R.id.editHrs), "2")
        // Month 5 is June, since the month is zero-based.
        pickDate(add.findViewById(R.id.editDueDate), 2028, 5, 15)
        assertEquals("Jun-15-2028", text(add, R.id.editDueDate))
        choose(add, R.id.btn1, "Urgent")
        assertEquals("Urgent", text(add, R.id.btn1))
        type(add.findViewById(R.id.edt_des), "Cache map tiles for visits without network.")
        add.findViewById<View>(R.id.btnAdd).performClick()
        assertEquals("Are you sure to submit this?", dialogMessage())
        dialogButton("Yes")
        waitUntil("add answer") { add.isFinishing }
        // Once the add screen finishes, its result reaches the list, which shows the toast and
        // reloads.
        returnResult(list, add)
        assertEquals("Task added successfully", latestToast())
        val rv = recycler(list.window.decorView)
        waitUntil("new task listed") { texts(rv).size == 3 }
        // The new task gets the next ticket number, #FSA-4, and is listed first as Open under the
        // logged-in manager's name.
        assertTrue(texts(rv)[0].contains("#FSA-4") && texts(rv)[0].contains("Offline map tiles"))
        assertTrue(texts(rv)[0].contains("Ben Okafor") && texts(rv)[0].contains("Open"))
    }

    @Test
    fun addTaskChecksEachFieldInTurn() {
        val list = openProjectTasks("2", "ben123", true, "Field Service App")
        list.findViewById<View>(R.id.fab).performClick()
        val add = follow(list, AddTaskActivity::class.java)
        settle()
        val submit = add.findViewById<View>(R.id.btnAdd)
        // Each submit reports only the first missing field in form order; filling it clears that
        // error and moves the error to the next field.
        click(submit)
        assertEquals("Enter Task Name", inputError(add, R.id.input_task_name))
        type(add.findViewById(R.id.editTaskName), "Offline map tiles")
        click(submit)
        assertEquals(null, inputError(add, R.id.input_task_name))
        assertEquals("Enter Estimated Time", inputError(add, R.id.input_estimated_time))
        type(add.findViewById(R.id.editEstimatedTime), "6")
        click(submit)
        assertEquals("Enter Hrs", inputError(add, R.id.input_hrs))
        type(add.findViewById(R.id.editHrs), "2")
        click(submit)
        assertEquals("Enter Due Date", inputError(add, R.id.input_due_date))
        pickDate(add.findViewById(R.id.editDueDate), 2028, 5, 15)
        click(submit)
        assertEquals(null, inputError(add, R.id.input_due_date))
        // Priority and description are not text layouts, so their errors come as snackbars.
        assertEquals("Select Task Priority", snackbar(add))
        choose(add, R.id.btn1, "Low")
        click(submit)
        assertEquals("Enter Description", snackbar(add))
        type(add.findViewById(R.id.edt_des), "Cache map tiles.")
        click(submit)
        assertEquals("Are you sure to submit this?", dialogMessage())
        // No leaves the add screen open.
        dialogButton("No")
        assertFalse(add.isFinishing)

        // With the backend gone the priority and type requests fail: their pickers open empty.
        server.stop()
        list.findViewById<View>(R.id.fab).performClick()
        val offline = follow(list, AddTaskActivity::class.java)
        // Both failed requests end in the No data found toast.
        waitUntil("failed requests") { latestToast() == "No data found" }
        for (picker in listOf(R.id.btn1, R.id.btn2)) {
            offline.findViewById<View>(picker).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            // customView is the container the picker fills with rows, so zero children means an
            // empty picker.
            assertEquals(0, dialog.findViewById<LinearLayout>(R.id.customView).childCount)
            dialog.dismiss()
        }
    }

    @Test
    fun j26EditTask() {
        // The member sees the edit item in the toolbar; performing it starts the same add screen
        // in update mode.
        val details = asTaskMember()
        val toolbar = details.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar2)
        assertTrue(toolbar.menu.findItem(R.id.action_txt_edit).isVisible)
        toolbar.menu.performIdentifierAction(R.id.action_txt_edit, 0)
        val edit = follow(details, AddTaskActivity::class.java)
        settle()
        // Update mode fills every field from the task, the due date in the Mon-dd-yyyy form.
        assertEquals("Update Task", text(edit, R.id.btnAdd))
        assertEquals("Login screen validation", text(edit, R.id.editTaskName))
        assertEquals("Medium", text(edit, R.id.btn1))
        assertEquals("Feature", text(edit, R.id.btn2))
        assertEquals("Dec-15-2028", text(edit, R.id.editDueDate))
        type(edit.findViewById(R.id.editTaskName), "Login and PIN validation")
        choose(edit, R.id.btn1, "Important")
        edit.findViewById<View>(R.id.btnAdd).performClick()
        dialogButton("Yes")
        waitUntil("update answer") { edit.isFinishing }
        // returnResult runs inside reloading so the old spinner adapters are kept before the
        // reload starts.
        reloading(details) { returnResult(details, edit) }
        assertEquals("Login and PIN validation", text(details, R.id.txtTaskName))
    }

    @Test
    fun j27TaskDetails() {
        val details = asTaskMember()
        assertEquals("#FSA-1", text(details, R.id.txtTicketNum))
        assertEquals("Show field errors for an empty id or password.", text(details, R.id.txtTaskDescription))
        assertTrue(text(details, R.id.txtDaysRemaining).endsWith("days remaining"))
        // The progress view exposes its value as its content description.
        assertEquals("60", details.findViewById<View>(R.id.circular_progress).contentDescription)
        // spFilter1 holds the bucket and spFilter2 the status.
        assertEquals("Doing", details.findViewById<Spinner>(R.id.spFilter1).selectedItem)
        assertEquals("In Progress", details.findViewById<Spinner>(R.id.spFilter2).selectedItem)
        assertEquals(listOf("Backlog", "To Do", "Doing", "Done"),
            details.findViewById<Spinner>(R.id.spFilter1).adapter.let { a -> (0 until a.count).map { a.getItem(it) } })
        val employees = texts(recycler(details.window.decorView))
        assertTrue(employees.single().contains("Asha R") && employees.single().contains("1"))
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.commentConstraints).visibility)
        val tabs = details.findViewById<com.google.android.material.tabs.TabLayout>(R.id.htab_tabs)
        // The tab order matches the indexes page takes.
        assertEquals(listOf("Comments", "Activities", "Attachments"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertTrue(texts(page(details, 0)).single().contains("Please cover the empty password case too."))
    }

    @Test
    fun j28ChangeStatusBucketAndProgressThenComment() {
        val list = openProjectTasks("1", "asha123", false, "Field Service App")
        val details = openTask(list, "Login screen validation")
        // Each change saves and reloads the details, so each is wrapped in reloading before the
        // next starts.
        reloading(details) { pick(details, R.id.spFilter2, "On Hold") }
        reloading(details) { pick(details, R.id.spFilter1, "Done") }
        details.findViewById<View>(R.id.circular_progress).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The progress dialog opens at the task's current value, 60.
        assertEquals("60", dialog.findViewById<TextView>(R.id.txt_rating_value).text.toString())
        // Progress 100 marks the task Completed.
        dialog.findViewById<android.widget.SeekBar>(R.id.bseekBar).progress = 100
        // Confirming the dialog triggers the reload, so the click itself is wrapped.
        reloading(details) { dialog.findViewById<View>(R.id.btnok).performClick() }
        assertEquals("100", details.findViewById<View>(R.id.circular_progress).contentDescription)
        assertEquals("Completed", details.findViewById<Spinner>(R.id.spFilter2).selectedItem)

        // After the reloads the comments tab still shows a new comment.
        type(details.findViewById(R.id.editComment), "Done, both cases covered.")
        details.findViewById<View>(R.id.imageSend).performClick()
        val comments = page(details, 0)
        waitUntil("new comment shown") { texts(comments).any { it.contains("Done, both cases covered.") } }

        // Back finishes the details, and handing its result to the list makes the list reload with
        // the new status.
        details.onBackPressed()
        returnResult(list, details)
        waitUntil("list reloaded") { texts(recycler(list.window.decorView)).any { it.contains("Completed") } }
        // Reopening loads the task again, so the saved values are checked and not just what the
        // old screen showed.
        val again = openTask(list, "Login screen validation")
        assertEquals("Completed", again.findViewById<Spinner>(R.id.spFilter2).selectedItem)
        assertEquals("Done", again.findViewById<Spinner>(R.id.spFilter1).selectedItem)
        assertEquals("100", again.findViewById<View>(R.id.circular_progress).contentDescription)
    }
}
