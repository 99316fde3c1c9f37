/*
 * Exercises the manager role: the team list and its search, an employee's detail tiles, rating a
 * goal and closing the appraisal, and the peer-review and appraisal CSV exports. openTeam,
 * openDetails and openMenu each open the next screen, and each takes the previous screen as an
 * optional argument, so a test can continue from a relaunched MainActivity instead of logging in
 * again. export reads back the request that the toolbar's CSV item queued with the shadowed system
 * DownloadManager.
 */
package com.belrator.madibaemployee.jobs

import android.app.DownloadManager
import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.ui.activity.view.EditMyEmpFormActivity
import com.belrator.madibaemployee.ui.activity.view.EmpMenuBaseActivity
import com.belrator.madibaemployee.ui.activity.view.FragmentBaseActivity
import com.belrator.madibaemployee.ui.activity.view.MainActivity
import com.belrator.madibaemployee.ui.activity.view.MyEmpDetailsActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Manager jobs: J45 own team and an employee's menu, J46 rating goals, J47 peer reviews and exports. */
class EmployeesTeamTest : EmployeesJobs() {

    /**
     * The default argument logs in afresh as a manager; passing a MainActivity reuses it, as j46
     * does after the appraisal screen has closed.
     */
    private fun openTeam(main: MainActivity = loginIn("2", "ben123", "Manager")): FragmentBaseActivity {
        tile(main, "My Team")
        return follow(main, FragmentBaseActivity::class.java)
    }

    private fun openDetails(name: String, team: FragmentBaseActivity = openTeam()): MyEmpDetailsActivity {
        clickRow(team, name, R.id.card_view)
        return follow(team, MyEmpDetailsActivity::class.java)
    }

    /** Opens the employee menu tile [tile]. */
    private fun openMenu(details: MyEmpDetailsActivity, tile: String): EmpMenuBaseActivity {
        clickRow(details, tile, R.id.constraintLayout)
        // settle after following gives the menu screen's content time to load before callers read
        // its rows or its toolbar.
        return follow(details, EmpMenuBaseActivity::class.java).also { settle() }
    }

    /** Clicks the export item and answers the URL handed to the download manager. */
    private fun export(menu: EmpMenuBaseActivity): String {
        val item = menu.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_csv)
        assertTrue(item.isVisible)
        assertTrue(shadowOf(menu).clickMenuItem(R.id.action_csv))
        // requestCount - 1 selects the most recent request, so when one test exports twice, each
        // call returns the URL queued by its own click.
        val dm = shadowOf(menu.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        return shadowOf(dm.getRequest(dm.requestCount - 1L)).uri.toString()
    }

    @Test
    fun j45_managerSearchesTeamAndOpensEmployeeMenu() {
        val team = openTeam()
        waitUntil("team") { rowTexts(team).size == 4 }
        // The logged-in manager's own name must not appear among the four team rows.
        assertTrue(rowTexts(team).none { it.contains("Ben Okafor") })
        typeIn(team, R.id.edt_search, "silva")
        assertEquals(1, rowTexts(team).size)
        val details = openDetails("Dan Silva", team)
        assertEquals("Dan Silva", text(details, R.id.toolbar_title))
        val tiles = rowTexts(details)
        // Each tile label only has to occur somewhere in some row's text, so extra tiles or extra
        // text in a row do not fail the check.
        assertTrue(listOf("Appraisal", "Peer Reviews", "Tasks", "Projects", "Activity").all { t -> tiles.any { it.contains(t) } })
    }

    @Test
    fun j46_managerRatesGoalsAndFinishesAppraisal() {
        val menu = openMenu(openDetails("Asha Rao"), "Appraisal")
        assertEquals("Goals", text(menu, R.id.txt_head))
        clickRow(menu, "Ship the field app login", R.id.main_layout)
        val form = follow(menu, EditMyEmpFormActivity::class.java)
        // Before the manager rates, the form shows the employee's own rating of 7, the same value
        // listed in the employee's goals.
        assertEquals("7", text(form, R.id.txt_rating_emp))
        rate(form, 9, "Great delivery.")
        assertEquals("Review submitted successfully", latestToast())
        returnResult(menu, form)
        waitUntil("rated") { rowTexts(menu).any { it.contains("9 / 10") && it.contains("Great delivery.") } }

        // Submitting the appraisal finishes this screen and starts MainActivity.
        // peekNextStartedActivity checks that start without consuming it, so nextStartedActivity
        // can still hand the intent to launch below.
        menu.findViewById<FloatingActionButton>(R.id.fab_action).performClick()
        clickDialogButton("Submit")
        waitUntil("appraisal closed") { menu.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(menu).peekNextStartedActivity().component!!.className)
        val team = openTeam(launch(MainActivity::class.java, shadowOf(menu).nextStartedActivity).also { settle() })
        val again = openMenu(openDetails("Asha Rao", team), "Appraisal")
        // Once the appraisal has been submitted, its action button stays disabled when the menu is
        // opened again.
        assertTrue(!again.findViewById<View>(R.id.fab_action).isEnabled)
    }

    @Test
    fun j47_managerSeesPeerReviewsAndExports() {
        val details = openDetails("Asha Rao")
        val reviews = openMenu(details, "Peer Reviews")
        waitUntil("reviews") { rowTexts(reviews).any { it.contains("Solid work on the login screen.") && it.contains(" - Dan Silva") } }
        // Both exports for the same employee carry the same emp_id value; only the script name
        // differs between them.
        assertEquals("https://portal.example/apis/employee-app/v1.2_android/exportPeer.php?emp_id=MQ==", export(reviews))
        val goals = openMenu(details, "Appraisal")
        assertEquals("https://portal.example/apis/employee-app/v1.2_android/exportEmployeeAppraisal.php?emp_id=MQ==", export(goals))
        assertTrue(latestToast()!!.startsWith("Downloading"))
    }
}
