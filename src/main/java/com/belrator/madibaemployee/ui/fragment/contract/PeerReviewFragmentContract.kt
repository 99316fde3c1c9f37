/*
 * Contract for fetching an emp's peers and for two UI-only actions. Only callMyPeerListApi reaches
 * the model. onListItemClicked and gotoEmployeeList appear only on presenter and view, so a tap
 * can go through the presenter without any request.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.model.MyPeer
import com.belrator.madibaemployee.retrofit.response.GetMyPeersResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface PeerReviewFragmentContract {

    interface ViewCallback:BaseViewCallback{
        fun onListItemClicked(myPeer: MyPeer)
        fun onGetMyPeerApiSuccess(getMyPeersResponse: GetMyPeersResponse)

        fun gotoEmployeeList()
    }

    interface PresenterCallback{
        fun callMyPeerListApi(empId:String)
        fun onListItemClicked(myPeer: MyPeer)
        fun onGetMyPeerApiSuccess(getMyPeersResponse: GetMyPeersResponse)

        fun gotoEmployeeList()
    }

    interface ModelCallback{
        fun callMyPeerListApi(empId: String)
    }

}
