/*
 * Lets the user search a project's technologies, select several, and submit them through the
 * presenter, then returns the project id to the caller. onCreate injects dependencies, reads
 * projectId from the intent, and then init sets up the toolbar, search field, list and Add button
 * and requests the project's technologies. onGetAllTechnologiesApiSuccess stores the list and
 * creates the adapter, whose onCLick and onRemoveClick callbacks keep tempTechnologyList, the
 * current selection, up to date. The Add button joins that selection into one comma-separated
 * string and sends it, and onUpdateTechApiSuccess then closes the screen through
 * finishThisActivity with RESULT_OK.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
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
import com.belrator.madibaemployee.retrofit.model.TechnologiesMode
import com.belrator.madibaemployee.retrofit.response.GetTechnologiesRes
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.SearchTechActivityContract
import com.belrator.madibaemployee.ui.adapter.SearchTechAdapter

import javax.inject.Inject

class SearchTechActivity : BaseActivity(), TextWatcher, SearchTechActivityContract.ViewCallback,
    SearchTechAdapter.onListItemSelection {

    @Inject
    lateinit var mPresenterCallback: SearchTechActivityContract.PresenterCallback

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    private lateinit var mAdapter: SearchTechAdapter
    private lateinit var mRecyclerView: RecyclerView
    /**
     * All technologies from the last load; each search filters from this list, not from what is
     * currently shown.
     */
    private var mTechNologyList = mutableListOf<TechnologiesMode>()
    /**
     * Kept as text because it is passed that way to presenter calls and returned to the caller; it
     * stays empty when the intent has no projectId.
     */
    var projectId = ""
    override fun inject() {
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(this))
            .presenterImplModule(PresenterImplModule(this, this))
            .build().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_search_tech)
        inject()
        // Must run before init, since the first request made in init sends projectId.
        getExtras()
        init()
    }

    /**
     * The id arrives as an Int extra and is converted to text.
     */
    private fun getExtras() {
        intent?.extras?.apply {
            if (containsKey("projectId")) {
                projectId = getInt("projectId").toString()
            }

        }
    }

    private fun init() {

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val title: AppCompatTextView = toolbar.findViewById(R.id.toolbar_title)
        title.text = "Technology List"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.navigationIcon = getResources().getDrawable(R.drawable.ic_arrow_back)
        // Back in the toolbar returns RESULT_OK with projectId rather than cancelling.
        toolbar.setNavigationOnClickListener { finishThisActivity() }

        val edtSearch = findViewById<EditText>(R.id.edt_search)
        edtSearch.addTextChangedListener(this)

        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)


        val button = findViewById<Button>(R.id.btnAdd)
        // Does nothing when no technology is selected. Otherwise it joins the names with commas;
        // e.g. a selection of Kotlin, Java, Go gives "Kotlin,Java,Go", while a single Kotlin
        // prints as "[Kotlin]" and has its brackets stripped to "Kotlin".
        button.setOnClickListener {
            if (!tempTechnologyList.isEmpty()) {
                var temp: String = ""
                if (tempTechnologyList.size > 1) {
                    temp = tempTechnologyList[0]
                    for (i in 1 until tempTechnologyList.size) {
                        temp = "$temp,${tempTechnologyList[i]}"
                    }

                } else if (tempTechnologyList.size == 1) {
                    temp = tempTechnologyList.toString().replace("[", "").replace("]", "")
                }
                // The reply arrives in onUpdateTechApiSuccess, which closes the screen.
                callTechnologiesApi(temp, "0")
            }
        }

        // The reply arrives in onGetAllTechnologiesApiSuccess, which creates mAdapter.
        callAllTechnologiesApi()

    }

    private fun callAllTechnologiesApi() {
        mPresenterCallback.getAlltechnologies(projectId)
    }

    private fun callTechnologiesApi(techList: String, flag: String) {
        mPresenterCallback.technologiesApi(projectId, flag, techList)
    }


    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Before the list loads, mAdapter is unset, so typing is ignored.
        if (mTechNologyList.isEmpty()) {
            return
        }
        findEmployee(sequence)
    }

    /**
     * Keeps entries whose technology name or id contains the query, ignoring case. An empty query
     * does not return early and matches every entry, which restores the whole list. When nothing
     * matches, the adapter keeps showing its previous list.
     */
    private fun findEmployee(value: CharSequence?) {

        if (value == null || value.isEmpty()) {
            if (mTechNologyList.isEmpty()) {
                return
            }

        }
        val list = ArrayList<TechnologiesMode>()
        for (info in mTechNologyList) {
            if (info.technology.toString().lowercase().contains("$value".lowercase())
                || info.id.toString().lowercase().contains("$value".lowercase())
            ) {
                list.add(info)
            }
        }

        if (list.isNotEmpty()) {
            mAdapter.setInfoList(list)
        }
    }

    /**
     * The selection holds technology names rather than objects, and the contains check keeps each
     * name only once.
     */
    override fun onCLick(tech: TechnologiesMode) {
        if (!tempTechnologyList.contains(tech.technology)) {
            tempTechnologyList.add(tech.technology)
        }
    }

    /**
     * Removes the name if present; unselecting a name that is not selected changes nothing.
     */
    override fun onRemoveClick(tech: TechnologiesMode) {
        if (tempTechnologyList.contains(tech.technology)) {
            tempTechnologyList.remove(tech.technology)
        }
    }


    /**
     * Shared exit for the toolbar, the back key and a successful update; it returns projectId as a
     * string under "projectId".
     */
    fun finishThisActivity() {
        val intent = Intent().apply {
            putExtra("projectId", projectId)

        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Current selection, changed only by the adapter callbacks and read by the Add button.
     */
    var tempTechnologyList = mutableListOf<String>()

    override fun onGetAllTechnologiesApiSuccess(response: GetTechnologiesRes?) {
        // Replaces the full list and builds a new adapter around it, so any earlier filtering is
        // dropped.
        mTechNologyList = response!!.responseData.technologies as MutableList<TechnologiesMode>
        mAdapter = SearchTechAdapter(this, mTechNologyList, this)
        mRecyclerView.adapter = mAdapter
    }

    override fun onUpdateTechApiSuccess(technologiesRes: GetTechnologiesRes?) {
        finishThisActivity()
    }

    /**
     * Back also closes through finishThisActivity, so the caller gets RESULT_OK.
     */
    override fun onBackPressed() {
        finishThisActivity()
    }
}
