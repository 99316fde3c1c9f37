/*
 * Requests one employee's goals, keyed by a manager id and that employee's id, and marks an
 * appraisal done, both through the model. It then forwards each response to the view. Both
 * requests go out through the same model, which reports back through this presenter's on...
 * methods.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetMyEmpGoalsResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.MyEmpGoalsFragmentContract
import com.belrator.madibaemployee.ui.fragment.model.MyEmpGoalsFragmentModelImpl

class MyEmpGoalsFragmentPresenterImpl(context: Context, baseViewCallback: BaseViewCallback)
    : MyEmpGoalsFragmentContract.PresenterCallback
{

    private val  mViewCallback = baseViewCallback as MyEmpGoalsFragmentContract.ViewCallback
    private val mModelCallback:MyEmpGoalsFragmentContract.ModelCallback= MyEmpGoalsFragmentModelImpl(context,this)

    override fun callGetMyEmpGoalsGoalApi(managerId:String,myEmpId: String)
    {
        // Manager id goes first, then the employee id; swapping them would query the wrong pair.
        mModelCallback.callGetMyEmpGoalsGoalApi(managerId,myEmpId)
    }

    override fun onGetMyEmpGoalApiSuccess(getMyEmpGoalsResponse: GetMyEmpGoalsResponse)
    {
        mViewCallback.onGetMyEmpGoalApiSuccess(getMyEmpGoalsResponse)
    }

    override fun callDoneAppraisalApi(mEmpId: String) {
        mModelCallback.callDoneAppraisalApi(mEmpId)
    }

    override fun onGetAppraisalApiSuccess(flagResponse: ApiResponse?) {
        // The appraisal result may be null and is forwarded unchanged.
        mViewCallback.onGetAppraisalApiSuccess(flagResponse)
    }

}
