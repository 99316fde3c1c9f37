/*
 * Drives two employee-role flows through the real screens: rating one of one's own goals from the
 * Appraisal tile, and reviewing a peer's goal, reached first from the peer tab and then through
 * the employee search opened by the add-review button. Each screen is followed from the one that
 * started it. A finished form's result is handed back to its parent with returnResult before that
 * parent's list is polled for the new rating and comment.
 */
package com.belrator.madibaemployee.jobs

import android.view.View
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.ui.activity.view.EditFormActivity
import com.belrator.madibaemployee.ui.activity.view.FragmentBaseActivity
import com.belrator.madibaemployee.ui.activity.view.PeerFormActivity
import com.belrator.madibaemployee.ui.activity.view.SearchEmpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Employee jobs: J48 rating one's own goals, J49 peer reviews. */
class EmployeesReviewTest : EmployeesJobs() {

    @Test
    fun j48_employeeRatesOwnGoal() {
        val main = loginIn("1", "asha123", "Employee")
        tile(main, "Appraisal")
        val home = follow(main, FragmentBaseActivity::class.java)
        // Three goal rows are expected for this login; polling for the count rather than asserting
        // it at once lets the asynchronous load finish first.
        waitUntil("goals") { rowTexts(home).size == 3 }
        assertTrue(rowTexts(home).any { it.contains("Ship the field app login") && it.contains("7 / 10") })
        clickRow(home, "Improve test coverage", R.id.main_layout)
        val form = follow(home, EditFormActivity::class.java)
        assertEquals("My Review", text(form, R.id.toolbar_title))
        assertTrue(form.findViewById<View>(R.id.btn_submit).isEnabled)
        // rate has already asserted that the form is finishing, so the snackbar read here is the
        // one the finishing form showed.
        rate(form, 6, "Coverage is at 55%.")
        assertEquals("Goal submitted successfully", snackbar(form))
        returnResult(home, form)
        waitUntil("rated") { rowTexts(home).any { it.contains("6 / 10") && it.contains("Coverage is at 55%.") } }
    }

    @Test
    fun j49_peerReviewOfPeersAndOfAnEmployeeFoundBySearch() {
        val main = loginIn("1", "asha123", "Employee")
        main.findViewById<View>(R.id.navigation_peer).performClick()
        settle()
        waitUntil("peers") { rowTexts(main).size == 3 }
        clickRow(main, "Dan Silva", R.id.card_view)
        val peer = follow(main, PeerFormActivity::class.java)
        assertEquals("Dan Silva - Goals", text(peer, R.id.toolbar_title))
        clickRow(peer, "Code reviews", R.id.main_layout)
        val form = follow(peer, EditFormActivity::class.java)
        assertEquals("Dan Silva - Review", text(form, R.id.toolbar_title))
        rate(form, 8, "Quick and careful reviews.")
        assertEquals("Peer review submitted successfully", snackbar(form))
        returnResult(peer, form)
        // The new rating appears in the peer's goal list only after the form's result has been
        // handed back above.
        waitUntil("rated") { rowTexts(peer).any { it.contains("8 / 10") && it.contains("Quick and careful reviews.") } }

        main.findViewById<View>(R.id.fab_add_review).performClick()
        val search = follow(main, SearchEmpActivity::class.java)
        // The search screen lists four employees before any filter; typing a name fragment narrows
        // the rows before the matching one is clicked.
        waitUntil("employees") { rowTexts(search).size == 4 }
        typeIn(search, R.id.edt_search, "oka")
        clickRow(search, "Ben Okafor", R.id.card_view)
        val ben = follow(search, PeerFormActivity::class.java)
        waitUntil("Ben's goals") { rowTexts(ben).any { it.contains("Grow the team") } }
    }
}
