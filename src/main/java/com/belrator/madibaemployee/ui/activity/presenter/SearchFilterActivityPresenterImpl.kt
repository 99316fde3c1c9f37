/*
 * Relays the search filter screen: the view asks the model for one employee's list by id or for
 * all employees. The model's GetEmpListResponse, which may be null, is passed back to the view as
 * is.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context

import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.SearchFilterActivityContract
import com.belrator.madibaemployee.ui.activity.model.SearchFilterActivityModelImpl

class SearchFilterActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback) : SearchFilterActivityContract.PresenterCallback{



    private val mViewCallback: SearchFilterActivityContract.ViewCallback
    private val mModelCallback: SearchFilterActivityContract.ModelCallback

    init {
        // The cast fails with ClassCastException unless the callback implements
        // SearchFilterActivityContract.ViewCallback, and it comes before the model gets this
        // presenter, so results can reach the view.
        mViewCallback = baseViewCallback as SearchFilterActivityContract.ViewCallback
        mModelCallback = SearchFilterActivityModelImpl(context, this@SearchFilterActivityPresenterImpl)
    }

    override fun callGetEmpListApi(empiD: String) {
        mModelCallback.callGetEmpListApi(empiD)
    }

    override fun callAllEmpListApi() {
        mModelCallback.callAllEmpListApi()
    }

    override fun onGetEmpApiSuccess(response: GetEmpListResponse?) {
        mViewCallback.onGetEmpApiSuccess(response)
    }

}
