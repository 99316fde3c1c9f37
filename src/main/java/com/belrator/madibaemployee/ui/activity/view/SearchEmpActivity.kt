/*
 * Shows a searchable list of employees and, depending on which screen launched it, either returns
 * the chosen employee or opens a peer form for them. onCreate injects the presenter and preference
 * helper, reads the "from" extra into mFrom, and initUi then asks the presenter for the list. The
 * presenter answers through onGetEmpApiSuccess, which stores the list and builds the adapter. Each
 * text change filters that stored list in memory and passes the result to the adapter. mFrom is
 * checked again on every item click to choose between opening PeerFormActivity with request code
 * 300 and returning the employee as this activity's result.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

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
import com.belrator.madibaemployee.ui.activity.contract.SearchEmpActivityContract
import com.belrator.madibaemployee.ui.adapter.SearchEmployeeAdapter
import com.belrator.madibaemployee.ui.fragment.view.AddEmpFragment
import com.belrator.madibaemployee.ui.fragment.view.EmpsLoginOutFragment
import com.belrator.madibaemployee.ui.fragment.view.PeerReviewFragment

import javax.inject.Inject

/// ------------------------------------------------------------------------------
///
/// SearchEmpActivity is used to perform searching among all the available employees
/// from the list.
/// User Can search with employee ID, Firstname, Lastname
///
/// ------------------------------------------------------------------------------
class SearchEmpActivity : BaseActivity(),
    SearchEmpActivityContract.ViewCallback, TextWatcher, SearchEmployeeAdapter.onListItemSelection {

    /* ---------------------------------------------------------------------------- */
    /*                      Variable that determines the sourec                     */
    /* ---------------------------------------------------------------------------- */
    var mFrom = ""


    /* ---------------------------------------------------------------------------- */
    /*                          All UI & Adapter Variables                          */
    /* ---------------------------------------------------------------------------- */
    private lateinit var mRecyclerView : RecyclerView
    /**
     * Assigned only in onGetEmpApiSuccess, together with mEmpInfoList, so the non-empty-list
     * guards elsewhere ensure it is set before any search touches it.
     */
    private lateinit var mAdapter : SearchEmployeeAdapter

    /* ---------------------------------------------------------------------------- */
    /*                      Variable that holds list of employees                   */
    /* ---------------------------------------------------------------------------- */
    private var mEmpInfoList : MutableList<EmpInfo> = mutableListOf()

    /* ---------------------------------------------------------------------------- */
    /*                                  Inject all variables                        */
    /* ---------------------------------------------------------------------------- */
    @Inject
    lateinit var mPresenterCallback : SearchEmpActivityContract.PresenterCallback

    /**
     * Supplies the stored "employee_id" used as the argument of the employee list API call.
     */
    @Inject
    lateinit var mPreferenceHelper : PreferenceHelper


    /**
     * This Method gets called while Activity creates the instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before getExtra, because initUi looks up views in this layout.
        setContentView(R.layout.activity_search_emp)

        // Must run before getExtra, since initUi uses both injected fields.
        inject()

        getExtra()

    } // onCreate ends


    /// ------------------------------------------------------------------------------
    /// Method that gets the extra details from itent and store it in the respective
    /// variable
    /// ------------------------------------------------------------------------------
    private fun getExtra() {
        // Requires the launching intent to carry extras; without a "from" key mFrom stays "",
        // which selects the API branch in initUi and makes item clicks only hide the keyboard.
        val bundle = intent.extras!!
        if (bundle.containsKey("from")) {
            mFrom = bundle.getString("from")!!
        }
        // Runs after mFrom is set because initUi picks the data source from it.
        initUi()
    } // getExtra ends


    /* Method override of BaseActivity */
    override fun inject() {
        // Builds a component from this activity's modules and fills the @Inject fields.
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(this))
            .presenterImplModule(PresenterImplModule(this, this))
            .build()
            .inject(this)

    }


    /// ------------------------------------------------------------------------------
    /// Method that initializes the UI components
    /// ------------------------------------------------------------------------------
    private fun initUi() {

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val toolbarTitle = toolbar.findViewById<AppCompatTextView>(R.id.toolbar_title)
        toolbarTitle.text = "Employee List"
        setSupportActionBar(toolbar )
        // The built-in title is hidden so that only the custom toolbar_title text is shown.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back)
        // Finishes without calling setResult, so the caller receives Android's default cancelled
        // result.
        toolbar.setNavigationOnClickListener { view ->
            finish()
        }

        val editTxtSearch = findViewById<EditText>(R.id.edt_search)
        // This activity is the TextWatcher, so every edit reaches onTextChanged.
        editTxtSearch.addTextChangedListener(this) /// Register the Listener.

        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(this.applicationContext, RecyclerView.VERTICAL, false)


        // The launching screen's class simple name chooses the source: these two screens get the
        // full list from the presenter, and any other value, including "", calls the list API with
        // the stored employee id.
        if (mFrom == EmpsLoginOutFragment::class.java.simpleName ||
            mFrom == AddEmpFragment::class.java.simpleName) {
            mPresenterCallback.getAllEmpList()
        } else {
            /* ---------------------------------------------------------------------------- */
            /*                                      Api Call                                */
            /*                                      Get Employee List                       */
            /* ---------------------------------------------------------------------------- */
            mPresenterCallback.callGetEmpListApi(
                mPreferenceHelper.getPreferencesInteger("employee_id").toString())

        }


    } // initUi ends


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(textEntered: CharSequence?, start: Int, before: Int, count: Int) {

        // Ignores typing until a non-empty list has arrived; this also keeps findEmployee from
        // reaching mAdapter before it has been created.
        if (mEmpInfoList.isEmpty()) return

        findEmployee(textEntered)

    }


    override fun afterTextChanged(s: Editable?) {

    }

    /// ------------------------------------------------------------------------------
    /// Method that performs the search and make a list according to the entered input
    /// and update the adapter
    /// ------------------------------------------------------------------------------
    private fun findEmployee(filter: CharSequence?) {
        if (filter.isNullOrEmpty()) {
            // Clearing the text restores the full stored list.
            if (mEmpInfoList.isEmpty()) return
            mAdapter.setEmpInfoList(mEmpInfoList)

        } else {
            val filteredList: MutableList<EmpInfo> = mutableListOf()

            filteredList.addAll(
                mEmpInfoList.filter { //filtering of the list
                    // Matches a substring anywhere in the id, first name or last name, ignoring
                    // case; for example "an" matches firstname "Anna", and "02" matches
                    // employee_id 1024.
                    it.employee_id.toString().toLowerCase().contains(filter, ignoreCase = true) ||
                            it.firstname.toLowerCase().contains(filter, ignoreCase = true) ||
                            it.lastname.toLowerCase().contains(filter, ignoreCase = true)
                })

            // Only the adapter's list is replaced; mEmpInfoList stays whole, so later searches
            // always filter the full set.
            mAdapter.setEmpInfoList(filteredList)
        }

    } // findEmployee ends


    /* ---------------------------------------------------------------------------- */
    /*                                      APi Call Response Handling              */
    /*                                      List of employees API Response          */
    /* ---------------------------------------------------------------------------- */
    override fun onGetEmpApiSuccess(getEmpListReponse: GetEmpListResponse) {
        // Stores the list that every search filters and that an empty search restores.
        mEmpInfoList = getEmpListReponse.responseData.empInfo as MutableList<EmpInfo>
        // A new adapter is built on each response and always starts with the full list, even if
        // search text was typed earlier.
        mAdapter = SearchEmployeeAdapter(this.applicationContext, mEmpInfoList, this)
        mRecyclerView.adapter = mAdapter

    }


    override fun onListItemClick(empInfo: EmpInfo) {
        // A peer-review launch opens the form and waits for its result under request code 300
        // instead of returning straight away.
        if (mFrom == PeerReviewFragment::class.java.simpleName) {
            val peerForm = Intent(this, PeerFormActivity::class.java)
            peerForm.putExtra("peer_id", empInfo.employee_id)
            peerForm.putExtra("firstname", empInfo.firstname)
            peerForm.putExtra("lastname", empInfo.lastname)
            startActivityForResult(peerForm, 300)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } else if (mFrom == EmpsLoginOutFragment::class.java.simpleName ||
            mFrom == AddEmpFragment::class.java.simpleName) {
            // Returns the tapped employee's id and full name to the launching screen.
            gotoBack(empInfo)
        }
        // The keyboard is hidden in every case, including a "from" value that matches no branch.
        val editTxtSearch = findViewById<EditText>(R.id.edt_search) /// hide keyboard before leaving activity.

        hideKeyboardFrom(this@SearchEmpActivity, editTxtSearch)

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only the peer form's result (code 300) is handled; other request codes are ignored.
            300 -> { checkAndExit(data) }
        }
    }


    private fun checkAndExit(data: Intent?) {
        if (data != null) {
            // An "exit" key from the peer form makes this activity close as well.
            if (data.extras!!.containsKey("exit")) {
                gotoBack()
            }
        }
    }


    /// ------------------------------------------------------------------------------
    /// Method that gets called to finish the Activity
    /// ------------------------------------------------------------------------------
    private fun gotoBack() {
        val data = Intent()
        // Passes the exit signal on under the same "exit" key that checkAndExit looks for.
        data.putExtra("exit", true)
        setResult(Activity.RESULT_OK, data)
        finish()
    } // gotoBack ends

    /// ------------------------------------------------------------------------------
    /// Method that gets called to finish the Activity
    /// ------------------------------------------------------------------------------
    private fun gotoBack(empInfo: EmpInfo) {
        val data = Intent()
        data.putExtra("empId", empInfo.employee_id)
        // The name is first and last name joined by one space, such as "Anna Smith".
        data.putExtra("empName", empInfo.firstname + " " + empInfo.lastname)
        setResult(Activity.RESULT_OK, data)
        finish()
    } // gotoBack ends


    fun hideKeyboardFrom(context: Context, view: View) {
        val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the given view's window token and flag 0 to close the soft keyboard.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

} // SearchEmpActivity ends
