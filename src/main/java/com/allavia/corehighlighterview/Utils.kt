/*
 * Computes an anchor view's on-screen center from its window location plus the visible frame's top
 * offset, and a radius half its larger side.
 */
package com.allavia.corehighlighterview

import android.app.Activity
import android.graphics.Rect
import android.view.View

internal fun View.getAnchorViewLocationCoordinates(activity: Activity): FloatArray {
    val location = IntArray(2)
    getLocationInWindow(location)
    val center = FloatArray(2)
    center[0] = ((this.width / 2) + location[0]).toFloat()
    // Example: window top 100, height 40, status bar 24 gives y = 144.
    center[1] = ((activity.statusBarHeight() + location[1]) + (this.height / 2)).toFloat()

    return center
}

internal fun View.getRadius(): Float {
    // A 200×80 view gives radius 100; equal sides use width.
    val largerSide = if (this.height <= this.width) this.width else height
    return largerSide / 2f
}

fun Activity.statusBarHeight(): Int {
    val rect = Rect()
    window.decorView.getWindowVisibleDisplayFrame(rect)
    val statusBarHeight: Int = rect.top
    // This is the visible frame's top, the status bar height.
    return statusBarHeight
}
