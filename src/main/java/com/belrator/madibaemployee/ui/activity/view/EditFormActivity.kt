/*
 * Shows one goal for review and lets the user rate it and comment on it. onCreate runs a fixed
 * order: inject fills the Dagger fields, getExtras copies intent values into lateinit fields, and
 * initUi fills the views from those fields. Typing passes the comment text to the presenter's
 * countWords, and setWordCount is the view callback that updates the "n/5000" counter. Submitting
 * sends the ids, rating and comment to the presenter. On success, onSubmitGoalApiSuccess returns a
 * "reload" result and closes the screen.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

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
import com.belrator.madibaemployee.ui.activity.contract.EditFormActivityContract
import com.belrator.madibaemployee.utils.Utils
import com.xw.repo.BubbleSeekBar

import javax.inject.Inject

/**
 * Acts as the view for its presenter contract and as the TextWatcher for its own comment field.
 */
class EditFormActivity: BaseActivity(), EditFormActivityContract.ViewCallback, TextWatcher {

    @Inject
    lateinit var mPresenterCallback: EditFormActivityContract.PresenterCallback

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    private lateinit var mTxtWordCount: TextView
    private lateinit var mEdtComment: EditText
    private lateinit var mSeekBar: BubbleSeekBar

    private lateinit var mFromEmpId: String
    private lateinit var mToEmpId: String
    private lateinit var mGoalId: String
    private lateinit var mGoalName: String
    private lateinit var mGoalDesc: String
    private lateinit var mRating: String
    private lateinit var mComment: String
    private lateinit var mFirstName: String
    private lateinit var mLastName: String
    private lateinit var appraisalFlag: String

    private fun getExtras() {
        val intent = intent
        val bundle = intent.extras
        // Without extras every field gets a default, and rating becomes "1" so that initUi's
        // toFloat still parses it.
        if(bundle == null) {
            mFromEmpId = ""
            mToEmpId = ""
            mGoalId = ""
            mGoalName = ""
            mGoalDesc = ""
            mRating = "1"
            mComment = ""
            mFirstName = ""
            mLastName = ""
            appraisalFlag = ""
            return
        }

        // The sender id is the stored employee_id as text, never an extra.
        mFromEmpId = mPreferenceHelper.getPreferencesInteger("employee_id").toString()

        if(bundle.containsKey("to_emp_id"))
            mToEmpId = bundle.getString("to_emp_id")!!

        if(bundle.containsKey("goal_id"))
            mGoalId = bundle.getString("goal_id")!!

        if(bundle.containsKey("goal_name"))
            mGoalName = bundle.getString("goal_name")!!

        if(bundle.containsKey("goal_desc"))
            mGoalDesc = bundle.getString("goal_desc")!!

        if(bundle.containsKey("rating"))
            mRating = bundle.getString("rating")!!

        if(bundle.containsKey("comment"))
            mComment = bundle.getString("comment")!!

        if(bundle.containsKey("firstname"))
            mFirstName = bundle.getString("firstname")!!

        if(bundle.containsKey("lastname"))
            mLastName = bundle.getString("lastname")!!

        if(bundle.containsKey("appraisalFlag"))
            appraisalFlag = bundle.getString("appraisalFlag")!!
    }

    private fun initUi() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val txtTitle = toolbar.findViewById<AppCompatTextView>(R.id.toolbar_title)
        // Shows "My Review" when the reviewed first name equals the stored first name; otherwise
        // it shows, for example, "Ann Lee - Review".
        txtTitle.text =
            if(mFirstName == mPreferenceHelper.getPreferencesString("firstname")) {
                "My Review"
            } else {
                mFirstName + " " + mLastName + " - Review"
            }
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            this@EditFormActivity.finish()
        }

        val txtGoal = findViewById<TextView>(R.id.txt_goal)
        txtGoal.text = "\"" + mGoalName + "\""

        val txtGoalDesc = findViewById<TextView>(R.id.txt_goal_desc)
        txtGoalDesc.text = mGoalDesc

        mSeekBar = findViewById(R.id.skb_rating)
        // toFloat throws NumberFormatException if the rating string is not numeric.
        mSeekBar.setProgress(mRating.toFloat())
        val txtRatingValue = findViewById<TextView>(R.id.txt_rating_value)
        txtRatingValue.text = mRating

        mSeekBar.onProgressChangedListener = object: BubbleSeekBar.OnProgressChangedListenerAdapter() {
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int, progressFloat: Float,
                fromUser: Boolean) {
                super.onProgressChanged(bubbleSeekBar, progress, progressFloat, fromUser)
                // The label follows the integer progress, not progressFloat.
                txtRatingValue.text = progress.toString()
            }
        }
        mTxtWordCount = findViewById(R.id.txt_word_count)
        // The first count is the comment's character length, so "hello" shows "5/5000". Later
        // counts come from the presenter.
        mTxtWordCount.text = if(mComment.isEmpty())
            "0/5000"
        else
            mComment.length.toString() + "/5000"
        mEdtComment = findViewById(R.id.edt_comment)
        mEdtComment.setText((if(mComment.isEmpty()) "" else mComment))
        // The listener is added after setText, so filling in the comment does not fire
        // onTextChanged or countWords.
        mEdtComment.addTextChangedListener(this)

        val btnSubmit = findViewById<Button>(R.id.btn_submit)

        //Making Submit Button enabled according to the EmployeeId
        val preString = if(mToEmpId == mPreferenceHelper.getPreferencesInteger("employee_id").toString()) {
            "self_appraisal_form_show"
        } else {
            "peer_review_form_show"
        }

        // The button is enabled only when the chosen flag equals 1. For example, with stored id 42
        // and to_emp_id "42", the flag read is self_appraisal_form_show.
        btnSubmit.isEnabled =
            mPreferenceHelper.getPreferencesInteger(preString) == 1

        // An appraisalFlag of "1" disables the button no matter what the preference flag says.
        if(appraisalFlag == "1") {
            btnSubmit.isEnabled = false
        }

        // The color is set after both enable checks, so it matches the button's final state.
        btnSubmit.setBackgroundColor(
            ContextCompat.getColor(
                this,
                if(btnSubmit.isEnabled) R.color.colorPrimaryDark else android.R.color.darker_gray))
        btnSubmit.setOnClickListener {
            // Sends the seek bar's integer progress as text and the comment with surrounding
            // whitespace trimmed.
            mPresenterCallback.onSubmitButtonClicked(
                mFromEmpId,
                mToEmpId,
                mGoalId,
                mSeekBar.progress.toString(),
                mEdtComment.text.toString().trim()
            )
        }

        findViewById<View>(R.id.txt_more).setOnClickListener {
            showFullDescription()
        }
    }

    /**
     * Shows the whole goal description in a dialog when the txt_more view is tapped.
     */
    private fun showFullDescription() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Description")
        builder.setMessage(mGoalDesc)
        builder.setPositiveButton("OK") { di, _ ->
            di.dismiss()
        }
        builder.show()
    }

    /** View Callback Functions */
    override fun setWordCount(count: Int) {
        // Writes the count against the fixed 5000 shown in the label. Nothing here enforces that
        // limit.
        mTxtWordCount.text = "$count/5000"
    }

    /** Presenter to Activity Functions */
    override fun onSubmitGoalApiSuccess(submitGoalResponse: SubmitGoalResponse) {
        Utils.showSnackBar(
            findViewById(R.id.mainConstraints),
            submitGoalResponse.responseData.msg,
            ContextCompat.getColor(this, R.color.dark_green_2))

        // The caller gets RESULT_OK with reload=true, which it can use to refresh its data.
        val intentBack = Intent()
        intentBack.putExtra("reload", true)
        setResult(RESULT_OK, intentBack)
        // Closing waits 500 ms, so the snackbar is visible briefly before the activity ends.
        Handler().postDelayed({
            finish()
        }, 500)
    }

    /** TextWatcher Overrides */
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Empty or null text resets the counter to 0 here without calling the presenter.
        if(s != null && s.isNotEmpty()) {
            mPresenterCallback.countWords(s.toString())
        }else
            setWordCount(0)
    }

    /** OnCreate */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_form)
        // Must run before getExtras and initUi, because both read mPreferenceHelper and initUi
        // uses the presenter.
        inject()
        getExtras()
        initUi()
    }

    /** Dagger Inject Function, for injecting parts of the Dagger Graph */
    override fun inject() {
        // Builds a new component on each call, giving it this activity for shared preferences and
        // as the presenter's view callback.
        DaggerAppComponent
            .builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(this))
            .presenterImplModule(PresenterImplModule(this, this as EditFormActivityContract.ViewCallback))
            .build()
            .inject(this)
    }
}
