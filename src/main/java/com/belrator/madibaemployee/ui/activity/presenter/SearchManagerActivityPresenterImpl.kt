/*
 * Relays the manager search screen: one request for the manager list goes to the model, and its
 * non-null GetManagerListResponse comes back through onMangerListSuccess to the view.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context

import com.belrator.madibaemployee.retrofit.response.GetManagerListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.SearchManagerActivityContract
import com.belrator.madibaemployee.ui.activity.model.SearchManagerActivityModelImpl

class SearchManagerActivityPresenterImpl (context: Context, baseViewCallback: BaseViewCallback) : SearchManagerActivityContract.PresenterCallback {

    private val mViewCallback: SearchManagerActivityContract.ViewCallback
    private val mModelCallback: SearchManagerActivityContract.ModelCallback

    init {
        // Throws ClassCastException if the callback does not implement
        // SearchManagerActivityContract.ViewCallback, and the view is stored before the model
        // receives this presenter.
        mViewCallback = baseViewCallback as SearchManagerActivityContract.ViewCallback
        mModelCallback = SearchManagerActivityModelImpl(context, this@SearchManagerActivityPresenterImpl)
    }

    override fun callGetManagerList() {
        mModelCallback.callGetManagerList()
    }

    override fun onMangerListSuccess(response: GetManagerListResponse) {
        mViewCallback.onMangerListSuccess(response)
    }

}
