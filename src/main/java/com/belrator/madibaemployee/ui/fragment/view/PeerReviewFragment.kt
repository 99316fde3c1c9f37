/*
 * Lists the signed-in employee's peers for review and lets the user start a new review or open a
 * peer's form. onCreateView inflates the layout, injects the preference helper and presenter
 * through Dagger, then runs initUi, which asks the presenter to load the peers for the stored
 * employee id. The presenter reports back through onGetMyPeerApiSuccess, which attaches the
 * adapter. The add button and the adapter are both given the presenter, not the fragment, as their
 * handler.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.MyPeer
import com.belrator.madibaemployee.retrofit.response.GetMyPeersResponse
import com.belrator.madibaemployee.ui.activity.view.MainActivity
import com.belrator.madibaemployee.ui.activity.view.PeerFormActivity
import com.belrator.madibaemployee.ui.activity.view.SearchEmpActivity
import com.belrator.madibaemployee.ui.adapter.EmployeeAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.PeerReviewFragmentContract
import javax.inject.Inject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class PeerReviewFragment : BaseFragment(), PeerReviewFragmentContract.ViewCallback {
    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    @Inject
    lateinit var mPresenterCallback: PeerReviewFragmentContract.PresenterCallback

    private lateinit var mRecyclerView : RecyclerView
    private lateinit var mRootView: View
    private fun initUi() {
        (requireActivity() as MainActivity).setToolbarTitle(getString(R.string.peer_review))
        mRecyclerView = mRootView.findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager =  LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The stored employee id is read as an integer and sent as its decimal string.
        mPresenterCallback.callMyPeerListApi(
            mPreferenceHelper.getPreferencesInteger("employee_id").toString())

        // The click goes to the presenter instead of opening the search screen here.
        mRootView.findViewById<FloatingActionButton>(R.id.fab_add_review).setOnClickListener {
            mPresenterCallback.gotoEmployeeList()
        }
    }

    override fun gotoEmployeeList() {
       val intent = Intent(requireActivity(),SearchEmpActivity::class.java)
        intent.putExtra("from",PeerReviewFragment::class.java.simpleName)
        // Started on the activity rather than the fragment, so the result with request code 200
        // reaches the activity's onActivityResult. The "from" extra tells the search screen which
        // class opened it.
        requireActivity().startActivityForResult(intent,200)
        requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun inject() {
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(requireActivity()))
            .presenterImplModule(PresenterImplModule(requireActivity(), this))
            .build().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(R.layout.fragment_peer_review, container, false)
        // inject must run before initUi, since initUi reads both lateinit fields and would throw
        // UninitializedPropertyAccessException if they were unset.
        inject()
        initUi()
        return mRootView
    }

    override fun onGetMyPeerApiSuccess(getMyPeersResponse: GetMyPeersResponse) {
        mRecyclerView.adapter= EmployeeAdapter(requireContext(),getMyPeersResponse.responseData.myPeers,mPresenterCallback)
        // txtLabel is hidden only after a successful response, so on failure it keeps its layout
        // visibility.
        mRootView.findViewById<TextView>(R.id.txtLabel).visibility = View.GONE
    }

    override fun onListItemClicked(myPeer: MyPeer) {
        // The form screen gets the peer's id and names as extras and is started from the fragment
        // without expecting a result.
        val intent = Intent(requireActivity(), PeerFormActivity::class.java)
        intent.putExtra("peer_id",myPeer.emp_id)
        intent.putExtra("firstname",myPeer.firstname)
        intent.putExtra("lastname",myPeer.lastname)
        startActivity(intent)
        requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
