package com.belrator.madibaemployee.utils

import android.util.Patterns

/**
 * Values shared between screens while the app runs: today's office login id and times and the
 * to-do tasks given at login. Each can be assigned directly (AppConstants.X = ...) or through its
 * setter (AppConstants.setX(...)).
 */
object AppConstants {

    /**
     * Id of today's office login, sent with the logout.
     */
    @JvmField
    var EMP_LOGIN_ID: Int = 0

    /**
     * Today's login time ("yyyy-MM-dd HH:mm:ss"), or "" when not logged in to the office.
     */
    @JvmField
    var EMP_LOGIN_TIME: String = ""

    /**
     * Last login and logout times to show, or "" when there are none.
     */
    @JvmField
    var LOGIN_TIME_TO_SHOW: String = ""

    @JvmField
    var LOGOUT_TIME_TO_SHOW: String = ""

    /**
     * The to-do tasks given at today's login, or "".
     */
    @JvmField
    var TASK_TO_DO: String = ""

    @JvmStatic
    fun setEMP_LOGIN_ID(loginId: Int) {
        EMP_LOGIN_ID = loginId
    }

    @JvmStatic
    fun setEMP_LOGIN_TIME(loginTime: String?) {
        EMP_LOGIN_TIME = loginTime ?: ""
    }

    @JvmStatic
    fun setLOGIN_TIME_TO_SHOW(loginTime: String?) {
        LOGIN_TIME_TO_SHOW = loginTime ?: ""
    }

    @JvmStatic
    fun setLOGOUT_TIME_TO_SHOW(logoutTime: String?) {
        LOGOUT_TIME_TO_SHOW = logoutTime ?: ""
    }

    @JvmStatic
    fun setTASK_TO_DO(task: String?) {
        TASK_TO_DO = task ?: ""
    }

    /**
     * True for a well-formed e-mail address such as "name@example.com".
     */
    @JvmStatic
    fun emailValidator(email: String?): Boolean {
        return !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
