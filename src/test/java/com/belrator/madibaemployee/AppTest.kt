package com.belrator.madibaemployee

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.belrator.madibaemployee.ui.activity.view.LoginActivity
import com.belrator.madibaemployee.ui.activity.view.MainActivity
import com.belrator.madibaemployee.ui.activity.view.SplashScreenActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import com.google.android.material.snackbar.Snackbar

/**
 * Base of the job tests: starts the backend stand-in, points the app's base URL setting at it,
 * and drives the app from its launcher as a user would.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: BackendServer
    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun startBackend() {
        // Material's SnackbarManager is a static singleton: one left holding a destroyed screen's
        // snackbar from an earlier test would queue this test's snackbars behind it.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        server = BackendServer.start(0)
        System.setProperty("madiba.base_url", server.baseUrl())
    }

    @After
    fun stopBackend() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        FirebaseApp.clearInstancesForTest()
    }

    /** Runs the main looper until [done] holds, letting OkHttp's threads answer in between. */
    fun waitUntil(what: String = "condition", seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Lets pending calls finish: idles the main looper for a moment. */
    fun settle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(cls, intent ?: Intent())
        controllers.add(controller)
        return controller.setup().get()
    }

    /** Recreates [activity] as a rotation does, and returns the new one. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> recreate(activity: T): T =
        (controllers.first { it.get() === activity } as ActivityController<T>).recreate().get()

    /** Rotates [activity] while a sheet is open and checks that the recreated sheet closes. */
    fun <T : FragmentActivity> rotateClosesSheet(activity: T): T {
        assertTrue(activity.supportFragmentManager.fragments.any { it is BottomSheetDialogFragment })
        val rotated = recreate(activity)
        settle()
        assertTrue(rotated.supportFragmentManager.fragments.none { it is BottomSheetDialogFragment })
        return rotated
    }

    /** Starts the activity that [from] started last, as the system would. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val started = shadowOf(from).nextStartedActivity
            ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        assertTrue("expected ${cls.simpleName}, got ${started.component}", started.component?.className == cls.name)
        return launch(cls, started)
    }

    /** From the launcher: the splash waits its second, then routes. */
    fun startApp(): Activity {
        val splash = launch(SplashScreenActivity::class.java)
        waitUntil("splash routing", 5) { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        val cls = Class.forName(next!!.component!!.className) as Class<Activity>
        return launch(cls, next)
    }
    private var next: Intent? = null

    /** Logs in through the login screen and returns the main screen. */
    fun loginAs(empId: String, password: String): MainActivity {
        val login = startApp() as LoginActivity
        typeLogin(login, empId, password)
        waitUntil("login answer") { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        return launch(MainActivity::class.java, next).also { settle() }
    }

    fun typeLogin(login: LoginActivity, empId: String, password: String) {
        login.findViewById<TextInputLayout>(R.id.input_emp_id).editText!!.setText(empId)
        login.findViewById<TextInputLayout>(R.id.input_password).editText!!.setText(password)
        login.findViewById<View>(R.id.btnLogin).performClick()
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** All text shown under [root], for asserting what the user sees. */
    fun shownText(root: View): String {
        val out = StringBuilder()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) out.append(v.text).append('\n')
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out.toString()
    }

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Runs the clock on until a snackbar that was read has timed out, so the next one shows at once:
     * Material holds a snackbar queued behind another only weakly, and a garbage collection would drop it.
     */
    fun timeOutSnackbar() = ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS)

    /** The newest snackbar's text on [activity]'s screen (one being replaced may still be there). */
    fun newestSnackbar(activity: Activity): String? {
        var newest: String? = null
        fun walk(v: View) {
            if (v.id == com.google.android.material.R.id.snackbar_text) newest = (v as TextView).text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return newest
    }

    /** Drags [row] of [rv] to the left as a finger would, drawing the list as the screen does. */
    fun swipeLeft(rv: RecyclerView, row: View) {
        val canvas = Canvas(Bitmap.createBitmap(rv.width, rv.height, Bitmap.Config.ARGB_8888))
        val down = SystemClock.uptimeMillis()
        var t = down
        fun send(action: Int, x: Float) {
            val e = MotionEvent.obtain(down, t, action, x, (row.top + row.bottom) / 2f, 0)
            rv.dispatchTouchEvent(e)
            e.recycle()
            rv.draw(canvas)
            t += 16
        }
        send(MotionEvent.ACTION_DOWN, rv.width - 20f)
        for (f in listOf(0.9f, 0.7f, 0.5f, 0.3f, 0.15f)) send(MotionEvent.ACTION_MOVE, rv.width * f)
        send(MotionEvent.ACTION_UP, rv.width * 0.15f)
        repeat(25) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            rv.draw(canvas)
        }
    }

    /** Taps the right end of [row], where a swiped row shows its button. */
    fun tapRowEnd(rv: RecyclerView, row: View) {
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val e = MotionEvent.obtain(t, t + 50, action, rv.width - 5f, (row.top + row.bottom) / 2f, 0)
            rv.dispatchTouchEvent(e)
            e.recycle()
        }
        settle(50)
    }
}
