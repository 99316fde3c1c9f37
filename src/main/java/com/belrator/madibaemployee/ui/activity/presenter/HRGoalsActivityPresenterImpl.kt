/*
 * Routes HR goal requests for an employee from the screen to its model, and passes the fetched
 * goals and the HR update result back to the screen. Each request and each reply is forwarded
 * unchanged, and the presenter holds no state beyond its two collaborators.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetHRGoalsResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.HRGoalsActivityContract
import com.belrator.madibaemployee.ui.activity.model.HRGoalsActivityModelImpl

class HRGoalsActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback) : HRGoalsActivityContract.PresenterCallback {

    private val mViewCallback: HRGoalsActivityContract.ViewCallback = baseViewCallback as HRGoalsActivityContract.ViewCallback

    /**
     * Declared after mViewCallback because initializers run top to bottom, so the view field is
     * already set if the model reports back while this presenter is still being constructed.
     */
    private val mModelCallback: HRGoalsActivityContract.ModelCallback = HRGoalsActivityModelImpl(context, this)

    override fun onGetHRUpdateApiSuccess(updateResponse: ApiResponse?) {
        mViewCallback.onGetHRUpdateApiSuccess(updateResponse)
    }


    override fun callDoneAppraisalApi(mEmpId: String) {
        mModelCallback.callDoneAppraisalApi(mEmpId)
    }

    override fun callHRGoalsApi(empId: String) {
        mModelCallback.callHRGoalsApi(empId)
    }

    override fun onGetHRGoalsApiSuccess(getHRGoalsResponse: GetHRGoalsResponse?) {
        mViewCallback.onGetHRGoalsApiSuccess(getHRGoalsResponse)
    }

}
