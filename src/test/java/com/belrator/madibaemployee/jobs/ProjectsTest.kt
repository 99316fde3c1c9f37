/*
 * Holds the shared Robolectric helpers of the project tests and the tests of the project list and
 * the add-project wizard. Helpers find views by walking the view tree from a window's root, which
 * is first measured and laid out at 1080x1920 so that RecyclerViews bind their rows; lists are
 * then read row by row. Dialogs are found among the shown dialogs by their text. Child activities
 * are taken with follow, and their results are handed back with returnResult, which waits for the
 * child to finish. Tests chain these helpers: log in, open a tile, act on a screen, then check
 * list text, errors, toasts or snackbars.
 */
package com.belrator.madibaemployee.jobs

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.AppTest
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.ui.activity.view.AddDocumentActivity
import com.belrator.madibaemployee.ui.activity.view.AddProjectActivity
import com.belrator.madibaemployee.ui.activity.view.EmpMenuBaseActivity
import com.belrator.madibaemployee.ui.activity.view.MyEmpDetailsActivity
import com.belrator.madibaemployee.ui.activity.view.FragmentBaseActivity
import com.belrator.madibaemployee.ui.activity.view.MainActivity
import com.belrator.madibaemployee.ui.activity.view.ProjectDetailsActivity
import com.belrator.madibaemployee.ui.activity.view.SearchTechActivity
import com.belrator.madibaemployee.ui.activity.view.TaskListActivity
import com.belrator.madibaemployee.ui.fragment.view.AddProjectFragment2
import com.belrator.madibaemployee.ui.fragment.view.AddProjectFragment3
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.vincent.filepicker.activity.NormalFilePickActivity
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Helpers of the project job tests: roles, lists, dialogs, pickers, results and swipes. */
abstract class ProjectsJobBase : AppTest() {

    /**
     * Logs in with the account "2", then flips the role switch and chooses "Manager" in the dialog
     * it shows.
     */
    fun asManager(): MainActivity {
        val main = loginAs("2", "ben123")
        main.findViewById<View>(R.id.switchConstraints).performClick()
        tapInDialog("Manager")
        settle()
        return main
    }

    /** Taps the menu tile [tile] and returns the project list once its rows are shown. */
    fun openProjects(main: MainActivity, tile: String = "Projects"): FragmentBaseActivity {
        // The main screen is laid out first, so the tile's text view exists for tap to find.
        tap(laidOut(main.window.decorView), tile)
        val screen = follow(main, FragmentBaseActivity::class.java)
        waitUntil("project rows") { projectNames(screen).isNotEmpty() }
        return screen
    }

    fun projectNames(list: Activity) = texts(recycler(list.window.decorView), R.id.txtProjectName)

    /** Taps the info icon of the project [name] and returns its details once they are loaded. */
    fun openDetails(list: Activity, name: String): ProjectDetailsActivity {
        // The row is chosen by the name's position among the shown names; an absent name gives -1,
        // and the rows lookup then throws.
        val i = projectNames(list).indexOf(name)
        rows(recycler(list.window.decorView))[i].findViewById<View>(R.id.imageInfo).performClick()
        val details = follow(list, ProjectDetailsActivity::class.java)
        // Details count as loaded once the member list has at least one row.
        waitUntil("members") { members(details).isNotEmpty() }
        return details
    }

    fun members(details: Activity) = texts(recycler(details.window.decorView), R.id.txt_emp_name)

    /**
     * Returns the chip texts in child order, which is the order the tests compare against.
     */
    fun chips(root: View) = root.findViewById<ChipGroup>(R.id.tag_group).let { g ->
        (0 until g.childCount).map { (g.getChildAt(it) as Chip).text.toString() }
    }

    /** Measures and lays out [root] as a 1080x1920 window, so that its lists bind their rows. */
    fun laidOut(root: View): View {
        // EXACTLY specs force a 1080x1920 size whatever the layout asks for; without this layout
        // pass, RecyclerViews hold no view holders to read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return root
    }

    /**
     * Lays out the whole window on each call, so the list reflects the latest adapter data before
     * it is looked up by id.
     */
    fun recycler(root: View, id: Int = R.id.recycler_view): RecyclerView = laidOut(root).findViewById(id)

    /**
     * Returns only the rows that have a view holder after layout: rows beyond the 1920-pixel
     * window are left out, so indexes match adapter positions only while every row fits. A missing
     * adapter gives an empty list.
     */
    fun rows(rv: RecyclerView): List<View> {
        laidOut(rv.rootView)
        return (0 until (rv.adapter?.itemCount ?: 0)).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /**
     * Every row must hold a TextView with this id, or the text call fails.
     */
    fun texts(rv: RecyclerView, id: Int) = rows(rv).map { it.findViewById<TextView>(id).text.toString() }

    /**
     * first throws NoSuchElementException when no row shows the text.
     */
    fun row(rv: RecyclerView, id: Int, text: String) = rows(rv).first { it.findViewById<TextView>(id).text == text }

    /** Clicks the view that shows [text], or its nearest parent that listens for clicks. */
    fun tap(root: View, text: String) {
        // The error lists the text shown under the root, so a failure shows what was on screen.
        var v: View? = find(root) { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no view shows \"$text\" in:\n" + shownText(root))
        // Walks up from the matching view to the first view with a click listener; if none has
        // one, v ends null and the !! fails.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        settle(50)
    }

    /**
     * Depth-first and pre-order: the root is tested before its children, and the first match in
     * child order is returned; null when nothing matches.
     */
    fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The window of the newest showing dialog that shows [text], once there is one. */
    fun dialogWith(text: String): View {
        // Only showing dialogs count, and lastOrNull picks the newest one that has the text; its
        // window is laid out first so that its list rows exist.
        var found: View? = null
        waitUntil("a dialog showing \"$text\"") {
            found = ShadowDialog.getShownDialogs().lastOrNull { d ->
                d.isShowing && find(laidOut(d.window!!.decorView)) { it is TextView && it.text.toString() == text } != null
            }?.window?.decorView
            found != null
        }
        return found!!
    }

    /**
     * Taps within that dialog's window only, so the same text elsewhere on screen is not hit.
     */
    fun tapInDialog(text: String) = tap(dialogWith(text), text)

    fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        settle(50)
    }

    fun type(root: View, id: Int, value: String) {
        root.findViewById<EditText>(id).setText(value)
        settle(50)
    }

    /**
     * Opens the field's date picker, sets the date and confirms it; the month is zero-based as in
     * DatePickerDialog, so 2027, 0, 4 is January 4, 2027.
     */
    fun pickDate(root: View, id: Int, year: Int, month: Int, day: Int) {
        click(root, id)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(50)
    }

    /** The newest snackbar's text, once one shows (a replaced one first animates out); it then times out. */
    fun lastSnackbar(activity: Activity): String {
        settle()
        var newest: String? = null
        waitUntil("a snackbar") {
            newest = newestSnackbar(activity)
            // While no snackbar shows, the main looper is idled 10 ms and the condition returns
            // false, which lets time pass for an outgoing snackbar to animate away.
            newest != null || false.also { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS) }
        }
        timeOutSnackbar()
        return newest!!
    }

    /**
     * The TextInputLayout's error text, or null when no error is set.
     */
    fun error(root: View, id: Int) = root.findViewById<TextInputLayout>(id).error?.toString()

    /** The view of the wizard's current step. */
    fun page(add: AddProjectActivity): View = add.getCurrentFragment().requireView()

    /** Once [child] has finished, hands its result to [parent], as the system would. */
    fun returnResult(parent: Activity, child: Activity) {
        // Waits for the child to finish, then passes its starting intent, result code and result
        // intent to the parent's shadow, which delivers them to the parent's onActivityResult.
        waitUntil("${child.javaClass.simpleName} to finish") { child.isFinishing }
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        settle()
    }

    /**
     * In the technology list, ticks [names] among the rows that [search] finds, clears the search
     * (each row must then show its own tick) and taps Add; the list closes with its result.
     */
    fun pickTechnologies(parent: Activity, vararg names: String, search: String = "") {
        // The technology list must already have been started by the parent before this call.
        val tech = follow(parent, SearchTechActivity::class.java)
        val rv = recycler(tech.window.decorView)
        waitUntil("technologies") { texts(rv, R.id.txtTechName).isNotEmpty() }
        // The names are ticked while the search filters the rows; an empty search leaves every row
        // in place.
        type(tech.window.decorView, R.id.edt_search, search)
        for (name in names) row(rv, R.id.txtTechName, name).findViewById<View>(R.id.checkbox).performClick()
        // After the search is cleared, the ticked rows must be exactly the given names, compared
        // sorted so that order does not matter: "Kotlin", "Java" sorts to Java, Kotlin on both
        // sides.
        type(tech.window.decorView, R.id.edt_search, "")
        val ticked = rows(rv).filter { it.findViewById<CheckBox>(R.id.checkbox).isChecked }
        assertEquals(names.sorted(), ticked.map { it.findViewById<TextView>(R.id.txtTechName).text.toString() }.sorted())
        // Add finishes the list, and returnResult passes its result to the parent.
        click(tech.window.decorView, R.id.btnAdd)
        returnResult(parent, tech)
    }

    /**
     * Puts a document in the app's files dir, picks it in the document picker and waits for the
     * upload; with [gone], the file is deleted once picked.
     */
    fun uploadPicked(docs: AddDocumentActivity, name: String, content: String, gone: Boolean = false) {
        // The file is written in the app's external files dir, and the storage write permission is
        // granted before the picker flow starts.
        val file = File(docs.getExternalFilesDir(null), name).apply { writeText(content) }
        shadowOf(docs.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(docs.window.decorView, R.id.btnAdd)
        tapInDialog("Document")
        // The picker's ListView is the first one found in its window; the item whose adapter entry
        // equals the name is clicked.
        val picker = follow(docs, NormalFilePickActivity::class.java)
        val list = find(picker.window.decorView) { it is ListView } as ListView
        list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it) == name }, 0)
        // With gone set, the file is deleted after the pick but before the result reaches the
        // document screen, so that screen gets a file that no longer exists.
        if (gone) file.delete()
        returnResult(docs, picker)
    }

}

/** J12-J15 and the add-project step checks. */
class ProjectsTest : ProjectsJobBase() {

    @Test
    fun j12ListSearchAndOpenProjects() {
        // A manager sees all three projects and the add button.
        val list = openProjects(asManager())
        assertEquals(listOf("Field Service App", "Billing Portal", "HR Dashboard"), projectNames(list))
        assertTrue(list.findViewById<View>(R.id.btnFloatingAdd).isShown)

        // "bill" keeps one project; clearing the search restores all three rows.
        type(list.window.decorView, R.id.edt_search, "bill")
        assertEquals(listOf("Billing Portal"), projectNames(list))
        type(list.window.decorView, R.id.edt_search, "")
        assertEquals(3, projectNames(list).size)

        // Tapping the project name, rather than the info icon, opens the task list with the name
        // in its "projectName" extra.
        tap(rows(recycler(list.window.decorView))[0], "Field Service App")
        val tasks = shadowOf(list).nextStartedActivity
        assertEquals(TaskListActivity::class.java.name, tasks.component!!.className)
        assertEquals("Field Service App", tasks.getStringExtra("projectName"))

        val details = openDetails(list, "Billing Portal")
        assertEquals("Billing Portal", text(details, R.id.txtProjectName))
    }

    @Test
    fun j12EmployeeSeesOwnProjects() {
        // An employee's list holds only the projects the employee belongs to, and the add button
        // is not shown.
        val list = openProjects(loginAs("1", "asha123"), "My Projects")
        assertEquals(listOf("Field Service App"), projectNames(list))
        assertFalse(list.findViewById<View>(R.id.btnFloatingAdd).isShown)
    }

    @Test
    fun j12ManagerSeesAnEmployeesProjects() {
        val main = asManager()
        // The team row must show the employee's name before it is tapped; that employee's Projects
        // tile then lists their projects.
        tap(laidOut(main.window.decorView), "My Team")
        val team = follow(main, FragmentBaseActivity::class.java)
        waitUntil("team") { find(laidOut(team.window.decorView)) { it is TextView && it.text == "Asha Rao" } != null }
        tap(team.window.decorView, "Asha Rao")
        val menu = follow(team, MyEmpDetailsActivity::class.java)
        tap(laidOut(menu.window.decorView), "Projects")
        val list = follow(menu, EmpMenuBaseActivity::class.java)
        waitUntil("Asha's projects") { projectNames(list) == listOf("Field Service App") }
    }

    @Test
    fun j13ArchiveSwipedRowOfFilteredList() {
        val list = openProjects(asManager())
        // The swipe acts on row 0 of the filtered list, which is a different project from row 0 of
        // the full list; the list expected after archiving shows that the filtered project was the
        // one archived.
        type(list.window.decorView, R.id.edt_search, "bill")
        val rv = recycler(list.window.decorView)
        swipeLeft(rv, rows(rv)[0])
        tapRowEnd(rv, rows(rv)[0])
        tapInDialog("Yes")
        waitUntil("list without the archived project") {
            projectNames(list) == listOf("Field Service App", "HR Dashboard")
        }
    }

    @Test
    fun j14AddProjectInThreeSteps() {
        val list = openProjects(asManager())
        click(list.window.decorView, R.id.btnFloatingAdd)
        val add = follow(list, AddProjectActivity::class.java)
        var step = page(add)
        // Step 1 needs a name, a project type and a client; the type and the client are each
        // picked from a dialog.
        type(step, R.id.editProjectName, "Field Audit")
        click(step, R.id.viewPType)
        tapInDialog("Mobile App")
        click(step, R.id.viewClientInfo)
        tapInDialog("Globex")
        click(step, R.id.btnNext)

        waitUntil("step 2") { add.getCurrentFragment() is AddProjectFragment2 }
        step = page(add)
        // Months are zero-based: 0 and 11 give the Jan-04-2027 and Dec-20-2027 dates checked later
        // on the details screen.
        pickDate(step, R.id.editStartDate, 2027, 0, 4)
        pickDate(step, R.id.editDeadline, 2027, 11, 20)
        click(step, R.id.viewShift)
        tapInDialog("NightShift")
        click(step, R.id.imageAddTech)
        // The technology list is started from the wizard, so its result goes to the wizard and
        // shows as chips on step 2.
        pickTechnologies(add, "Kotlin", "Java")
        waitUntil("technology chips") { chips(step) == listOf("Kotlin", "Java") }
        click(step, R.id.btnNext)

        waitUntil("step 3") { add.getCurrentFragment() is AddProjectFragment3 }
        step = page(add)
        click(step, R.id.btnAddDocument)
        val docs = follow(add, AddDocumentActivity::class.java)
        // The document screen is started from step 3; its result is passed back to the wizard, so
        // the document appears in step 3's list.
        uploadPicked(docs, "scope.pdf", "Audit scope")
        returnResult(add, docs)
        waitUntil("the added document") { texts(recycler(step), R.id.txt_docs_name) == listOf("scope.pdf") }
        type(step, R.id.edt_comment, "Checklists for site audits.")
        click(step, R.id.btnSubmit)

        // Submit finishes the wizard; passing its result to the list brings the success toast and
        // the new project.
        returnResult(list, add)
        assertEquals("Project added successfully", latestToast())
        waitUntil("the new project listed") { "Field Audit" in projectNames(list) }
        val details = openDetails(list, "Field Audit")
        assertEquals("Globex\nJan-04-2027\nDec-20-2027", listOf(R.id.txtClientName, R.id.txtStartDate, R.id.txtEndDate)
            .joinToString("\n") { text(details, it) })
        waitUntil("chips") { chips(details.window.decorView) == listOf("Kotlin", "Java") }
    }

    @Test
    fun addProjectStepChecks() {
        val list = openProjects(asManager())
        click(list.window.decorView, R.id.btnFloatingAdd)
        val add = follow(list, AddProjectActivity::class.java)
        var step = page(add)
        // Each Next tap with a field still missing shows one message, in order: a name error on
        // the input, then snackbars for the type and the client.
        click(step, R.id.btnNext)
        assertEquals("Please Enter Project Name", error(step, R.id.input_project_name))
        type(step, R.id.editProjectName, "Field Audit")
        click(step, R.id.btnNext)
        assertEquals("Please select project type", lastSnackbar(add))
        click(step, R.id.viewPType)
        tapInDialog("Web App")
        click(step, R.id.btnNext)
        assertEquals("Please select client", lastSnackbar(add))
        click(step, R.id.viewClientInfo)
        tapInDialog("Initech")
        click(step, R.id.btnNext)

        waitUntil("step 2") { add.getCurrentFragment() is AddProjectFragment2 }
        step = page(add)
        // Step 2 checks the start date, the deadline and the shift, in that order.
        click(step, R.id.btnNext)
        assertEquals("Please select Start Date", lastSnackbar(add))
        pickDate(step, R.id.editStartDate, 2027, 1, 1)
        click(step, R.id.btnNext)
        assertEquals("Please select Deadline", lastSnackbar(add))
        pickDate(step, R.id.editDeadline, 2027, 5, 30)
        click(step, R.id.btnNext)
        assertEquals("Please select Shift", lastSnackbar(add))
        click(step, R.id.viewShift)
        tapInDialog("DayShift")
        click(step, R.id.btnNext)

        waitUntil("step 3") { add.getCurrentFragment() is AddProjectFragment3 }
        step = page(add)
        // An empty description is reported as an error on the text field, not as a snackbar.
        click(step, R.id.btnSubmit)
        assertEquals("Please Enter Description", step.findViewById<EditText>(R.id.edt_comment).error?.toString())

        // With the backend gone the submit fails, and says so.
        type(step, R.id.edt_comment, "Checklists for site audits.")
        server.stop()
        click(step, R.id.btnSubmit)
        waitUntil("the failure toast") { latestToast() == "Failed to submit..." }
    }

    @Test
    fun j15EditProjectFromDetails() {
        val list = openProjects(asManager())
        val details = openDetails(list, "Billing Portal")
        // The edit action is run through the toolbar menu and opens the wizard filled with the
        // stored values.
        details.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
            .performIdentifierAction(R.id.action_txt_edit, 0)
        val edit = follow(details, AddProjectActivity::class.java)
        var step = page(edit)
        assertEquals("Billing Portal\nWeb App\nGlobex", listOf(R.id.editProjectName, R.id.editPType, R.id.editClientName)
            .joinToString("\n") { step.findViewById<TextView>(it).text.toString() })
        type(step, R.id.editProjectName, "Billing Hub")
        click(step, R.id.viewPType)
        tapInDialog("Mobile App")
        click(step, R.id.btnNext)

        // Step 2 is filled only after the step shows, so the wait also requires the shift text.
        waitUntil("step 2 filled") {
            edit.getCurrentFragment() is AddProjectFragment2 && text(page(edit), R.id.editShift) == "Day Shift"
        }
        step = page(edit)
        assertEquals("Mar-03-2025", text(step, R.id.editStartDate))
        click(step, R.id.btnNext)

        // Step 3 likewise waits until the stored description is shown.
        waitUntil("step 3 filled") {
            edit.getCurrentFragment() is AddProjectFragment3 && text(page(edit), R.id.edt_comment).isNotEmpty()
        }
        step = page(edit)
        type(step, R.id.edt_comment, "Invoices, payments and refunds.")
        click(step, R.id.btnSubmit)

        // The details screen takes the edit result and must show the new name and description.
        returnResult(details, edit)
        waitUntil("updated details") { text(details, R.id.txtProjectName) == "Billing Hub" }
        assertEquals("Invoices, payments and refunds.", text(details, R.id.txtDescription))

        // A second edit starts from the stored type, and keeps it when no type is picked.
        details.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
            .performIdentifierAction(R.id.action_txt_edit, 0)
        val again = follow(details, AddProjectActivity::class.java)
        // The type stored by the first edit is shown, and Next passes with it left untouched.
        assertEquals("Mobile App", text(page(again), R.id.editPType))
        click(page(again), R.id.btnNext)
        waitUntil("step 2 of the second edit") { again.getCurrentFragment() is AddProjectFragment2 }
    }

    /**
     * Text of the view with this id under the root, as a String.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()
}
