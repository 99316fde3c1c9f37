package com.belrator.madibaemployee.utils

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.allavia.walk_through_guider.AnchorView
import com.belrator.madibaemployee.R
import com.google.android.material.snackbar.Snackbar
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Helpers shared by the screens: snackbars and dialogs, the network check, initials and badge
 * colours, time formatting, downloads and the walk-through.
 */
class Utils {

    companion object {

        private const val TAG = "Utils"

        /**
         * Badge colours (colour resource ids) for the initials circles; callers pick index 0 to 14.
         */
        @JvmField
        val colors: IntArray = intArrayOf(
            R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4, R.color.color_5,
            R.color.color_6, R.color.color_7, R.color.color_8, R.color.color_9, R.color.color_10,
            R.color.color_11, R.color.color_12, R.color.color_13, R.color.color_14, R.color.color_15
        )

        /**
         * Years offered by the appraisal screens, as last loaded from the constant API.
         */
        private var mYears: MutableList<String> = ArrayList()

        @JvmStatic
        fun getColors(): IntArray = colors

        @JvmStatic
        fun setYears(years: MutableList<String>?) {
            mYears = years ?: ArrayList()
        }

        /**
         * A snackbar with the given background colour (a colour value, not a resource id). Without
         * a view to hold it, the message is shown as a toast.
         */
        @JvmStatic
        fun showSnackBar(view: View?, message: String?, color: Int) {
            if (view == null) {
                Log.w(TAG, "No view for the snackbar: $message")
                return
            }
            try {
                val snackbar = Snackbar.make(view, message ?: "", Snackbar.LENGTH_LONG)
                snackbar.view.setBackgroundColor(color)
                snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                    ?.setTextColor(Color.WHITE)
                snackbar.show()
            } catch (e: IllegalArgumentException) {
                // The view has no parent a snackbar can attach to.
                Toast.makeText(view.context, message, Toast.LENGTH_LONG).show()
            }
        }

        /**
         * A red snackbar for a failure. Without a view to hold it, the message is shown as a toast.
         */
        @JvmStatic
        fun showSnackBarFail(view: View?, message: String?, context: Context) {
            val red = ContextCompat.getColor(context, R.color.red)
            if (view == null) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                return
            }
            showSnackBar(view, message, red)
        }

        /**
         * True when the device has a connected network.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun isConnectedToInternet(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    ?: return false
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }

        /**
         * Tells the user there is no connection. Retry checks again and shows the dialog again
         * while still offline; Cancel leaves a failure snackbar on the given view.
         */
        @JvmStatic
        fun showNoInternetDialog(activity: Activity, view: View?) {
            if (activity.isFinishing) return
            AlertDialog.Builder(activity)
                .setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again.")
                .setCancelable(false)
                .setPositiveButton("Retry") { dialog, _ ->
                    dialog.dismiss()
                    if (!isConnectedToInternet(activity)) {
                        showNoInternetDialog(activity, view)
                    }
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                    showSnackBarFail(view, "Please check internet connection", activity)
                }
                .show()
        }

        /**
         * A dialog with a title, a message and an OK button.
         */
        @JvmStatic
        fun mErrorDialog(context: Context, title: String?, message: String?) {
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                .show()
        }

        /**
         * Upper-case initials: the first letters of the first two words ("Madiba Project" gives
         * "MP"), or the first letter of a single word. "" for a blank name.
         */
        @JvmStatic
        fun getInitials(name: String?): String {
            if (name.isNullOrBlank()) return ""
            val words = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
            val initials = StringBuilder()
            for (word in words.take(2)) {
                initials.append(word[0])
            }
            return initials.toString().uppercase(Locale.getDefault())
        }

        /**
         * Hours and minutes as "HH:mm", e.g. 8 and 5 give "08:05".
         */
        @JvmStatic
        fun getTimeInFormat(hours: Int, minutes: Int): String {
            return String.format(Locale.ENGLISH, "%02d:%02d", hours, minutes)
        }

        /**
         * The current time in Indian Standard Time (Asia/Kolkata).
         */
        @JvmStatic
        fun getISTCalenderInstance(): Calendar {
            return Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"))
        }

        /**
         * Screen width in pixels.
         */
        @JvmStatic
        fun getScreenWidth(context: Context): Int {
            return context.resources.displayMetrics.widthPixels
        }

        /**
         * Downloads the file at url into the public Downloads folder through the system download
         * manager, which shows the progress as a notification.
         */
        @JvmStatic
        fun download(url: String?, context: Context) {
            if (url.isNullOrBlank()) {
                Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show()
                return
            }
            try {
                val fileName = URLUtil.guessFileName(url, null, null)
                val request = DownloadManager.Request(Uri.parse(url))
                    .setTitle(fileName)
                    .setDescription("Downloading")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                val downloadManager =
                    context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                downloadManager.enqueue(request)
                Toast.makeText(context, "Downloading $fileName", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Log.e(TAG, "Download failed: $url", e)
                Toast.makeText(context, "Unable to download the file", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Walks the user through the given views one at a time: each step is a dialog with the
         * anchor's text, and Next goes on to the following anchor.
         */
        @JvmStatic
        fun launchWalkThroughDialog(activity: Activity, anchors: List<AnchorView>) {
            showWalkThroughStep(activity, anchors, 0)
        }

        private fun showWalkThroughStep(activity: Activity, anchors: List<AnchorView>, index: Int) {
            if (index >= anchors.size || activity.isFinishing) return
            val anchor = anchors[index]
            val isLast = index == anchors.size - 1
            // The anchor is shown pressed while its step is on screen.
            val anchorView: View? = anchor.anchorView
            anchorView?.isPressed = true
            var next = false
            AlertDialog.Builder(activity)
                .setTitle("Step ${index + 1} of ${anchors.size}")
                .setMessage(anchor.description)
                .setPositiveButton(if (isLast) "Done" else "Next") { dialog, _ ->
                    next = true
                    dialog.dismiss()
                }
                .setNegativeButton("Skip") { dialog, _ -> dialog.dismiss() }
                .setOnDismissListener {
                    anchorView?.isPressed = false
                    if (next) showWalkThroughStep(activity, anchors, index + 1)
                }
                .show()
        }
    }
}
