package com.allavia.corehighlighterview

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * Location (10, 100), width 40, height 20 and a 24 status bar give (30, 134). The halves truncate.
 */
internal fun View.getAnchorViewLocationCoordinates(activity: Activity): FloatArray {
    val gh = IntArray(2)
    getLocationInWindow(gh)
    val ghgc = FloatArray(2)
    val gFloat = gh[0]
    ghgc[0] = ((this.width / 2) + gFloat).toFloat()
    val gFloat1 = gh[1]
    ghgc[1] = ((activity.statusBarHeight() + gFloat1) + (this.height / 2)).toFloat()

    return ghgc
}

internal fun View.getRadius(): Float {
    // Half the larger side, so width 80 and height 50 give 40f.
    val c = if (this.height <= this.width) this.width else height
    return c / 2f
}

fun Activity.statusBarHeight(): Int {
    val rect = Rect()
    val window1 = this.window
    window1.decorView.getWindowVisibleDisplayFrame(rect)
    val statusBarHeight: Int = rect.top
    // This is the visible frame's top, the status bar height.
    return statusBarHeight
}
