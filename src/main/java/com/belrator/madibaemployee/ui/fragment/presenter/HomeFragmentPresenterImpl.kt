/*
 * Fetches an employee's goals through its model and forwards the response to the view. It also
 * passes a goal edit request straight to the view. The view must implement the home contract's
 * view callback, because the constructor casts it.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.model.EmployeeGoal
import com.belrator.madibaemployee.retrofit.response.GetGoalResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.HomeFragmentContract
import com.belrator.madibaemployee.ui.fragment.model.HomeFragmentModelImpl

class HomeFragmentPresenterImpl(context: Context,baseViewCallback: BaseViewCallback)
    : HomeFragmentContract.PresenterCallback
{
    private val mViewCallback=baseViewCallback as HomeFragmentContract.ViewCallback
    private val mModelCallback:HomeFragmentContract.ModelCallback=HomeFragmentModelImpl(context,this)


    override fun callGetGoalApi(empId:String)
    {
        mModelCallback.callGetGoalApi(empId)
    }

    override fun onGetGoalApiSuccess(getGoalResponse: GetGoalResponse)
    {
        mViewCallback.onGetGoalApiSuccess(getGoalResponse)
    }

    // Goes to the view only; the model is not involved in edits here.
    override fun onEditClicked(employeeGoal: EmployeeGoal) {
        mViewCallback.onEditClicked(employeeGoal)
    }

}
