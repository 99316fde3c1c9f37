/*
 * Drives the project details screen through Robolectric, as an employee and as a manager. Each
 * test reaches the screen through openProjects and openDetails from ProjectsJobBase, then acts on
 * rows, dialogs, menus and child activities and checks what the screen shows. Child screens are
 * taken with follow. A screen that finishes itself is either handed back with returnResult or
 * opened again from the details screen. Assertions read text by view id from the laid-out window,
 * so the expected lists follow the order in which each screen shows its rows.
 */
package com.belrator.madibaemployee.jobs

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.ui.activity.view.AddDocumentActivity
import com.belrator.madibaemployee.ui.activity.view.AddEmpToProjActivity
import com.belrator.madibaemployee.ui.activity.view.DocActionActivity
import com.belrator.madibaemployee.ui.activity.view.ProjectDetailsActivity
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J16-J22: the details screen, documents, members, permissions and technologies. */
class ProjectsDetailsTest : ProjectsJobBase() {

    /**
     * Shared start of the manager tests: logs in with the manager role, opens the Projects tile,
     * then opens the named project's details.
     */
    private fun managerDetails(name: String) = openDetails(openProjects(asManager()), name)

    @Test
    fun j16DetailsShowMembersTechnologiesAndPermissions() {
        // The employee reaches the list through the "My Projects" tile; the expected member order
        // and the count of 3 come from that screen's rows.
        val details = openDetails(openProjects(loginAs("1", "asha123"), "My Projects"), "Field Service App")
        assertEquals("Acme Corp", text(details, R.id.txtClientName))
        assertEquals(listOf("Ben O", "Asha R", "Dan S"), members(details))
        assertEquals("3", text(details, R.id.txtCount))
        // Chips are compared as a whole list in display order, so a missing, extra or reordered
        // technology keeps the wait from passing.
        waitUntil("chips") { chips(details.window.decorView) == listOf("Kotlin", "Android") }
        // Asha may create and update tickets but not add employees, and an employee edits nothing.
        assertEquals(View.INVISIBLE, details.findViewById<View>(R.id.imageAddEmp).visibility)
        settle()
        assertTrue(!toolbarMenu(details).findItem(R.id.action_txt_edit).isVisible)
        // Row 2 is the third member; when an employee taps its delete icon, a "Permission Denied"
        // dialog appears, which dialogWith waits for, instead of the member being removed.
        rows(recycler(details.window.decorView))[2].findViewById<View>(R.id.imageDelete).performClick()
        dialogWith("Permission Denied")
    }

    @Test
    fun j17ProjectDocuments() {
        val details = managerDetails("Field Service App")
        click(details.window.decorView, R.id.btnDocument)
        var docs = follow(details, AddDocumentActivity::class.java)
        waitUntil("documents") { docNames(docs) == listOf("requirements.txt") }

        // Share starts a chooser: the shared document address is the EXTRA_TEXT of the intent
        // wrapped in its EXTRA_INTENT, and reading that address must return the stored file's
        // text.
        docMenu(docs, 0, "Share")
        val share = shadowOf(docs).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val url = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(String(URL(url).readBytes()).startsWith("Field Service App requirements"))
        // Download queues a DownloadManager request; the newest one sits at index requestCount - 1
        // (with 3 queued, index 2) and must carry the same address.
        docMenu(docs, 0, "Download")
        assertTrue(latestToast()!!.startsWith("Downloading"))
        val dm = docs.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        assertEquals(url, shadowOf(shadowOf(dm).getRequest(shadowOf(dm).requestCount - 1L)).uri.toString())
        // Open passes the same address to the started activity in its "docUrl" extra.
        docMenu(docs, 0, "Open")
        assertEquals(url, shadowOf(docs).nextStartedActivity.getStringExtra("docUrl"))

        // A picked file that is gone before it is read: nothing is sent.
        uploadPicked(docs, "old.pdf", "Draft", gone = true)
        assertEquals("File could not be read", newestSnackbar(docs))
        assertFalse(docs.isFinishing)

        // A successful upload finishes the document list, so a fresh list is opened to see the new
        // row, which follows the existing one.
        uploadPicked(docs, "plan.pdf", "Milestones")
        waitUntil("upload closes the list") { docs.isFinishing }
        docs = reopenDocs(details)
        waitUntil("both documents") { docNames(docs) == listOf("requirements.txt", "plan.pdf") }

        // Deleting row 0 also finishes the list; the reopened list must keep only the uploaded
        // document.
        docMenu(docs, 0, "Delete")
        waitUntil("delete closes the list") { docs.isFinishing }
        docs = reopenDocs(details)
        waitUntil("the remaining document") { docNames(docs) == listOf("plan.pdf") }
    }

    @Test
    fun j18ViewDocument() {
        val details = managerDetails("Field Service App")
        click(details.window.decorView, R.id.btnDocument)
        val docs = follow(details, AddDocumentActivity::class.java)
        waitUntil("documents") { docNames(docs).isNotEmpty() }
        // The viewer must load the docUrl it received, URL-encoded with Uri.encode into the url
        // parameter of an embedded document viewer address.
        docMenu(docs, 0, "Open")
        val viewer = follow(docs, DocActionActivity::class.java)
        assertEquals("Document Viewer", text(viewer, R.id.toolbar_title))
        val url = viewer.intent.getStringExtra("docUrl")
        assertEquals("http://docs.google.com/gview?embedded=true&url=${Uri.encode(url)}",
            shadowOf(viewer.findViewById<WebView>(R.id.myWebView)).lastLoadedUrl)
    }

    @Test
    fun j19AssignEmployeeWithShiftAndPermissions() {
        val details = managerDetails("Billing Portal")
        // This project starts without the three employees offered below, so the add screen lists
        // exactly those as candidates.
        assertEquals(listOf("Ben O", "Dan S"), members(details))
        click(details.window.decorView, R.id.imageAddEmp)
        val add = follow(details, AddEmpToProjActivity::class.java)
        val rv = recycler(add.window.decorView)
        waitUntil("employees not on the project") { texts(rv, R.id.txt_emp_name) == listOf("Asha Rao", "Chloe Martin", "Eva Novak") }
        // Lower-case "chl" must keep the one name that starts with a capital C, so the search
        // ignores case; clearing it brings back all three rows.
        type(add.window.decorView, R.id.edt_search, "chl")
        assertEquals(listOf("Chloe Martin"), texts(rv, R.id.txt_emp_name))
        type(add.window.decorView, R.id.edt_search, "")
        assertEquals(3, texts(rv, R.id.txt_emp_name).size)

        val asha = row(rv, R.id.txt_emp_name, "Asha Rao")
        // Tapping a card opens that row's shift and permission choices; the night shift is chosen
        // in the first row before another row is touched.
        click(asha, R.id.card_view)
        click(asha, R.id.txtNightShift)
        // A day tap in another row leaves Asha's night shift as her row shows it.
        val chloe = row(rv, R.id.txt_emp_name, "Chloe Martin")
        click(chloe, R.id.card_view)
        click(chloe, R.id.txtDayShift)
        // The permission list nested in the row binds its rows only after a layout pass, so the
        // window is laid out before its checkbox is looked up.
        laidOut(add.window.decorView)
        row(recycler(asha, R.id.recycler_view2), R.id.txtName, "Create Ticket").findViewById<View>(R.id.checkbox).performClick()
        // Add in that row finishes the screen with a result, and returnResult hands it to the
        // details screen; the new member is appended as row 2.
        click(asha, R.id.btnAdd)
        returnResult(details, add)
        waitUntil("the new member") { members(details) == listOf("Ben O", "Dan S", "Asha R") }

        // Row 2 is the new member: only the one ticked permission and the night shift background
        // must have been saved.
        val sheet = permissionSheet(details, 2)
        assertEquals(listOf("Create Ticket"), ticked(sheet))
        assertEquals(R.drawable.curved_corner_rect_blue, shiftBackground(sheet, R.id.txtNightShift))
    }

    @Test
    fun j20RemoveEmployee() {
        val details = managerDetails("Field Service App")
        // A manager's delete asks for confirmation instead of being denied, and OK removes row 2
        // and lowers the count from 3 to 2.
        rows(recycler(details.window.decorView))[2].findViewById<View>(R.id.imageDelete).performClick()
        tapInDialog("OK")
        waitUntil("Dan removed") { members(details) == listOf("Ben O", "Asha R") }
        assertEquals("2", text(details, R.id.txtCount))
    }

    @Test
    fun j21SetPermissionsKeepsNightShift() {
        val details = managerDetails("Field Service App")
        // The member in row 2 starts with all three permissions ticked; Add Employee is then
        // unticked.
        var sheet = permissionSheet(details, 2)
        assertEquals(listOf("Create Ticket", "Update Ticket", "Add Employee"), ticked(sheet))
        row(sheet, "Add Employee").performClick()
        // The current adapter is kept so that the wait below can detect a reload by a new adapter
        // instance, compared by identity.
        val members = recycler(details.window.decorView).adapter
        click(sheet, R.id.txtOk)
        waitUntil("members reloaded") { recycler(details.window.decorView).adapter !== members }
        settle()

        // A new sheet is opened to read what was stored: two ticks remain and the night shift is
        // unchanged.
        sheet = permissionSheet(details, 2)
        assertEquals(listOf("Create Ticket", "Update Ticket"), ticked(sheet))
        assertEquals(R.drawable.curved_corner_rect_blue, shiftBackground(sheet, R.id.txtNightShift))

        // A rotation while the sheet is open: the recreated sheet closes.
        rotateClosesSheet(details)
    }

    @Test
    fun j22PickAndRemoveTechnologies() {
        val details = managerDetails("Billing Portal")
        val root = details.window.decorView
        waitUntil("chips") { chips(root) == listOf("PHP", "MySQL") }
        click(root, R.id.imageAddTech)
        // The technology list is filtered with "sw" before the one name is ticked, so the pick
        // happens while the list is filtered.
        pickTechnologies(details, "Swift", search = "sw")
        waitUntil("Swift added") { chips(root) == listOf("PHP", "MySQL", "Swift") }

        val group = root.findViewById<ChipGroup>(R.id.tag_group)
        (0 until group.childCount).map { group.getChildAt(it) as Chip }.first { it.text == "PHP" }.performCloseIconClick()
        waitUntil("PHP removed") { chips(root) == listOf("MySQL", "Swift") }
    }

    /**
     * Returns the toolbar's menu, so tests can check an item's visibility without opening the
     * menu.
     */
    private fun toolbarMenu(activity: android.app.Activity) =
        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu

    /**
     * Document names in row order.
     */
    private fun docNames(docs: AddDocumentActivity) = texts(recycler(docs.window.decorView), R.id.txt_docs_name)

    /**
     * Upload and delete finish the document list, so this opens a new one from the details screen.
     */
    private fun reopenDocs(details: ProjectDetailsActivity): AddDocumentActivity {
        click(details.window.decorView, R.id.btnDocument)
        return follow(details, AddDocumentActivity::class.java)
    }

    /** Opens the option menu of document row [pos] and chooses [item]. */
    private fun docMenu(docs: AddDocumentActivity, pos: Int, item: String) {
        // The row's download icon opens a popup whose list is not in the activity window, so it is
        // searched for among all windows.
        rows(recycler(docs.window.decorView))[pos].findViewById<View>(R.id.imageDownload).performClick()
        settle(50)
        // WindowManagerGlobal keeps every window's root view in its mViews field; reflection reads
        // that list, and reversing it checks the newest window first, so the popup is found before
        // the activity's own views.
        val windows = Class.forName("android.view.WindowManagerGlobal").let { it.getMethod("getInstance").invoke(null) }
        val views = windows.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(windows) as List<*>
        val list = views.filterIsInstance<View>().reversed().firstNotNullOf { root -> find(root) { it is ListView } as ListView? }
        // The item is chosen by its label as given by toString; first throws if no label matches,
        // and performItemClick fires the popup's listener for that position.
        list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }, 0)
        settle()
    }

    /** Taps the initials of member [pos] and returns the permission sheet it opens. */
    private fun permissionSheet(details: ProjectDetailsActivity, pos: Int): View {
        // The screen loads the permission names after the members: a sheet opened before they
        // arrive has no rows, so it is closed and opened again, as a user would.
        var sheet: View? = null
        waitUntil("permission rows") {
            // Each retry first dismisses the dialog whose window is the previous sheet, so only
            // one sheet shows at a time.
            sheet?.let { open -> ShadowDialog.getShownDialogs().last { it.window?.decorView === open }.dismiss(); settle(50) }
            rows(recycler(details.window.decorView))[pos].findViewById<View>(R.id.txt_initial).performClick()
            sheet = dialogWith("Employee Permission")
            // The sheet counts as ready once an "Add Employee" row is present in it after layout.
            find(laidOut(sheet!!)) { it is TextView && it.text == "Add Employee" } != null
        }
        return sheet!!
    }

    /**
     * The checkbox is a sibling of the label and is reached through the label's parent; a missing
     * label throws on !!.
     */
    private fun row(sheet: View, name: String): CheckBox =
        (find(sheet) { it is TextView && it.text == name }!!.parent as View).findViewById(R.id.checkbox)

    /**
     * Checks the three permissions in this fixed order, so the result order never depends on how
     * the sheet lists them.
     */
    private fun ticked(sheet: View) = listOf("Create Ticket", "Update Ticket", "Add Employee").filter { row(sheet, it).isChecked }

    /**
     * createdFromResId is the drawable resource the shift view's background was inflated from,
     * which shows how that shift is marked.
     */
    private fun shiftBackground(sheet: View, id: Int) = shadowOf(sheet.findViewById<View>(id).background).createdFromResId
}
