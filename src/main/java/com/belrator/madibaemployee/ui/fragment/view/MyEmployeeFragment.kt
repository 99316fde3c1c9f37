/*
 * Shows the employees belonging to the signed-in employee, filters them as the user types, and
 * opens a details screen for a tapped row. onCreateView inflates the layout, injects dependencies,
 * then init wires the search box and asks the presenter for the list. The presenter reports back
 * through onGetMyEmpApiSuccess, which stores the full list and creates the adapter. Later text
 * changes filter that stored list into the adapter.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.EmpInfo
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.ui.activity.view.MyEmpDetailsActivity
import com.belrator.madibaemployee.ui.adapter.SearchEmployeeAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.MyEmployeeFragmentContract
import javax.inject.Inject

class MyEmployeeFragment : BaseFragment(), MyEmployeeFragmentContract.ViewCallback, TextWatcher,
    SearchEmployeeAdapter.onListItemSelection {

    //region Private Members

    private lateinit var mRootView: View
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Created only in onGetMyEmpApiSuccess, so any use before the list arrives throws for an
     * uninitialized lateinit.
     */
    private lateinit var mAdapter: SearchEmployeeAdapter

    //endregion

    //region Inject()
    @Inject
    lateinit var mPresenterCallback: MyEmployeeFragmentContract.PresenterCallback

    /**
     * Supplies the stored integer under "employee_id", sent to the list API as a string.
     */
    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper
    //endregion

    // region Empty list
    var mEmpInfoList: List<EmpInfo> = ArrayList()
    // endregion

    // region Override Functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView =
            inflater.inflate(R.layout.fragment_my_employee, container, false)
        // Must run before init, because init reads the injected presenter and preference helper.
        inject()
        init()
        return mRootView
    }
    // endregion

    // region Implement Dagger

    override fun inject() {
        // This fragment is passed to PresenterImplModule as the view callback, so the presenter's
        // result comes back to onGetMyEmpApiSuccess here.
        DaggerAppComponent
            .builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(requireActivity()))
            .presenterImplModule(
                PresenterImplModule(
                    requireActivity(), this
                )
            )
            .build()
            .inject(this)
    }
    // endregion

    // region Private Methods

    private fun init() {
        // The fragment is its own TextWatcher, so each edit reaches onTextChanged.
        mRootView.findViewById<EditText>(R.id.edt_search).addTextChangedListener(this@MyEmployeeFragment)
        // The recycler has no adapter until the employee list arrives.
        mRecyclerView = mRootView.findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        //region Call Get Employee List Api method of presenter interface
        mPresenterCallback.callGetMyEmpListApi(mPreferenceHelper.getPreferencesInteger
            ("employee_id").toString())
        //endregion

    }

    // Shows the employees whose id, first name or last name contains the query, ignoring case;
    // an empty query shows the whole list
    private fun findEmployee(s: CharSequence?) {
        // An empty or cleared query restores the full unfiltered list.
        if (s.isNullOrEmpty()) {
            mAdapter.setEmpInfoList(mEmpInfoList)
            return
        }
        val list = ArrayList<EmpInfo>()
        for (info in mEmpInfoList) {
            // Example: query "an" keeps first name "Anna" and last name "Khan", and query "23"
            // keeps employee id 1234; every field and the query are lowercased before comparing.
            if (info.employee_id.toString().toLowerCase().contains(s.toString().toLowerCase())
                || info.firstname.toLowerCase().contains(s.toString().toLowerCase())
                || info.lastname.toLowerCase().contains(s.toString().toLowerCase())
            ) {
                list.add(info)
            }
        }
        mAdapter.setEmpInfoList(list)
    }

    // endregion

    // region Override View Callback OnGetEmpApiSuccess

    override fun onGetMyEmpApiSuccess(getEmpListResponse: GetEmpListResponse) {
        // Replaces the source list that every later search filters, not just the rows on screen.
        mEmpInfoList = getEmpListResponse.responseData.empInfo as MutableList<EmpInfo>

        //region Set data to adapter
        mAdapter = SearchEmployeeAdapter(requireContext(), mEmpInfoList, this)
        mRecyclerView.adapter = mAdapter
        //endregion
    }
    // endregion

    // region Override TextWatcher Methods
    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Only onTextChanged does work; this method and afterTextChanged do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The stored list is replaced only in onGetMyEmpApiSuccess, which also creates mAdapter,
        // so a non-empty list means the adapter exists and findEmployee can use it.
        if (mEmpInfoList.isNotEmpty()) findEmployee(s)
    }
    // endregion

    // region Override onListItemSelection Method
    override fun onListItemClick(empInfo: EmpInfo) {
        // region Go for my emp details activity
        val intent = Intent(activity, MyEmpDetailsActivity::class.java)
        // Passes the tapped employee's first name, last name, id and appraisal flag as extras
        // under these keys.
        intent.putExtra("first_name", empInfo.firstname)
        intent.putExtra("last_name", empInfo.lastname)
        intent.putExtra("emp_id", empInfo.employee_id)
        intent.putExtra("appraisal_flag", empInfo.appraisal)


        // Starts the details screen for a result, with request code 300, then swaps in a fade
        // animation for the transition.
        startActivityForResult(intent, 300)
        // endregion

        // region Over ride activity transition
        requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // endregion
    }
    // endregion

}
