/*
 * Holds the helpers shared by the job tests (EmployeesJobs) and the HR-role tests built on them.
 * The helpers reach list rows by forcing a layout of the screen's recycler_view. They find buttons
 * by walking a dialog's view tree, hand a child activity's result back to its parent, and drive
 * the rating forms. Most clicks are followed by settle, so queued work runs before the next check.
 * The HR tests list and search all employees, add one through AddEmpFragment and its field checks,
 * edit one, and rate, submit and export an appraisal.
 */
package com.belrator.madibaemployee.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.AppTest
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.ui.activity.view.EditHRFormActivity
import com.belrator.madibaemployee.ui.activity.view.FragmentBaseActivity
import com.belrator.madibaemployee.ui.activity.view.HRGoalsActivity
import com.belrator.madibaemployee.ui.activity.view.LoginActivity
import com.belrator.madibaemployee.ui.activity.view.MainActivity
import com.belrator.madibaemployee.ui.activity.view.SearchManagerActivity
import com.belrator.madibaemployee.ui.fragment.view.AddEmpFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.xw.repo.BubbleSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Helpers shared by the employee, appraisal and review job tests. */
abstract class EmployeesJobs : AppTest() {

    /** Logs in and picks [role] in MainActivity's switch-role dialog. */
    fun loginIn(empId: String, password: String, role: String): MainActivity {
        // The Employee role returns straight after login; any other role is chosen from the dialog
        // that switchConstraints opens.
        val main = loginAs(empId, password)
        if (role == "Employee") return main
        main.findViewById<View>(R.id.switchConstraints).performClick()
        // Each child of layDynamicView is one role row holding a btnSelect button; first throws
        // NoSuchElementException if no button's text equals role.
        val rows = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.layDynamicView)
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<Button>(R.id.btnSelect) }
            .first { it.text == role }.performClick()
        settle()
        return main
    }

    /** The rows of [rv], laid out tall enough to hold them all. */
    fun rows(rv: RecyclerView): List<View> {
        // An exact 1080 by 20000 pixel measure and layout gives the recycler room for its rows, so
        // findViewHolderForAdapterPosition can return a holder for rows beyond the usual visible
        // ones. Positions with no holder are dropped by mapNotNull, and a missing adapter gives an
        // empty list.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        return (0 until (rv.adapter?.itemCount ?: 0)).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView }
    }

    fun recycler(a: Activity): RecyclerView = a.findViewById(R.id.recycler_view)

    fun rowTexts(a: Activity) = rows(recycler(a)).map { shownText(it) }

    /** Waits for a row showing [text] and clicks its view [clickId]. */
    fun clickRow(a: Activity, text: String, clickId: Int) {
        // Waiting first lets an asynchronous list fill. The fresh rows pass then clicks the first
        // row that contains text, so a substring shared by several rows picks the earliest.
        waitUntil("row $text") { rowTexts(a).any { it.contains(text) } }
        rows(recycler(a)).first { shownText(it).contains(text) }.findViewById<View>(clickId).performClick()
        settle()
    }

    /** Clicks a menu tile of the fragment in MainActivity. */
    fun tile(main: MainActivity, name: String) = clickRow(main, name, R.id.constraintLayout)

    /** Hands [child]'s result back to [parent], as the system does when the child finishes. */
    fun returnResult(parent: Activity, child: Activity) {
        // The child must already be finishing, so its result code and intent are set.
        // receiveResult delivers them to the parent, using the child's starting intent to match
        // the original request.
        assertTrue(child.isFinishing)
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        settle()
    }

    /** Runs what the main looper has due within [millis] (posted delays). */
    fun later(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * setText notifies any TextWatcher on the field, so the search fields filter without a key
     * event.
     */
    fun typeIn(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    fun snackbar(a: Activity): String? = newestSnackbar(a)

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun clickDialogButton(text: String) {
        // Walks the whole decor view of the latest dialog, so buttons inside a custom layout are
        // found too; the label must match exactly.
        val button = allViews(dialog().window!!.decorView).filterIsInstance<Button>().first { it.text.toString() == text }
        button.performClick()
        settle()
    }

    /**
     * Pre-order: v first, then each child's subtree in child order.
     */
    fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    /** Rates in one of the goal forms: seek bar, comment, submit. */
    fun rate(form: Activity, rating: Int, comment: String) {
        form.findViewById<BubbleSeekBar>(R.id.skb_rating).progress = rating
        typeIn(form, R.id.edt_comment, comment)
        form.findViewById<View>(R.id.btn_submit).performClick()
        // The form answers either by finishing or by showing a snackbar. later(500) then runs work
        // posted with a delay of up to half a second, so a finish posted after the snackbar has
        // happened before the assertion.
        waitUntil("form answers") { form.isFinishing || snackbar(form) != null }
        later(500)
        assertTrue(form.isFinishing)
    }
}

/** HR jobs: J41 list, J42 add (and its checks), J43 edit, J44 appraisal. */
class EmployeesTest : EmployeesJobs() {

    private fun openAllEmployees(): FragmentBaseActivity {
        val main = loginIn("3", "chloe123", "HR")
        tile(main, "All Employee\nInformation")
        val base = follow(main, FragmentBaseActivity::class.java)
        // Five rows make up the full employee list for this HR login; j41 checks for the same
        // count after the search is cleared.
        waitUntil("employee list") { rowTexts(base).size == 5 }
        return base
    }

    private fun openAddForm(base: FragmentBaseActivity): View {
        base.findViewById<FloatingActionButton>(R.id.fabButton).performClick()
        settle()
        // The add form is a fragment inside the same activity, so tests read its fields through
        // base. requireView throws if the fragment has no view yet.
        return base.supportFragmentManager.fragments.first { it is AddEmpFragment }.requireView()
    }

    private fun pickManager(base: FragmentBaseActivity, name: String) {
        base.findViewById<View>(R.id.viewTxtSelectManager).performClick()
        // The manager comes from a separate picker activity, and its result fills txtSelectManager
        // as the name followed by the id in parentheses.
        val picker = follow(base, SearchManagerActivity::class.java)
        clickRow(picker, name, R.id.card_view)
        returnResult(base, picker)
    }

    private fun pickFromSheet(base: FragmentBaseActivity, viewId: Int, item: String) {
        base.findViewById<View>(viewId).performClick()
        settle()
        // Role and organisation choices appear in a dialog as txtName text views; the item's text
        // must match exactly, or first throws.
        allViews(dialog().window!!.decorView).filterIsInstance<TextView>().first { it.id == R.id.txtName && it.text == item }
            .performClick()
        settle()
    }

    @Test
    fun j41_hrListsAndSearchesAllEmployees() {
        val base = openAllEmployees()
        assertTrue(rowTexts(base).any { it.contains("Asha Rao") && it.contains("asha.rao@northwind.example") && it.contains("Employee") })
        typeIn(base, R.id.edt_search, "okaf")
        assertEquals(1, rowTexts(base).size)
        assertTrue(rowTexts(base)[0].contains("Ben Okafor"))
        typeIn(base, R.id.edt_search, "")
        // Clearing the search brings back all five rows.
        assertEquals(5, rowTexts(base).size)
    }

    @Test
    fun j42_hrAddsEmployeeWhoCanThenLogIn() {
        val base = openAllEmployees()
        openAddForm(base)
        typeIn(base, R.id.editEmpId, "7")
        typeIn(base, R.id.editFirstName, "Femi")
        typeIn(base, R.id.editEmpLastName, "Adeyemi")
        typeIn(base, R.id.editEmpEmail, "femi.adeyemi@contoso.example")
        typeIn(base, R.id.editEmpMobileNo, "9000000007")
        pickManager(base, "Ben Okafor")
        assertEquals("Ben Okafor (2)", base.findViewById<EditText>(R.id.txtSelectManager).text.toString())
        pickFromSheet(base, R.id.viewTxtSelectRole, "Team Lead")
        pickFromSheet(base, R.id.viewTxtSelectOrganisation, "Contoso")
        assertEquals("Team Lead", base.findViewById<EditText>(R.id.txtSelectRole).text.toString())
        base.findViewById<View>(R.id.btnSubmit).performClick()
        // Submit first asks for confirmation, and only OK sends the employee.
        clickDialogButton("OK")
        waitUntil("added") { snackbar(base) == "Employee added successfully" }
        // After the snackbar, delayed work is run before the list is polled for the new row and
        // its role.
        later(500)
        waitUntil("list again") { rowTexts(base).any { it.contains("Femi Adeyemi") && it.contains("Team Lead") } }

        // A fresh LoginActivity shows that the added account can log in; success is the login
        // screen starting MainActivity.
        val login = launch(LoginActivity::class.java)
        typeLogin(login, "7", "DEFAULT_PASSWORD_PLACEHOLDER")
        waitUntil("new employee logs in") { shadowOf(login).nextStartedActivity?.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun j42_addEmployeeChecksEachField() {
        val base = openAllEmployees()
        openAddForm(base)
        // Each submit stops at the first empty or invalid text field, so filling the fields in
        // form order moves the error on by one field at each step.
        fun submitShows(fieldId: Int, error: String) {
            base.findViewById<View>(R.id.btnSubmit).performClick()
            assertEquals(error, base.findViewById<EditText>(fieldId).error?.toString())
        }
        submitShows(R.id.editEmpId, "Please Enter Employee ID")
        typeIn(base, R.id.editEmpId, "8")
        submitShows(R.id.editFirstName, "Please Enter First Name")
        typeIn(base, R.id.editFirstName, "Gia")
        submitShows(R.id.editEmpLastName, "Please Enter Last Name")
        typeIn(base, R.id.editEmpLastName, "Lam")
        submitShows(R.id.editEmpEmail, "Please Enter email ID")
        typeIn(base, R.id.editEmpEmail, "gia.lam")
        // An address without a domain passes the empty check but fails the format check, which
        // gives a second message for the same field.
        submitShows(R.id.editEmpEmail, "Please Enter Correct Email ID")
        typeIn(base, R.id.editEmpEmail, "gia.lam@contoso.example")
        submitShows(R.id.editEmpMobileNo, "Please Enter Mobile no")
        typeIn(base, R.id.editEmpMobileNo, "9000000008")
        // Fields filled from a picker or a sheet report through a snackbar instead of a field
        // error. timeOutSnackbar is called after each check, so the next read sees the snackbar
        // from its own submit.
        fun submitSnack(text: String) {
            base.findViewById<View>(R.id.btnSubmit).performClick()
            settle()
            assertEquals(text, snackbar(base))
            timeOutSnackbar()
        }
        submitSnack("Please Select Manager")
        pickManager(base, "Dan Silva")
        submitSnack("Please Select Role")
        pickFromSheet(base, R.id.viewTxtSelectRole, "Employee")
        submitSnack("Please Select Organisation")
        pickFromSheet(base, R.id.viewTxtSelectOrganisation, "Northwind")
        // With every field valid, submit opens the confirmation dialog; dismissing it means this
        // test adds no employee.
        base.findViewById<View>(R.id.btnSubmit).performClick()
        settle()
        assertTrue(shownText(dialog().window!!.decorView).contains("Please confirm to add this employee"))
        dialog().dismiss()

        // A rotation while the role or organisation sheet is open: the recreated sheet closes.
        var screen = base
        // Each pass opens one sheet and rotates. rotateClosesSheet returns the recreated activity,
        // whose add form must be opened again before the next sheet's view can be clicked.
        for (sheet in listOf(R.id.viewTxtSelectRole, R.id.viewTxtSelectOrganisation)) {
            screen.findViewById<View>(sheet).performClick()
            settle()
            screen = rotateClosesSheet(screen)
            openAddForm(screen)
        }
    }

    @Test
    fun j43_hrEditsEmployee() {
        val base = openAllEmployees()
        // Clicking a row's mainView opens the same form pre-filled for editing, with the submit
        // button labelled Update.
        clickRow(base, "Asha Rao", R.id.mainView)
        assertEquals("Update", base.findViewById<Button>(R.id.btnSubmit).text.toString())
        assertEquals("Rao", base.findViewById<EditText>(R.id.editEmpLastName).text.toString())
        typeIn(base, R.id.editEmpLastName, "Rao-Menon")
        typeIn(base, R.id.editEmpMobileNo, "9111111111")
        base.findViewById<View>(R.id.btnSubmit).performClick()
        clickDialogButton("OK")
        waitUntil("updated") { snackbar(base) == "Employee added successfully" }
        later(500)
        waitUntil("list again") { rowTexts(base).any { it.contains("Asha Rao-Menon") && it.contains("9111111111") } }
    }

    @Test
    fun j44_hrRatesGoalsSubmitsAndExports() {
        val main = loginIn("3", "chloe123", "HR")
        tile(main, "Employee\nAppraisal")
        clickRow(main, "Asha Rao", R.id.card_view)
        val goals = follow(main, HRGoalsActivity::class.java)
        clickRow(goals, "Improve test coverage", R.id.main_layout)
        val form = follow(goals, EditHRFormActivity::class.java)
        rate(form, 8, "Coverage is at 62%.")
        assertEquals("HR review submitted successfully", latestToast())
        returnResult(goals, form)
        waitUntil("rated") { rowTexts(goals).any { it.contains("8 / 10") && it.contains("Coverage is at 62%.") } }

        // The HR appraisal is submitted through fab_actio, which becomes disabled once the
        // submission is done.
        val fab = goals.findViewById<FloatingActionButton>(R.id.fab_actio)
        assertTrue(fab.isEnabled)
        fab.performClick()
        clickDialogButton("Submit")
        waitUntil("HR appraisal closed") { !fab.isEnabled }

        // Unlike the manager exports, this export starts an ACTION_VIEW intent for the URL rather
        // than queueing a download.
        assertTrue(shadowOf(goals).clickMenuItem(R.id.action_csv))
        val export = shadowOf(goals).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, export.action)
        assertEquals("https://portal.example/apis/employee-app/v1.2_android/exportHRGoals.php?emp_id=MQ==", export.dataString)
    }
}
