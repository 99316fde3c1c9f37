/*
 * Fetches peer goals for an employee ID and a from-employee ID through the model and relays the
 * reply to the screen. An edit tap on a goal is sent back to the view rather than to the model.
 * Requests pass to the model unchanged.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context

import com.belrator.madibaemployee.retrofit.model.EmployeeGoal
import com.belrator.madibaemployee.retrofit.response.GetMyPeerGoalResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.PeerFormActivityContract
import com.belrator.madibaemployee.ui.activity.model.PeerFormActivityModelImpl

class PeerFormActivityPresenterImpl(context: Context,baseViewCallback: BaseViewCallback):PeerFormActivityContract.PresenterCallback{
    private val mViewCallback:PeerFormActivityContract.ViewCallback = baseViewCallback as PeerFormActivityContract.ViewCallback

    private val mModelCallback:PeerFormActivityContract.ModelCallback = PeerFormActivityModelImpl(context,this)

    override fun onGetMyPeerGoalApiSuccess(getMyPeerGoalResponse: GetMyPeerGoalResponse) {
        mViewCallback.onGetMyPeerGoalApiSuccess(getMyPeerGoalResponse)
    }

    override fun callGetMyPeerGoal(empId: String, fromEmpId: String) {
        mModelCallback.callGetMyPeerGoal(empId,fromEmpId)
    }

    /**
     * Goes to the view, not the model: no model request is made when a goal is chosen for editing,
     * so the screen handles it directly.
     */
    override fun onEditClicked(employeeGoal: EmployeeGoal) {
        mViewCallback.onEditClicked(employeeGoal)
    }
}
