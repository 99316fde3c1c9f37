/*
 * Fetches an employee's peer list through the model and hands the response to the view. List
 * clicks and the move to the employee list go straight back to the view without touching the
 * model.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.model.MyPeer
import com.belrator.madibaemployee.retrofit.response.GetMyPeersResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.PeerReviewFragmentContract
import com.belrator.madibaemployee.ui.fragment.model.PeerReviewFragmentModelImpl

class PeerReviewFragmentPresenterImpl : PeerReviewFragmentContract.PresenterCallback {
    private val mViewCallback: PeerReviewFragmentContract.ViewCallback
    private val mModelCallback: PeerReviewFragmentContract.ModelCallback

    constructor(context: Context, baseViewCallback: BaseViewCallback) {
        // Throws ClassCastException if the given callback does not implement
        // PeerReviewFragmentContract.ViewCallback.
        mViewCallback = baseViewCallback as PeerReviewFragmentContract.ViewCallback
        mModelCallback = PeerReviewFragmentModelImpl(context, this)
    }

    override fun callMyPeerListApi(empId: String) {
        mModelCallback.callMyPeerListApi(empId)
    }

    override fun onGetMyPeerApiSuccess(getMyPeersResponse: GetMyPeersResponse) {
        mViewCallback.onGetMyPeerApiSuccess(getMyPeersResponse)
    }

    /**
     * This is a UI event routed through the presenter, and the model is not involved.
     */
    override fun onListItemClicked(myPeer: MyPeer) {
        mViewCallback.onListItemClicked(myPeer)
    }

    override fun gotoEmployeeList() {
        mViewCallback.gotoEmployeeList()
    }
}
