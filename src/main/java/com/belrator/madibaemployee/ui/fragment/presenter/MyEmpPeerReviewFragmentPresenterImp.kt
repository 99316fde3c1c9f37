/*
 * Requests peer-review data for a given id through its model and forwards the response, possibly
 * null, to the view. Construction casts the view to this contract's callback and hands this
 * presenter to the model as its result receiver.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.response.MyEmpPeerReviewResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.MyEmpPeerReviewFragmentContract
import com.belrator.madibaemployee.ui.fragment.model.MyEmpPeerReviewFragmentModelImpl

class MyEmpPeerReviewFragmentPresenterImp(context: Context, baseViewCallback: BaseViewCallback):MyEmpPeerReviewFragmentContract.PresenterCallback {


    private val mViewCallback = baseViewCallback as MyEmpPeerReviewFragmentContract.ViewCallback
    private val mModelCallback: MyEmpPeerReviewFragmentContract.ModelCallback = MyEmpPeerReviewFragmentModelImpl(context, this)

    override fun callGetMyEmpPeerReviewApi(id: String) {
        mModelCallback.callGetMyEmpPeerReviewApi(id)
    }

    override fun onGetMyEmpPeerApiSuccess(myEmpPeerReviewResponse: MyEmpPeerReviewResponse?) {
        // The presenter method and the view method have different names, so renaming one side does
        // not rename the other.
        mViewCallback.onGetEmpPeerReviewApiSuccess(myEmpPeerReviewResponse)
    }


}
