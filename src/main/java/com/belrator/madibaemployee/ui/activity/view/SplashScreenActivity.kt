/*
 * Shows a splash layout, then moves to the main or login screen after about a second. onCreate
 * calls inject, which fills mPreferenceHelper, and then getExtras, which reads the launch extras
 * and starts a background timer. The timer switches back to the UI thread to check the stored
 * "session" flag, start the chosen activity and finish this one.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.content.Intent
import android.os.Bundle

import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.SplashActivityContract

import javax.inject.Inject

class SplashScreenActivity : BaseActivity(), SplashActivityContract.ViewCallback {

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper
    /**
     * getExtras sets it to "0" by default, and it is passed on to MainActivity only when a session
     * exists.
     */
    lateinit var projectId: String
    lateinit var taskId: String

    private fun checkIsLoggedIn() {
        val intent: Intent

        if(mPreferenceHelper.getPreferencesBoolean("session"))
        {
             intent= Intent(this@SplashScreenActivity, MainActivity::class.java)
            intent.putExtra("projectId",projectId)
            intent.putExtra("taskId",taskId)
        }
        else
        {
            intent = Intent(this@SplashScreenActivity, LoginActivity::class.java)
        }
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    private fun getExtras() {
        // Both ids are set before any check so they are initialized even when no extras arrive,
        // because checkIsLoggedIn reads them.
        projectId ="0"
        taskId="0"
        val getIntent = intent
        val i = getIntent.extras
        if (i != null) {
            // Both keys must be present: if only one is, both ids stay "0".
            if (intent.hasExtra("projectId")&&intent.hasExtra("taskId"))
            {
                projectId =i.getString("projectId")!!
                taskId=i.getString("taskId")!!
            }
        }
        waitForNextScreen()
    }

    private fun waitForNextScreen() {
        // Keep the splash visible for a second before routing to the next screen
        val loginLoader = Thread(Runnable {
            try {
                Thread.sleep(1000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            // Moves the routing from the sleeping worker thread back to the main thread.
            runOnUiThread { checkIsLoggedIn() }
        })
        loginLoader.start()
    }

    override fun inject() {
        DaggerAppComponent.builder()
                .sharedPrefHelperModule(SharedPrefHelperModule(this))
                .presenterImplModule(PresenterImplModule(this, this))
                .build()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        // Must come before getExtras, because the delayed routing reads mPreferenceHelper.
        inject()
        getExtras()


    }
}
