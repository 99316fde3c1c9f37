/*
 * Drives the meetings screens: listing one date's meetings, scheduling a meeting with an invitee,
 * opening an existing meeting read-only and then editing it, and the form's field checks. Rows are
 * found by laying out the whole window and scanning every RecyclerView for children whose text
 * contains a phrase. loaded() treats a list as ready once no CustomProgressDialog is showing.
 * Child screens are opened together with the intent that started them, so giveBack can return
 * their result under the right request after they finish.
 */
package com.belrator.madibaemployee.jobs

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.AppTest
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.ui.activity.view.AddEmpToProjActivity
import com.belrator.madibaemployee.ui.activity.view.FragmentBaseActivity
import com.belrator.madibaemployee.ui.activity.view.MainActivity
import com.belrator.madibaemployee.ui.activity.view.MeetingsActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J50-J52: meetings of a date, scheduling one with invitees, a meeting's details and edit. */
class MeetingsTest : AppTest() {

    /**
     * An exact 1080 by 4000 layout of the decor view makes the RecyclerViews create their children
     * before they are scanned; only rows that fit in that height exist as children.
     */
    private fun layout(a: Activity) = a.window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** The list rows (under [a]) showing [text], after a layout pass. */
    private fun rows(a: Activity, text: String): List<View> {
        layout(a)
        val out = ArrayList<View>()
        fun walk(v: View) {
            // Children of a RecyclerView are matched but not descended into, while other view
            // groups are walked recursively.
            if (v is RecyclerView) for (i in 0 until v.childCount) v.getChildAt(i).let { if (text in shownText(it)) out.add(it) }
            else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(a.window.decorView)
        return out
    }

    private fun row(a: Activity, text: String): View {
        // Waits until some row matches, then scans again and returns the first match in layout
        // order.
        waitUntil("row $text") { rows(a, text).isNotEmpty() }
        return rows(a, text).first()
    }

    /** The view under [root] whose text is [text] (a button, a menu item). */
    private fun labelled(root: View, text: String): View {
        if (root is TextView && root.text.toString() == text) return root
        // runCatching turns a miss in one child into a try of the next. Because the lambda is
        // inline, the return in it leaves labelled with the first depth-first match, and the error
        // is thrown only when every child misses.
        if (root is ViewGroup) for (i in 0 until root.childCount) runCatching { return labelled(root.getChildAt(i), text) }
        throw AssertionError("nothing labelled $text")
    }

    /**
     * Ready means no progress dialog of this type is still showing; dialogs that have already been
     * dismissed do not block.
     */
    private fun loaded() = ShadowDialog.getShownDialogs().none { it is CustomProgressDialog && it.isShowing }

    /** Logs in, switches to [role] if given (through the switch-role dialog), taps the Meetings tile. */
    private fun openMeetings(id: String, pw: String, role: String? = null): FragmentBaseActivity {
        val main = loginAs(id, pw)
        if (role != null) {
            main.findViewById<View>(R.id.switchConstraints).performClick()
            labelled(ShadowDialog.getLatestDialog().window!!.decorView, role).performClick()
            // Waiting for the My Team row makes sure the role switch has taken effect before the
            // Meetings tile is looked up.
            row(main, "My Team")
        }
        row(main, "Meetings").findViewById<View>(R.id.constraintLayout).performClick()
        return follow(main, FragmentBaseActivity::class.java).also { waitUntil("list loaded") { loaded() } }
    }

    private fun pickDate(a: Activity, y: Int, m: Int, d: Int) {
        a.findViewById<View>(R.id.txtSelectedDate).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero based, so callers pass the calendar month and one is taken
        // off: month 6 is passed as 5.
        dialog.updateDate(y, m - 1, d)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun pickTime(a: Activity, h: Int, min: Int) {
        a.findViewById<View>(R.id.viewTime).performClick()
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        // The hour is on the 24-hour clock; j51's 14 and 5 appear in the list as 02:05 PM.
        dialog.updateTime(h, min)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun type(a: Activity, id: Int, s: String) = a.findViewById<EditText>(id).setText(s)

    /** Opens the screen [from] started (last), and returns it with the intent that started it. */
    private fun <T : Activity> open(from: Activity, cls: Class<T>): Pair<T, Intent> {
        // Peeking leaves the intent queued for follow to open, and the intent is kept as the
        // request for giveBack.
        val started = shadowOf(from).peekNextStartedActivity()
        return follow(from, cls) to started
    }

    /** Hands [done]'s result back to [to], which started it with [request], parcelled as the system does. */
    private fun giveBack(to: Activity, request: Intent, done: Activity) {
        assertTrue(done.isFinishing)
        // Writing the result to a Parcel and reading it back makes its extras arrive as new
        // objects, as they would across a real activity boundary, so the receiver cannot share the
        // child's instances.
        val p = Parcel.obtain()
        shadowOf(done).resultIntent.writeToParcel(p, 0)
        p.setDataPosition(0)
        shadowOf(to).receiveResult(request, shadowOf(done).resultCode, Intent.CREATOR.createFromParcel(p))
        p.recycle()
        settle()
    }

    @Test
    fun j50EmployeeMeetingsTileListsTheMeetingsOfAPickedDate() {
        val host = openMeetings("1", "asha123")
        assertEquals("Meetings", text(host, R.id.toolbar_title))
        // Before a date is picked, the list shows its empty message; after a pick, txtLabel is
        // hidden.
        assertTrue(shownText(host.window.decorView).contains("No meetings on this date"))
        pickDate(host, 2025, 6, 2)
        val shown = shownText(row(host, "Sprint planning"))
        assertTrue(shown, shown.contains("2025-06-02") && shown.contains("10:30 AM") && shown.contains("Room 4"))
        assertEquals("2025-06-02", text(host, R.id.txtSelectedDate))
        assertEquals(View.GONE, host.findViewById<View>(R.id.txtLabel).visibility)
    }

    @Test
    fun j51ManagerSchedulesAMeetingWithAnInvitee() {
        val host = openMeetings("2", "ben123", "Manager")
        host.findViewById<View>(R.id.btnAddMeeting).performClick()
        val (form, formIntent) = open(host, MeetingsActivity::class.java)
        // A new meeting form starts on the date that is selected in the host list.
        assertEquals(text(host, R.id.txtSelectedDate), text(form, R.id.MeetingDate))
        type(form, R.id.editTitle, "Design review")
        pickTime(form, 14, 5)
        type(form, R.id.editVenue, "Room 2")
        type(form, R.id.edt_des, "Go through the new screens.")
        form.findViewById<View>(R.id.imageAddEmp).performClick()
        val (picker, pickerIntent) = open(form, AddEmpToProjActivity::class.java)
        // Ticking the checkbox of the matching row selects that invitee, and btnAdd finishes the
        // picker with the selection as its result.
        row(picker, "Asha").findViewById<View>(R.id.checkBox).performClick()
        picker.findViewById<View>(R.id.btnAdd).performClick()
        giveBack(form, pickerIntent, picker)
        assertTrue(rows(form, "Asha").isNotEmpty())
        // Once an invitee is listed, txtLabel2 is hidden.
        assertEquals(View.GONE, form.findViewById<View>(R.id.txtLabel2).visibility)

        form.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil("form closes") { form.isFinishing }
        // The host shows the new meeting only after the form's result has been handed back.
        giveBack(host, formIntent, form)
        val shown = shownText(row(host, "Design review"))
        assertTrue(shown, shown.contains("02:05 PM") && shown.contains("Room 2"))
    }

    @Test
    fun j52MeetingDetailsOpenReadOnlyAndEditSendsTheChangedMeeting() {
        val host = openMeetings("2", "ben123", "Manager")
        pickDate(host, 2025, 6, 2)
        row(host, "Sprint planning").performClick()
        val (form, formIntent) = open(host, MeetingsActivity::class.java)
        waitUntil("details") { text(form, R.id.editTitle) == "Sprint planning" }
        assertEquals("Room 4", text(form, R.id.editVenue))
        assertEquals("10:30 AM", text(form, R.id.editTime))
        assertTrue(rows(form, "Asha").isNotEmpty() && rows(form, "Dan").isNotEmpty())
        // An existing meeting opens read-only, with its fields disabled and no submit button,
        // until Edit is chosen in the toolbar.
        assertFalse(form.findViewById<View>(R.id.editTitle).isEnabled)
        assertEquals(View.GONE, form.findViewById<View>(R.id.btnSubmit).visibility)

        // Edit is found by its label under the toolbar rather than by a view id.
        labelled(form.findViewById(R.id.toolbar), "Edit").performClick()
        val submit = form.findViewById<Button>(R.id.btnSubmit)
        assertTrue(submit.visibility == View.VISIBLE && submit.text == "Update")
        type(form, R.id.editVenue, "Room 9")
        submit.performClick()
        waitUntil("form closes") { form.isFinishing }
        giveBack(host, formIntent, form)
        assertTrue(shownText(row(host, "Room 9")).contains("Sprint planning"))
    }

    @Test
    fun meetingFormChecksEachFieldAndAnInviteeInTurn() {
        val host = openMeetings("1", "asha123")
        host.findViewById<View>(R.id.btnAddMeeting).performClick()
        val form = follow(host, MeetingsActivity::class.java)
        val submit = form.findViewById<View>(R.id.btnSubmit)
        // Title, time and venue report errors on their TextInputLayouts. Description and invitees
        // report through a snackbar instead, which is why those steps settle before reading it.
        fun error(id: Int) = form.findViewById<TextInputLayout>(id).error?.toString()

        submit.performClick()
        assertEquals("Please enter title", error(R.id.input_text_1))
        type(form, R.id.editTitle, "Retro")
        submit.performClick()
        assertEquals("Please enter time", error(R.id.input_text_2))
        pickTime(form, 9, 30)
        submit.performClick()
        assertEquals("Please enter venue", error(R.id.input_text_3))
        type(form, R.id.editVenue, "Room 1")
        submit.performClick()
        settle()
        assertEquals("Please enter description", newestSnackbar(form))
        // The snackbar is timed out so that the next check reads the snackbar from its own submit.
        timeOutSnackbar()
        type(form, R.id.edt_des, "What went well.")
        submit.performClick()
        settle()
        assertEquals("Please add employee", newestSnackbar(form))
        // With no invitee added, the form stays open.
        assertFalse(form.isFinishing)
    }
}
