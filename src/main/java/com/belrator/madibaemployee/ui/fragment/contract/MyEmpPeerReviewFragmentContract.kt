/*
 * Contract for fetching peer review data by one String id. The presenter's result method is
 * onGetMyEmpPeerApiSuccess, but the view's is onGetEmpPeerReviewApiSuccess, so forwarding must
 * call the differently named view method.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.response.MyEmpPeerReviewResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface MyEmpPeerReviewFragmentContract {

    interface ViewCallback : BaseViewCallback {
        fun onGetEmpPeerReviewApiSuccess(myEmpPeerReviewResponse: MyEmpPeerReviewResponse?)

    }

    interface PresenterCallback {
        fun callGetMyEmpPeerReviewApi(id: String)
        fun onGetMyEmpPeerApiSuccess(myEmpPeerReviewResponse: MyEmpPeerReviewResponse?)
    }

    interface ModelCallback {
        fun callGetMyEmpPeerReviewApi(id:String)
    }

}
