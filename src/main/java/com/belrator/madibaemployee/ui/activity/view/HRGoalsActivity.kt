/*
 * Shows one employee's HR goals in a list, lets the user open a goal for editing and submit the
 * whole appraisal, and can open an export of the goals in an external viewer. The employee id and
 * name come from the launching intent. The id drives every presenter call. Presenter results come
 * back through the view callbacks, which store the appraisal flag, enable or grey out the submit
 * button, and rebuild the list adapter. Returning from the edit screen, or getting an update
 * success, triggers a fresh fetch, so the list is always rebuilt from the server rather than
 * patched locally.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.HRGoals
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetHRGoalsResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.HRGoalsActivityContract
import com.belrator.madibaemployee.ui.adapter.HRGoalsAdapter
import javax.inject.Inject

class HRGoalsActivity : BaseActivity(), HRGoalsActivityContract.ViewCallback, HRGoalsAdapter.onItemSelection {

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    @Inject
    lateinit var mPresenterCallback: HRGoalsActivityContract.PresenterCallback

    var fab: FloatingActionButton? = null
    private lateinit var mEmpId: String
    private lateinit var mFirstName: String
    private lateinit var mLastName: String
    private lateinit var mRecyclerView: RecyclerView
    private var mainURL: String? = null
    lateinit var mAdapter: HRGoalsAdapter
    /**
     * Starts empty, so the first checkFab call in init disables the button until a fetched
     * response supplies a flag.
     */
    var HrAppraisalFlag: String = ""

    /**
     * Both constructor arguments of PresenterImplModule are this, so the activity acts as the
     * presenter's view callback and as its context.
     */
    override fun inject() {
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(this))
            .presenterImplModule(PresenterImplModule(this, this))
            .build().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hrgoals)
        // Must run before init, because init calls mPresenterCallback, which is a lateinit field
        // filled here.
        inject()
        getExtras()
        init()
    }

    /**
     * Enables the button only when the flag is exactly "0". Any other value, including the initial
     * empty string, greys it out with darker_gray.
     */
    private fun checkFab() {
        fab!!.isEnabled = HrAppraisalFlag == "0"
        val color =
            if (fab!!.isEnabled) R.color.colorPrimaryDark else android.R.color.darker_gray
        fab!!.backgroundTintList =
            ContextCompat.getColorStateList(this, color)
    }

    /**
     * Null or blank descriptions and comments are sent as empty strings. Request code 100 is what
     * onActivityResult checks to trigger a reload.
     */
    override fun onItemClick(hrGoals: HRGoals) {
        val intent = Intent(this, EditHRFormActivity::class.java)
        intent.putExtra("to_emp_id", hrGoals.emp_id.toString())
        intent.putExtra("goal_id", hrGoals.id.toString())
        intent.putExtra("firstname", mFirstName)
        intent.putExtra("lastname", mLastName)
        intent.putExtra("goal_name", hrGoals.goal_name)
        intent.putExtra("goal_desc", if (hrGoals.goal_description.isNullOrBlank())"" else hrGoals.goal_description)
        intent.putExtra("rating", hrGoals.hr_rating.toString())
        intent.putExtra("comment", if (hrGoals.hr_comment.isNullOrBlank())"" else hrGoals.hr_comment)
        intent.putExtra("HrAppraisalFlag",HrAppraisalFlag.toString())
        startActivityForResult(intent, 100)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * With no extras at all, every field becomes empty. With extras present, each field is
     * assigned only when its own key exists.
     */
    private fun getExtras() {
        val extras = intent.extras
        if (extras == null) {
            mEmpId = ""
            mFirstName = ""
            mLastName = ""
        } else {
            if (extras.containsKey("emp_id")) {
                // The id is read as an Int and then turned into text, for example 42 becomes "42",
                // because the presenter calls and the export take a String.
                val empId = extras.getInt("emp_id")
                mEmpId = empId.toString()
            }

            if (extras.containsKey("first_name")) {
                mFirstName = extras.getString("first_name")!!
            }

            if (extras.containsKey("last_name")) {
                mLastName = extras.getString("last_name")!!
            }
        }
    }

    private fun init() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        (toolbar.findViewById<View>(R.id.toolbar_title) as AppCompatTextView).text =
            "$mFirstName $mLastName"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { finish() }
        fab = findViewById<View>(R.id.fab_actio) as FloatingActionButton
        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The fetch is asynchronous, so the checkFab call below still sees the old flag.
        // onGetHRGoalsApiSuccess calls checkFab again once the real flag arrives.
        mPresenterCallback.callHRGoalsApi(mEmpId)
        checkFab()
        fab!!.setOnClickListener(View.OnClickListener {
            submitForm()
        })
    }

    /**
     * Each success replaces the adapter entirely, passing this as the item-selection listener so
     * that taps reach onItemClick.
     */
    override fun onGetHRGoalsApiSuccess(getHRGoalsResponse: GetHRGoalsResponse?) {
        HrAppraisalFlag = getHRGoalsResponse?.responseData!!.hrAppraisalFlag
        checkFab()
        mRecyclerView.adapter =
            HRGoalsAdapter(this, getHRGoalsResponse?.responseData!!.hrGoals, this)
    }

    /**
     * After an update, the goals are fetched again so that the flag and list reflect the server
     * state.
     */
    override fun onGetHRUpdateApiSuccess(updateResponse: ApiResponse?) {
        mPresenterCallback.callHRGoalsApi(mEmpId)
    }


    /**
     * The appraisal is only sent from the Submit button. Cancel just closes the dialog, with no
     * call made.
     */
    private fun submitForm(){
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage("Are you sure? Once you submit you won't be able to edit again")
            .setPositiveButton("Submit", DialogInterface.OnClickListener { dialog, id ->
                dialog.dismiss()
                mPresenterCallback.callDoneAppraisalApi(mEmpId)
            })
            .setNegativeButton("Cancel", DialogInterface.OnClickListener { dialog, id ->
                // Dismiss the dialog
                dialog.dismiss()
            })
        val alert = dialogBuilder.create()
        alert.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the request-100 edit screen reloads the goals, whatever the resultCode
        // and even when data is null.
        when(requestCode){
            100 -> {
                mPresenterCallback.callHRGoalsApi(mEmpId)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val mMenuInflater = menuInflater
        // Inflates toolbar_option_menu2, whose action_csv item is handled in
        // onOptionsItemSelected.
        mMenuInflater.inflate(R.menu.toolbar_option_menu2, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Hands the export address to whatever app handles ACTION_VIEW. The activity does no
        // download itself.
        if (item.itemId == R.id.action_csv) {
            val urlParameter = mEmpId
            val data = urlParameter.toByteArray(Charsets.UTF_8)
            // The id is Base64 encoded, e.g. "12" becomes "MTI=". The NO_WRAP flag keeps it free of
            // line breaks.
            val base64: String = Base64.encodeToString(data, Base64.NO_WRAP)
            val exportUrl = "https://portal.example/apis/employee-app/v1.2_android/exportHRGoals.php?emp_id=$base64"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(exportUrl)
            startActivity(i)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
