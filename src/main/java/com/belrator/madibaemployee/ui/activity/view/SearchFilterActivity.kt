/*
 * Lets the user pick a from-date, a to-date and a set of employee IDs, then hands them back to the
 * calling screen as a result intent. onCreate injects the presenter and preference helper, and
 * initUi then wires the toolbar, search box, date pickers and buttons and asks the presenter for
 * the employee list. onGetEmpApiSuccess installs the adapter over that list. The adapter reports
 * ticks and unticks through onCLick and onRemoveClick, and typing in the search box narrows the
 * shown rows through findEmployee. Every exit path goes through finishThisActivity.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.EmpInfo
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.SearchFilterActivityContract
import com.belrator.madibaemployee.ui.adapter.SearchFilterAdapter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class SearchFilterActivity : BaseActivity(), SearchFilterActivityContract.ViewCallback, TextWatcher,
    SearchFilterAdapter.onListItemSelection {

    @Inject lateinit var mPresenterCallback: SearchFilterActivityContract.PresenterCallback
    @Inject lateinit var mPreferenceHelper: PreferenceHelper
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: SearchFilterAdapter
    /**
     * Employee IDs ticked in the adapter, kept in tick order and joined with commas when Apply is
     * pressed.
     */
    private var mEmpStrList: MutableList<Int> = mutableListOf()
    /**
     * Full list from the API, kept unfiltered so that clearing the search box can restore every
     * row.
     */
    private var mEmpList: MutableList<EmpInfo> = mutableListOf()
    /**
     * Dates as yyyy-MM-dd strings; initUi seeds both with today before the user touches a picker.
     */
    var mSelectedFromDate : String = ""
    var mSelectedToDate : String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_filter)
        // inject must run before initUi, because initUi calls mPresenterCallback, a lateinit field
        // that throws if it is still unset.
        inject()
        initUi()
    }

    override fun onBackPressed() {
        //do not allowed user to press back button
    }

    override fun inject() {
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(context = this))
            .presenterImplModule(PresenterImplModule(context = this, baseViewCallback = this))
            .build()
            .inject(this)
    }

    override fun onGetEmpApiSuccess(response: GetEmpListResponse?) {
        // mAdapter is assigned only here, so code that reaches mAdapter first checks that mEmpList
        // is non-empty, using that as the sign that this callback has run.
        mEmpList = response!!.responseData.empInfo as MutableList<EmpInfo>
        mAdapter = SearchFilterAdapter(context = this, empInfoList = mEmpList, this)
        mRecyclerView.adapter = mAdapter
    }

    private fun initUi() {
        var toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        val title = toolbar.findViewById<AppCompatTextView>(R.id.toolbar_title)
        title.text = "Filter"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back)
        // Navigating up returns the same three empty strings as Cancel does.
        toolbar.setNavigationOnClickListener { finishThisActivity("","","") }

        val editTextSearch = findViewById<EditText>(R.id.edt_search)
        editTextSearch.addTextChangedListener(this)
        mRecyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        mPresenterCallback.callAllEmpListApi()

        // one calendar is shared by both the from-date and the to-date pickers
        val myCalendar = Calendar.getInstance()

        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        mSelectedFromDate = dateFormat.format(myCalendar.time)
        findViewById<TextView>(R.id.txtFromDate).text = mSelectedFromDate

        mSelectedToDate = dateFormat.format(myCalendar.time)
        findViewById<TextView>(R.id.txtToDate).text = mSelectedToDate

        // Both listeners write into the one shared Calendar, so whichever picker opens next starts
        // at the date that was set last, in either field.
        val dateListener = DatePickerDialog.OnDateSetListener { view, year, month, day ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, month)
            myCalendar.set(Calendar.DAY_OF_MONTH, day)
            findViewById<TextView>(R.id.txtFromDate).text = dateFormat.format(myCalendar.time)
            mSelectedFromDate = dateFormat.format(myCalendar.time)
        }

        val dateListener1 = DatePickerDialog.OnDateSetListener { view, year, month, day ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, month)
            myCalendar.set(Calendar.DAY_OF_MONTH, day)
            findViewById<TextView>(R.id.txtToDate).text = dateFormat.format(myCalendar.time)
            mSelectedToDate = dateFormat.format(myCalendar.time)
        }

        findViewById<TextView>(R.id.txtFromDate).setOnClickListener {
            DatePickerDialog(this@SearchFilterActivity, dateListener,
                myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show()
        }

        findViewById<TextView>(R.id.txtToDate).setOnClickListener {
            DatePickerDialog(this@SearchFilterActivity, dateListener1, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show()
        }

        findViewById<Button>(R.id.btnApply).setOnClickListener {
            // Joins the picked IDs with commas: for example, [12, 7, 30] gives "12", then "12,7",
            // then "12,7,30".
            var empStr = ""
            if (!mEmpStrList.isEmpty()) {
                if (mEmpStrList.size > 1) {
                    empStr = mEmpStrList.get(0).toString()
                    for (i in 1..(mEmpStrList.size - 1)) {
                        empStr = "$empStr," + mEmpStrList[i]
                    }
                } else if (mEmpStrList.size == 1) {
                    // For a single pick, the list prints as "[12]", and stripping the brackets
                    // leaves "12".
                    empStr = mEmpStrList.toString().replace("[", "").replace("]","")
                }
                finishThisActivity(mSelectedFromDate, mSelectedToDate, empStr)
                Log.i("sras", empStr)
            } else {
                // With nothing ticked, the dates are still returned, together with an empty
                // employee string.
                finishThisActivity(mSelectedFromDate, mSelectedToDate, "")
            }
        }
        findViewById<Button>(R.id.btnCancel).setOnClickListener {
            finishThisActivity("","","")
        }
    }

    /**
     * A repeat tick of the same ID is ignored, so the joined string never carries duplicates.
     */
    override fun onCLick(empInfo: Int) {
        if (!mEmpStrList.contains(empInfo)) {
            mEmpStrList.add(empInfo)
        }
    }

    override fun onListItemClick(empInfo: EmpInfo) {
    }

    override fun onRemoveClick(empInfo: Int) {
        if (mEmpStrList.contains(empInfo)) {
            // On a MutableList<Int>, remove takes an element, so this drops the matching ID value
            // rather than the entry at that index.
            mEmpStrList.remove(empInfo)
        }
    }

    /**
     * Every path sets RESULT_OK, including Cancel and navigating up, so the caller can only tell a
     * cancel apart by the empty strings in strFromDate, strToDate and empId.
     */
    private fun finishThisActivity(strFromDate: String?, strToDate: String?, empId: String?) {
        val returnIntent = Intent()
        returnIntent.putExtra("strFromDate",strFromDate)
        returnIntent.putExtra("strToDate",strToDate)
        returnIntent.putExtra("empId", empId)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Returns early until the employee list has loaded, which also keeps findEmployee from
        // touching mAdapter before onGetEmpApiSuccess has set it.
        if (mEmpList.isEmpty()) {
            return
        }
        findEmployee(charSequence)

    }

    private fun findEmployee(charSequence: CharSequence?) {

        // An emptied search box hands the adapter the full unfiltered list again.
        if (charSequence.isNullOrEmpty()) {
            if(mEmpList.isEmpty()) {
                return
            }
            mAdapter.setEmpInfoList(mEmpList)
        } else {
            // Does a case-insensitive substring match on the ID, first name or last name; for
            // example, the query "12" keeps employee_id 112 and 1203 but drops 211.
            val query = charSequence.toString().lowercase(Locale.getDefault())
            val filterList = mEmpList.filter { empInfo ->
                empInfo.employee_id.toString().lowercase(Locale.getDefault()).contains(query)
                        || empInfo.firstname.lowercase(Locale.getDefault()).contains(query)
                        || empInfo.lastname.lowercase(Locale.getDefault()).contains(query)
            }

            // The filtered result is a new list, so mEmpList itself stays whole for later
            // searches.
            mAdapter.setEmpInfoList(filterList.toMutableList())
        }
    }
}
