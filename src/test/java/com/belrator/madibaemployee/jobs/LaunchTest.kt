/*
 * Checks the splash screen's routing. With no stored session, startApp lands on LoginActivity.
 * With the session flag set, the splash starts MainActivity, passes on the projectId and taskId
 * extras it was launched with, and finishes.
 */
package com.belrator.madibaemployee.jobs

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.belrator.madibaemployee.AppTest
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.ui.activity.view.LoginActivity
import com.belrator.madibaemployee.ui.activity.view.MainActivity
import com.belrator.madibaemployee.ui.activity.view.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J1: the splash routes to login without a session and to the main screen with one. */
class LaunchTest : AppTest() {

    @Test
    fun freshStartShowsLogin() {
        assertTrue(startApp() is LoginActivity)
    }

    @Test
    fun storedSessionOpensMainForwardingIds() {
        // The flag is written before the splash activity is built, so the splash's own check
        // already sees a stored session.
        PreferenceHelper(RuntimeEnvironment.getApplication()).setPreferences("session", true)
        val splash = Robolectric.buildActivity(
            SplashScreenActivity::class.java,
            Intent().putExtra("projectId", "7").putExtra("taskId", "9")
        ).setup().get()
        var next: Intent? = null
        // nextStartedActivity removes the intent when it is read, so the also block keeps it in
        // next for the assertions below.
        waitUntil("routing", 5) { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals("7", next!!.getStringExtra("projectId"))
        assertEquals("9", next!!.getStringExtra("taskId"))
        assertTrue(splash.isFinishing)
    }
}
