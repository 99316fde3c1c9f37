/*
 * Shows a searchable list of employees and opens a goals screen for the one tapped. When the view
 * is created, the Dagger component injects the presenter and preference helper, and init then asks
 * the presenter for the employee list using the stored employee_id. onGetEmpApiSuccess keeps the
 * returned list in mEmpInfoList and builds the adapter. The fragment acts as the TextWatcher on
 * the search box, so each text change filters mEmpInfoList into the adapter. It is also the
 * adapter's click listener and starts HRGoalsActivity with the chosen employee's names and id.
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
import com.belrator.madibaemployee.ui.activity.view.HRGoalsActivity
import com.belrator.madibaemployee.ui.activity.view.MainActivity
import com.belrator.madibaemployee.ui.adapter.SearchEmployeeAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.HRFragmentContract
import java.util.Locale
import javax.inject.Inject

class HRFragment : BaseFragment(), HRFragmentContract.ViewCallback, TextWatcher, SearchEmployeeAdapter.onListItemSelection {
    @Inject lateinit var mPresenterCallback: HRFragmentContract.PresenterCallback
    @Inject lateinit var mPreferenceHelper: PreferenceHelper

    private lateinit var mRootView: View
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Null until the first successful list response, so typing in the search box before then
     * changes nothing.
     */
    var mAdapter: SearchEmployeeAdapter? = null

    /* list of all employees */
    var mEmpInfoList: List<EmpInfo> = emptyList()
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        mRootView = inflater.inflate(R.layout.fragment_hr, container, false)
        // Must run before init, which reads the lateinit presenter and preference helper; the
        // reverse order would throw UninitializedPropertyAccessException.
        inject();

        init();
        return mRootView
    }

    override fun inject() {
        DaggerAppComponent.builder().sharedPrefHelperModule(SharedPrefHelperModule(requireActivity()))
            .presenterImplModule(PresenterImplModule(requireActivity(), this))
            .build()
            .inject(this)
    }

    private fun init() {
        (requireActivity() as MainActivity).setToolbarTitle(getString(R.string.empList))
        mRootView.findViewById<EditText>(R.id.edt_search).addTextChangedListener(this)

        mRecyclerView = mRootView.findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The stored integer id is sent to the presenter as its string form.
        mPresenterCallback.callGetEmpListApi((mPreferenceHelper.getPreferencesInteger("employee_id")).toString())
    }

    override fun onGetEmpApiSuccess(getEmpListResponse: GetEmpListResponse) {
        mEmpInfoList = getEmpListResponse.responseData.empInfo
        // A new adapter is built on each success, so any filter typed earlier is dropped and the
        // full list is shown.
        mAdapter = SearchEmployeeAdapter(requireContext(), mEmpInfoList, this)
        mRecyclerView.adapter = mAdapter
    }

    override fun onListItemClick(empInfo: EmpInfo) {
        val intent = Intent(activity, HRGoalsActivity::class.java)
        intent.putExtra("first_name", empInfo.firstname)
        intent.putExtra("last_name", empInfo.lastname)
        intent.putExtra("emp_id", empInfo.employee_id)
        // Request code 300 tags this launch for startActivityForResult.
        startActivityForResult(intent, 300)
        requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        findEmployee(s)
    }

    private fun findEmployee(s: CharSequence?) {
        // An empty or null query restores the full list rather than showing nothing.
        if (s == null || s.isEmpty()) {
            mAdapter?.setEmpInfoList(mEmpInfoList)
        } else {
            val temp:MutableList<EmpInfo> = mutableListOf()
            for (item in mEmpInfoList) {
                // An item is kept if its id, first name or last name contains the query, ignoring
                // case. For example, "02" keeps id 1024 and "jo" keeps first name John. Kept items
                // stay in their original order.
                if (item.employee_id.toString().lowercase(Locale.getDefault()).contains(s, true) ||
                    item.firstname.lowercase(Locale.getDefault()).contains(s, true) ||
                    item.lastname.lowercase(Locale.getDefault()).contains(s, true)) {
                    temp.add(item)
                }
            }
            mAdapter?.setEmpInfoList(temp)
        }
    }
}
