/*
 * Lets the user view one goal and submit a rating and comment for it. onCreate runs the steps in a
 * fixed order: layout, then injection, then getExtras, then initUi. getExtras needs the injected
 * preference helper, and initUi reads the fields that getExtras fills. When the submit button is
 * pressed, the seek bar value and the comment go to the injected presenter. onSubmitGoalApiSuccess
 * is the ViewCallback hook: it shows the response message and closes with a reload result.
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
import com.belrator.madibaemployee.ui.activity.contract.EditHRFormActivityContract
import com.xw.repo.BubbleSeekBar

import javax.inject.Inject

class EditHRFormActivity : BaseActivity(), EditHRFormActivityContract.ViewCallback, TextWatcher {
    /**
     * Passes this activity as both arguments of PresenterImplModule. It must run before getExtras,
     * because reading an injected lateinit field earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun inject() {
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(this))
            .presenterImplModule(PresenterImplModule(this, this))
            .build()
            .inject(this)
    }

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    @Inject
    lateinit var mPresenterCallback: EditHRFormActivityContract.PresenterCallback

    private lateinit var mToEmpId: String
    private lateinit var mFromEmpId: String
    private lateinit var mGoalId: String
    private lateinit var mGoalName: String
    private lateinit var mGoalDesc: String
    /**
     * Held as a string and parsed with toFloat in initUi, so a non-numeric rating extra throws
     * NumberFormatException there.
     */
    var mRating: String = "1"
    private lateinit var mComment: String
    private lateinit var mFirstName: String
    private lateinit var mLastName: String
    private lateinit var mTxtWordCount: TextView
    private lateinit var mSeekBar: BubbleSeekBar
    private lateinit var mEdtComment: EditText
    /**
     * Only the exact value "0" enables the submit button in initUi. The empty default leaves it
     * disabled.
     */
    var HrAppraisalFlag: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_hrform)
        inject()
        getExtras()
        initUi()
    }

    /**
     * If there are no extras at all, every field gets an empty default and the rating gets "1". If
     * extras exist, only the keys that are present are assigned. initUi later reads firstname,
     * lastname, goal_name, goal_desc and comment, so those keys must be supplied. The !! also
     * throws if a key is present but maps to null.
     */
    private fun getExtras() {
        val extras: Bundle? = intent.extras
        if (extras == null) {
            this.mFromEmpId = ""
            this.mToEmpId = ""
            this.mGoalId = ""
            this.mGoalName = ""
            this.mGoalDesc = ""
            this.mRating = "1"
            this.mComment = ""
            this.mFirstName = ""
            this.mLastName = ""
            this.HrAppraisalFlag = ""
            return
        }
        // The sender id comes from the stored preference, not from the intent, and the integer is
        // turned into a string for the presenter call.
        this.mFromEmpId = mPreferenceHelper.getPreferencesInteger("employee_id").toString()
        if (extras.containsKey("to_emp_id")) {
            this.mToEmpId = extras.getString("to_emp_id")!!
        }
        if (extras.containsKey("goal_id")) {
            this.mGoalId = extras.getString("goal_id")!!
        }
        if (extras.containsKey("goal_name")) {
            this.mGoalName = extras.getString("goal_name")!!
        }
        if (extras.containsKey("goal_desc")) {
            this.mGoalDesc = extras.getString("goal_desc")!!
        }
        if (extras.containsKey("rating")) {
            this.mRating = extras.getString("rating")!!
        }
        if (extras.containsKey("comment")) {
            this.mComment = extras.getString("comment")!!
        }
        if (extras.containsKey("firstname")) {
            this.mFirstName = extras.getString("firstname")!!
        }
        if (extras.containsKey("lastname")) {
            this.mLastName = extras.getString("lastname")!!
        }
        if (extras.containsKey("HrAppraisalFlag")) {
            this.HrAppraisalFlag = extras.getString("HrAppraisalFlag")!!
        }
    }

    private fun initUi() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val toolbarTitle: AppCompatTextView = toolbar.findViewById(R.id.toolbar_title)
        // Joins the two names with one space, so with no extras the title is a single space.
        toolbarTitle.setText(mFirstName + " " + mLastName)
        setSupportActionBar(toolbar)
        this.supportActionBar?.setDisplayShowTitleEnabled(false)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.navigationIcon = this.resources.getDrawable(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        val txtGoal: TextView = findViewById<TextView>(R.id.txt_goal)
        // Wraps the goal name in literal double quotes, so Sales becomes "Sales".
        txtGoal.setText("\"" + mGoalName + "\"")
        val txtGoalDesc: TextView = findViewById<TextView>(R.id.txt_goal_desc)
        txtGoalDesc.setText(mGoalDesc)

        mSeekBar = findViewById<BubbleSeekBar>(R.id.skb_rating)
        // The stored rating string becomes the initial position, so "3" becomes 3.0f.
        mSeekBar.setProgress(mRating.toFloat())
        val txtRatingHolder: TextView = findViewById<TextView>(R.id.txt_rating_value) // rating holder
        // Starts by showing the raw rating string. After that, each progress change replaces it
        // with the integer progress.
        txtRatingHolder.setText(mRating)
        mSeekBar.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListenerAdapter() {
            override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
                super.onProgressChanged(bubbleSeekBar, progress, progressFloat, fromUser)
                // update the text with the progress value
                txtRatingHolder.setText(progress.toString())
            }
        })

        mTxtWordCount = findViewById<TextView>(R.id.txt_word_count)
        // Counts characters of the initial comment against a 5000 limit, so a 12-character comment
        // shows 12/5000. It is set only here; the TextWatcher callbacks below leave it unchanged.
        if (mComment.length == 0) { mTxtWordCount.setText("0/5000") }
            else { mTxtWordCount.setText(mComment.length.toString() + "/5000") }

        mEdtComment = findViewById<EditText>(R.id.edt_comment)
        if (mComment.length == 0) { mEdtComment.setText("") } else { mEdtComment.setText(mComment) }
        // Registers this activity as the watcher, but its three callbacks have empty bodies.
        mEdtComment.addTextChangedListener(this)

        val btnSubmit: Button = findViewById<Button>(R.id.btn_submit)
        if (HrAppraisalFlag == "0") {btnSubmit.setEnabled(true) } else { btnSubmit.setEnabled(false) }
        // Colour follows the enabled state set on the line above: primary dark when enabled, grey
        // otherwise.
        btnSubmit.setBackgroundColor(ContextCompat.getColor(this, if (btnSubmit.isEnabled) R.color.colorPrimaryDark else android.R.color.darker_gray))
        findViewById<View>(R.id.btn_submit).setOnClickListener {
            // Sends the seek bar's integer progress rather than mRating, and the comment with
            // leading and trailing whitespace trimmed.
            mPresenterCallback.onSubmitButtonClicked(mFromEmpId, mToEmpId, mGoalId, mSeekBar.progress.toString(), mEdtComment.text.toString().trim())
        }

        val txtMore: View = findViewById<View>(R.id.txt_more)
        txtMore.setOnClickListener { showFullDescription() }
    }

    /**
     * Opened from txt_more to show the whole goal description; the OK button only dismisses the
     * dialog.
     */
    private fun showFullDescription() {
        // show dialog
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle("Description")
        dialogBuilder.setMessage(mGoalDesc)
        dialogBuilder.setPositiveButton("OK") { dialog, _ ->
            dialog.dismiss()
        }
        dialogBuilder.show()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * Safe calls give a null message if either the response or its responseData is null.
     */
    override fun onSubmitGoalApiSuccess(submitGoalResponse: SubmitGoalResponse?) {
        val msg = submitGoalResponse?.responseData?.msg
        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()

        val intent = Intent()
        // RESULT_OK with reload set to true is returned to whichever activity started this one for
        // a result.
        intent.putExtra("reload", true)
        setResult(Activity.RESULT_OK, intent)
        finish() // finish activity by passing true for reload
    }
}
