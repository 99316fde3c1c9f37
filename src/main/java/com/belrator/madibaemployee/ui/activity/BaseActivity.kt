/*
 * Open base activity that checks connectivity every time a screen resumes and shows a no-internet
 * dialog if the check fails.
 */
package com.belrator.madibaemployee.ui.activity

import androidx.appcompat.app.AppCompatActivity
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.utils.Utils

open class BaseActivity : AppCompatActivity() {

    /**
     * Empty hook that subclasses may override; nothing shown here calls it.
     */
    open fun inject(){

    }

    override fun onResume() {
        super.onResume()
        if (!Utils.isConnectedToInternet(this@BaseActivity)) {
            // Looks up a view with id mainConstraints in the current layout, so a subclass layout
            // without that id passes null to the dialog helper.
            Utils.showNoInternetDialog(this, findViewById(R.id.mainConstraints))
        }
    }
}
