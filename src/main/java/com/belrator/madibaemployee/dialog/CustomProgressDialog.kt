/*
 * Shows a modal loading dialog in which five dots are repeatedly recoloured by a background
 * thread. show() sets the layout, starts the thread and records it in animThread. The thread calls
 * animate() in a loop for as long as it is still the recorded thread. animate() does no view work
 * on its own thread: it sleeps, then posts colour changes to the dots' UI queue. dismiss() clears
 * animThread, so the loop exits once the cycle in progress finishes.
 */
package com.belrator.madibaemployee.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.utils.Utils

/**
 * The class for showing my own progress dialog.
 *
 * @param context context for getting resources
 */
class CustomProgressDialog(context: Context) : AlertDialog(context, 0) {

    /**
     * Looked up again at the start of every animate() cycle.
     */
    private var view1: View? = null
    private var view2: View? = null
    private var view3: View? = null
    private var view4: View? = null
    private var view5: View? = null

    @Volatile
    private var animThread: Thread? = null

    companion object {
        /**
         * Pause in milliseconds between animation steps.
         */
        private val ANIM_SPEED = 200
    }

    /**
     * The method animates loader views.
     */
    private fun animate() {
        view1 = findViewById<View>(R.id.dot_1)
        view2 = findViewById<View>(R.id.dot_2)
        view3 = findViewById<View>(R.id.dot_3)
        view4 = findViewById<View>(R.id.dot_4)
        view5 = findViewById<View>(R.id.dot_5)

        // Restores all five dots to their own colours, color_1 to color_5, at the start of each
        // cycle; it is posted through view1 so that it runs on the UI thread.
        val running: Runnable = object : Runnable {
            override fun run() {
                view1!!.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_1
                    )
                )
                view2!!.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_2
                    )
                )
                view3!!.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_3
                    )
                )
                view4!!.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_4
                    )
                )
                view5!!.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_5
                    )
                )
            }
        }
        view1!!.post(running)

        val views = ArrayList<View>()
        views.add(view1!!)
        views.add(view2!!)
        views.add(view3!!)
        views.add(view4!!)
        views.add(view5!!)

        // Darkens one dot per step in order: dot 1 about 200 ms into the cycle, dot 5 about 1000
        // ms in.
        for (position in 0 until views.size) {
            try {
                Thread.sleep(ANIM_SPEED.toLong())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Captured in a fresh local for each iteration so that each posted Runnable colours
            // its own dot.
            val dotView: View = views[position]
            val run: Runnable = object : Runnable {
                override fun run() {
                    dotView.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimaryDark
                        )
                    )
                }
            }
            dotView.post(run)
        }

        // Holds all five dots dark for one more step before the next cycle resets them.
        try {
            Thread.sleep(ANIM_SPEED.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The thread started in show calls this again to start the next cycle. With six 200 ms
        // pauses, one cycle takes about 1200 ms.
    }

    /**
     * The dialog-show method.
     */
    override fun show() {
        super.show()
        setContentView(R.layout.progress_dialog_layout)

        // The identity check ends the loop once dismiss() nulls animThread, or once a later show()
        // records a different thread; an exit can lag by up to one cycle.
        val thr = Thread(Runnable {
            while (Thread.currentThread() === animThread) {
                animate()
            }
        })
        animThread = thr
        thr.start()

        // Back presses and outside touches cannot close the dialog, so it ends only through
        // dismiss(), as ChangePasswordDialog's callbacks do.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is 70% of the value Utils.getScreenWidth returns, truncated; for example, 1080
        // gives 756.
        window!!.setLayout((Utils.getScreenWidth(context) * .7f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    override fun dismiss() {
        // Cleared before super.dismiss() so the animation loop stops at the end of its current
        // cycle.
        animThread = null
        super.dismiss()
    }
}
