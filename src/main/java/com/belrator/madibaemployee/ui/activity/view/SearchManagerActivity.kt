/*
 * Shows a searchable list of managers and returns the one the user picks to the caller as an
 * activity result. onCreate injects the presenter, and init then sets up the toolbar, search field
 * and RecyclerView and asks the presenter for the list. The presenter answers through
 * onMangerListSuccess, which stores managerList and creates the adapter. Each edit of the search
 * field filters managerList into the adapter, and a row click sends back empId and empName with
 * RESULT_OK and finishes.
 */
package com.belrator.madibaemployee.ui.activity.view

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
import com.belrator.madibaemployee.retrofit.response.GetManagerListResponse
import com.belrator.madibaemployee.retrofit.response.ManagerList
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.SearchManagerActivityContract
import com.belrator.madibaemployee.ui.adapter.SearchManagerAdapter

import javax.inject.Inject

class SearchManagerActivity : BaseActivity(), SearchManagerActivityContract.ViewCallback, TextWatcher,
    SearchManagerAdapter.mAdapterListner {


    /**
     * Filled by the Dagger component built in inject; it is lateinit, so it cannot be used before
     * inject runs.
     */
    @Inject
    lateinit var mPresenterCallback: SearchManagerActivityContract.PresenterCallback

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    /**
     * Created only in onMangerListSuccess; the search code reaches it only once managerList holds
     * entries, so typing before the list arrives never touches an unset adapter.
     */
    private lateinit var mAdapter: SearchManagerAdapter
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Full, unfiltered list from the last successful response; every search filters from it, so
     * deleting characters widens the result again.
     */
    private var managerList = mutableListOf<ManagerList>()

    override fun inject() {
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(this))
            .presenterImplModule(PresenterImplModule(this, this))
            .build().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_search_manager)
        // Must run before init, because init calls mPresenterCallback.
        inject()
        init()
    }

    private fun init() {

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val title: AppCompatTextView = toolbar.findViewById(R.id.toolbar_title)
        title.text = "Manager List"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.navigationIcon = getResources().getDrawable(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { finish() }

        val edtSearch = findViewById<EditText>(R.id.edt_search)
        edtSearch.addTextChangedListener(this)

        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)

        // The reply arrives in onMangerListSuccess, which creates the adapter.
        mPresenterCallback.callGetManagerList()

    }


    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

        // Until the list has loaded there is nothing to filter and mAdapter is not yet set.
        if (managerList.isEmpty()) {
            return
        }
        findEmployee(sequence)
    }

    /**
     * Matches the query, ignoring case, against the manager id as text or against the name; e.g.
     * typing "10" keeps ids 105 and 210. An empty or null query restores the whole list.
     */
    private fun findEmployee(value: CharSequence?) {

        if (value == null || value.isEmpty()) {
            if (managerList.isEmpty()) {
                return
            }
            mAdapter.setEmpInfoList(managerList)
            return
        }

        val list = mutableListOf<ManagerList>()
        for (info in managerList) {
            val id = info.manager_id.toString().lowercase()
            val input = value.toString().lowercase()
            if (id.contains(input) || info.manager_name.lowercase().contains(input)) {
                list.add(info)
            }
        }

        mAdapter.setEmpInfoList(list)
    }

    /**
     * Returns the chosen manager to the caller and closes this screen.
     */
    override fun onListItemClick(returnedresult: ManagerList) {
        goBack(returnedresult)
        val edtSearch = findViewById<EditText>(R.id.edt_search)
        hideKeyboardFrom(this, edtSearch)

    }


    /**
     * The caller reads the id under "empId" and the name, as a string, under "empName".
     */
    private fun goBack(data: ManagerList) {
        val intent = Intent().apply {
            putExtra("empId", data.manager_id)
            putExtra("empName", "${data.manager_name}")
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onMangerListSuccess(response: GetManagerListResponse) {
        managerList = response.responseData.managerInfo as MutableList<ManagerList>
        mAdapter = SearchManagerAdapter(applicationContext, managerList, this)
        mRecyclerView.adapter = mAdapter
    }

    /**
     * The view only supplies the window token, and flag 0 asks for no special hide behaviour.
     */
    fun hideKeyboardFrom(context: Context, view: View) {
        val imm: InputMethodManager =
            context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
