/*
 * Lists notifications for the signed-in employee. onCreate sets the layout, then has Dagger fill
 * the presenter and preference helper, then builds the UI. Injection has to come before initUi,
 * because initUi immediately asks the presenter for the list. The presenter reports the result
 * back through onGetNotificationApiSuccess.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.content.Context
import android.os.Bundle
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.response.NotificationResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.NotificationListActivityContract
import com.belrator.madibaemployee.ui.adapter.NotificationListAdapter

import javax.inject.Inject

class NotificationListActivity : BaseActivity(), NotificationListActivityContract.ViewCallback {

    /**
     * Supplied by inject(); reading it before inject() runs throws, because it is lateinit.
     */
    @Inject
    lateinit var mPresenterCallback: NotificationListActivityContract.PresenterCallback

    /**
     * Source of the stored employee id used for the notification request; also supplied by
     * inject().
     */
    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    private lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: NotificationListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_list)
        inject()
        initUi()
    }

    private fun initUi() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val toolBarTextView = toolbar.findViewById<AppCompatTextView>(R.id.toolbar_title)
        toolBarTextView.text = "Notifications"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The employee id is stored in preferences as an integer and sent to the presenter as its
        // string form.
        mPresenterCallback.callGetNotificationList(mPreferenceHelper.getPreferencesInteger("employee_id").toString())
    }

    fun dpToPx(dp: Int, context: Context): Int {
        val r = context.resources
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), r.displayMetrics))
    }

    override fun inject() {
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(this))
            .presenterImplModule(PresenterImplModule(this,
                this))
            .build()
            .inject(this)
    }

    override fun onGetNotificationApiSuccess(response: NotificationResponse?) {

    }

    /**
     * Closes the screen the same way the toolbar's back arrow does.
     */
    override fun onBackPressed() {
        finish()
    }
}
