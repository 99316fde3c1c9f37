/*
 * Lists every employee fetched through the injected presenter and lets the user search them, add
 * one, or open one. onCreateView must run inject first, because the presenter and preference
 * helper are lateinit fields that only Dagger fills. It then wires the search box, the list and
 * the add button, and asks the presenter for data. The presenter reports back through
 * onAllEmpInfoSuccess, which stores the full list in mEmpInfoList and builds mShowAdapter from it;
 * later text changes filter that stored list into the adapter without changing it. Both the add
 * button and a row tap open AddEmpFragment through the host FragmentBaseActivity, and a tap also
 * passes the chosen record in edit mode.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.AllEmpInfoData
import com.belrator.madibaemployee.retrofit.response.GetAllEmpInfoApiResponse
import com.belrator.madibaemployee.ui.activity.view.FragmentBaseActivity
import com.belrator.madibaemployee.ui.adapter.ShowEmpInfoAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.AllEmpInfoFragmentContract
import javax.inject.Inject

class AllEmpDetailsFragment : BaseFragment(), AllEmpInfoFragmentContract.ViewCallback, TextWatcher,
    ShowEmpInfoAdapter.mAdapterListner {

    @Inject
    lateinit var mPresenterCallBack: AllEmpInfoFragmentContract.PresenterCallback

    @Inject
    lateinit var mPrefHelperModule: PreferenceHelper

    private lateinit var mRecyclerView: RecyclerView
    /**
     * Full, unfiltered result of the last fetch. Searches copy matches into a new list, so this
     * one stays the source for restoring the view when the query is cleared.
     */
    private var mEmpInfoList: MutableList<AllEmpInfoData> = ArrayList()

    lateinit var mShowAdapter: ShowEmpInfoAdapter

    override fun inject() {
        DaggerAppComponent
            .builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(requireContext()))
            .presenterImplModule(PresenterImplModule(requireActivity(), this))
            .build()
            .inject(this)
    }

    private lateinit var mRootView: View
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(R.layout.fragment_all_emp_details, container, false)

        // Must come before getAllEmpInfo below, because mPresenterCallBack is a lateinit field set
        // only by this injection. The presenter module is given this fragment along with the
        // activity.
        inject()
        (mRootView.findViewById<View>(R.id.edt_search) as EditText).addTextChangedListener(this@AllEmpDetailsFragment)
        mRecyclerView = mRootView.findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Hides the add button while scrolling and shows it again once scrolling stops
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mRootView.findViewById<FloatingActionButton>(R.id.fabButton).show()
                }

                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Because && binds tighter than ||, any downward scroll (dy = 5) hides the button,
                // an upward one (dy = -5) hides it only while it is shown, and dy = 0 leaves it
                // alone.
                if (dy > 0 || dy < 0 && mRootView.findViewById<FloatingActionButton>(R.id.fabButton).isShown)
                    mRootView.findViewById<FloatingActionButton>(R.id.fabButton).hide()
            }
        })
        mRootView.findViewById<FloatingActionButton>(R.id.fabButton).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                // The bundle is empty, so AddEmpFragment gets no selectedEmpInfo or isFromEdit
                // entries, unlike on a row tap.
                val mBundle = Bundle()
                (requireActivity() as FragmentBaseActivity).loadFragment(
                    AddEmpFragment(),
                    AddEmpFragment::class.java.name,
                    mBundle
                )
            }
        })

        getAllEmpInfo()
        return mRootView
    }

    private fun getAllEmpInfo() {
        mPresenterCallBack.callAllEmpInfo()
    }

    override fun onAllEmpInfoSuccess(response: GetAllEmpInfoApiResponse) {
        mRootView.findViewById<TextView>(R.id.txtLabel).visibility = View.INVISIBLE
        // Clears the previous list before the field is pointed at the response's list, which is
        // then shared with the new adapter.
        mEmpInfoList.clear()
        mEmpInfoList = (response.responseData.empInfo) as MutableList<AllEmpInfoData>
        mShowAdapter = ShowEmpInfoAdapter(requireContext(), mEmpInfoList, this)
        mRecyclerView.adapter = mShowAdapter
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Skips filtering while no employees are stored. This also covers the time before
        // onAllEmpInfoSuccess has assigned mShowAdapter.
        if (mEmpInfoList.isNullOrEmpty()) {
            return
        }
        findEmployee(s)
    }

    override fun onitemClick(allEmpInfoData: AllEmpInfoData) {
        val mBundle = Bundle()
        // AddEmpFragment receives the keys selectedEmpInfo and isFromEdit, which open the tapped
        // employee for editing.
        mBundle.putParcelable("selectedEmpInfo", allEmpInfoData)
        mBundle.putBoolean("isFromEdit", true)
        (requireActivity() as FragmentBaseActivity).loadFragment(
            AddEmpFragment(),
            AddEmpFragment::class.java.name,
            mBundle
        )
    }

    override fun afterTextChanged(s: Editable?) {

    }


    // Filters the list by employee id, first name or last name
    private fun findEmployee(s: CharSequence?) {

        if (s.isNullOrEmpty()) {
            if (mEmpInfoList.isNullOrEmpty()) {
                return
            }
            mShowAdapter.setEmpInfoList(mEmpInfoList)
            return
        }
        val mTemp = mutableListOf<AllEmpInfoData>()
        // Case-insensitive substring match, checked in the order id, first name, last name. For
        // the query "an", an employee named "Daniel" with id 42 matches through the first name.
        for( i in mEmpInfoList)
        {
            if(i.employee_id.toString().toLowerCase().contains(s.toString().toLowerCase()) ||
                i.firstname!!.toLowerCase().contains(s.toString().toLowerCase()) ||
                i.lastname!!.toLowerCase().contains(s.toString().toLowerCase()))
                mTemp.add(i)
        }
        mShowAdapter.setEmpInfoList(mTemp)

    }
}
