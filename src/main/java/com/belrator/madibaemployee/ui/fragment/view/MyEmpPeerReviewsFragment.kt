/*
 * Shows the peer reviews given to one employee in a vertical list. onCreateView inflates the
 * layout, injects the presenter and preference helper, reads the arguments and then requests the
 * reviews, in that order, because the request needs both the presenter and the employee id. When
 * the presenter reports success, the returned list is kept, wrapped in a new adapter, and the
 * txtLabel view is hidden.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.EmpPeerReviews
import com.belrator.madibaemployee.retrofit.response.MyEmpPeerReviewResponse
import com.belrator.madibaemployee.ui.adapter.MyEmpPeerReviewAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.MyEmpPeerReviewFragmentContract
import javax.inject.Inject

class MyEmpPeerReviewsFragment : BaseFragment(), MyEmpPeerReviewFragmentContract.ViewCallback {

    private lateinit var mRootView: View
    private lateinit var mRecyclerView: RecyclerView
    private var mAdapter: MyEmpPeerReviewAdapter? = null
    /**
     * Set from the emp_id argument as text, or to empty text when there are no arguments.
     */
    private lateinit var mEmpId: String

    @Inject
    lateinit var mPresenterCallback: MyEmpPeerReviewFragmentContract.PresenterCallback

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper
    private lateinit var mEmpPeersList: List<EmpPeerReviews>
    private lateinit var mFirstName: String
    private lateinit var mLastName: String
    private var mAppraisalFlag: Int = 0

    /**
     * Keys are read only when present, and an Int id such as 7 is stored as "7". Without an
     * arguments bundle only the id is set, to empty text; the names stay unset and the flag stays
     * 0.
     */
    private fun getExtras() {
        arguments?.let {
            if (it.containsKey("emp_id"))
                mEmpId = it.getInt("emp_id").toString()

            if (it.containsKey("first_name"))
                mFirstName = it.getString("first_name")!!

            if (it.containsKey("last_name"))
                mLastName = it.getString("last_name")!!

            if (it.containsKey("appraisal_flag"))
                mAppraisalFlag = it.getInt("appraisal_flag")
        } ?: run {
            mEmpId = ""
        }

    }

    /**
     * Runs after getExtras, so the request below carries the employee id.
     */
    fun init() {
        mRecyclerView = mRootView.findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        callGetMyEmpPeerReviewApi()
    }

    private fun callGetMyEmpPeerReviewApi() {
        // Unlike the goals request, only the viewed employee's id is sent, and the preference
        // helper is not read here.
        mPresenterCallback.callGetMyEmpPeerReviewApi(mEmpId)
    }

    override fun inject() {
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(requireActivity()))
            .presenterImplModule(PresenterImplModule(requireActivity(), this))
            .build()
            .inject(this)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(R.layout.fragment_my_emp_peer_reviews, container, false)
        inject()
        getExtras()
        init()
        hasOptionsMenu()
        return mRootView
    }

    /**
     * The label is hidden only after a successful response, so it stays visible while loading or
     * if no success arrives.
     */
    override fun onGetEmpPeerReviewApiSuccess(myEmpPeerReviewResponse: MyEmpPeerReviewResponse?) {
        val listView = myEmpPeerReviewResponse?.responseData?.employeePeerReviews
        mEmpPeersList = listView!!
        mRecyclerView.adapter = MyEmpPeerReviewAdapter(requireContext(), mEmpPeersList)
        mRootView.findViewById<TextView>(R.id.txtLabel).visibility = View.GONE
    }

}
