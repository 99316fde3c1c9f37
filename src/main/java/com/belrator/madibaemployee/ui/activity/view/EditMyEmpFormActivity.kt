/*
 * Shows one goal that an employee rated for themselves and lets the signed-in user add their own
 * rating and comment on it. onCreate runs inject, getExtras and initUi in that order, because
 * getExtras reads the injected preference helper and initUi reads the fields that getExtras fills.
 * On submit, the ids, the seek bar's whole-number progress and the trimmed comment go to the
 * presenter. The presenter's success callback then shows the returned message, returns RESULT_OK
 * with a reload flag and closes the screen. Two links open a dialog with the full goal description
 * or the employee's comment.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.response.SubmitGoalResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.EditMyEmpFormActivityContract
import com.xw.repo.BubbleSeekBar

import javax.inject.Inject

/**
 * Serves as the presenter's view callback and as a text watcher on the comment field. Its watcher
 * methods do nothing.
 */
class EditMyEmpFormActivity : BaseActivity(),
        EditMyEmpFormActivityContract.ViewCallback, TextWatcher {

    @Inject
    lateinit var mPresenterCallback: EditMyEmpFormActivityContract.PresenterCallback

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    /**
     * Filled from the launching intent's extras by getExtras. When extras are present, this one
     * comes from the stored employee_id preference instead.
     */
    private lateinit var mFromEmpId: String
    private lateinit var mToEmpId: String
    private lateinit var mGoalId: String
    private lateinit var mGoalName: String
    private lateinit var mGoalDesc: String
    private lateinit var mRating: String
    private lateinit var mComment: String
    private lateinit var mFirstName: String
    private lateinit var mLastName: String
    private lateinit var mManagerRating: String
    private lateinit var mManagerComment: String

    private lateinit var mSeekBar: BubbleSeekBar

    private lateinit var mEdtComment: EditText

    /**
     * Set from the appraisal_flag extra. A value of 1 disables submitting; any other value,
     * including the default 0, leaves the button enabled.
     */
    private var mAppraisalFlag: Int = 0

    override fun inject() {
        DaggerAppComponent
                .builder()
                .sharedPrefHelperModule(SharedPrefHelperModule(this))
                .presenterImplModule(PresenterImplModule(this, this))
                .build()
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_my_emp_form)
        inject()
        getExtras()
        initUi()

    }

    private fun getExtras() {
        val extras = intent.extras
        // With no extras at all, every field gets an empty string except mRating, which becomes
        // "1". mFromEmpId is not read from preferences in this case.
        if (extras == null) {
            mFromEmpId = ""
            mToEmpId = ""
            mGoalId = ""
            mGoalName = ""
            mGoalDesc = ""
            mRating = "1"
            mComment = ""
            mFirstName = ""
            mLastName = ""
            mManagerRating = ""
            mManagerComment = ""
        } else {
            // The sender is the stored integer id turned into text, for example 42 becomes "42".
            mFromEmpId = mPreferenceHelper.getPreferencesInteger("employee_id").toString()

            // Each value is copied only when its key is present. The !! throws if a present key
            // maps to null or to a value that is not a String, since getString returns null then.
            if (extras.containsKey("to_emp_id")) {
                mToEmpId = extras.getString("to_emp_id")!!
            }
            if (extras.containsKey("goal_id")) {
                mGoalId = extras.getString("goal_id")!!
            }
            if (extras.containsKey("goal_name")) {
                mGoalName = extras.getString("goal_name")!!
            }
            if (extras.containsKey("goal_desc")) {
                mGoalDesc = extras.getString("goal_desc")!!
            }
            if (extras.containsKey("rating")) {
                mRating = extras.getString("rating")!!
            }
            if (extras.containsKey("comment")) {
                mComment = extras.getString("comment")!!
            }
            if (extras.containsKey("firstname")) {
                mFirstName = extras.getString("firstname")!!
            }
            if (extras.containsKey("lastname")) {
                mLastName = extras.getString("lastname")!!
            }
            if (extras.containsKey("ManagerRating")) {
                mManagerRating = extras.getString("ManagerRating")!!
            }
            if (extras.containsKey("ManagerComment")) {
                mManagerComment = extras.getString("ManagerComment")!!
            }
            // getInt returns 0 when the key holds a non-Int value.
            if (extras.containsKey("appraisal_flag")) {
                mAppraisalFlag = extras.getInt("appraisal_flag")
            }
        }
    }

    private fun initUi() {
        //Toolbar
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        val toolbarTitle = toolbar.findViewById<AppCompatTextView>(R.id.toolbar_title)
        // The title is first and last name joined by a space, for example "A" and "B" give "A B".
        toolbarTitle.text = "$mFirstName $mLastName"
        setSupportActionBar(toolbar)
        // The default title is hidden so that only the custom toolbar_title text shows. The back
        // arrow simply closes the activity.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { finish() }

        val txtGoalName: TextView = findViewById(R.id.txt_goal)
        // The goal name is shown wrapped in double quotes.
        txtGoalName.text = "\"$mGoalName\""

        val txtRatingEmployee: TextView = findViewById(R.id.txt_rating_emp)
        txtRatingEmployee.text = mRating

        val txtCommentEmployee: TextView = findViewById(R.id.txt_comment_emp)
        txtCommentEmployee.text = mComment

        val txtGoalDesc: TextView = findViewById(R.id.txt_goal_desc)
        txtGoalDesc.text = mGoalDesc

        mSeekBar = findViewById(R.id.skb_rating)
        // The bar starts at the manager's earlier rating when ManagerRating parses as a number,
        // for example "3" gives 3.0; otherwise it keeps the layout's start value.
        mManagerRating.toFloatOrNull()?.let { mSeekBar.setProgress(it) }

        val txtRatingValue: TextView = findViewById(R.id.txt_rating_value)
        // Shows the manager's earlier rating exactly as passed, until the bar moves.
        txtRatingValue.text = mManagerRating

        //Rating Values
        mSeekBar.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListenerAdapter() {
            override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
                super.onProgressChanged(bubbleSeekBar, progress, progressFloat, fromUser)
                // The label shows the integer progress, which is the same value that submit sends.
                txtRatingValue.text = progress.toString()
            }
        })

        //Comment

        mEdtComment = findViewById(R.id.edt_comment)
        // Prefills the manager's earlier comment. The attached watcher has no effect, because its
        // methods are empty.
        mEdtComment.setText(if (mManagerComment.isEmpty()) "" else mManagerComment)
        mEdtComment.addTextChangedListener(this)

        //Submit Button
        val btnSubmit: Button = findViewById(R.id.btn_submit)
        // A disabled button receives no clicks, so with flag 1 nothing reaches the presenter.
        if (mAppraisalFlag == 1) {
            btnSubmit.isEnabled = false
        }

        // The colour is picked after the flag check: grey when disabled, primary dark when
        // enabled.
        btnSubmit.setBackgroundColor(ContextCompat.getColor(this,
                if (btnSubmit.isEnabled) R.color.colorPrimaryDark
                else android.R.color.darker_gray))


        findViewById<View>(R.id.btn_submit).setOnClickListener {
            // The rating goes as the progress text, for example "4", and the comment goes with
            // leading and trailing whitespace removed.
            mPresenterCallback.onSubmitButtonClicked(mFromEmpId, mToEmpId, mGoalId, mSeekBar.progress.toString(), mEdtComment.text.toString().trim())
        }

        // Each link shows the full text in a dialog titled Description or Comment.
        findViewById<View>(R.id.txt_more).setOnClickListener {
            showFullDescription(mGoalDesc,"Description")
        }

        findViewById<View>(R.id.txt_more2).setOnClickListener {
            showFullDescription(mComment,"Comment")
        }
    }

    /**
     * The presenter calls this once submission succeeds. The toast text comes from the response
     * and may be null. The intent's reload=true is there for the caller to read in its result.
     */
    override fun onSubmitManagerGoalApiSuccess(submitGoalResponse: SubmitGoalResponse?) {
        Toast.makeText(applicationContext, submitGoalResponse?.responseData?.msg, Toast.LENGTH_SHORT).show()
        val i = Intent()
        i.putExtra("reload", true)
        setResult(Activity.RESULT_OK, i)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * TextWatcher requires these three callbacks. The comment is read only at submit time.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * Builds a dialog with the given title and text and one OK button that only dismisses it. No
     * activity state changes.
     */
    private fun showFullDescription(description:String, title: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(description)

        builder.setPositiveButton("OK") { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }
}
