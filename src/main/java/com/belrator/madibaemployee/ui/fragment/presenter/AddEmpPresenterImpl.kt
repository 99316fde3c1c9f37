/*
 * Relays add-employee, update-employee and role-list requests from the view to an AddEmpModelImpl,
 * and passes the model's success results back to the view. The presenter creates its own model and
 * gives itself as the callback. Requests therefore go view to presenter to model, and responses
 * come back model to presenter to view. Apart from these two references it keeps no state.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetRoleListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.AddEmpContract
import com.belrator.madibaemployee.ui.fragment.model.AddEmpModelImpl

class AddEmpPresenterImpl(context: Context, baseViewCallback: BaseViewCallback) : AddEmpContract.PresenterCallback {

    private val mViewCallback: AddEmpContract.ViewCallback
    private val mModelCallback: AddEmpContract.ModelCallback

    init {
        // The cast throws ClassCastException if the view does not implement
        // AddEmpContract.ViewCallback. The view is assigned before the model is built, so it is
        // ready for any callback the model sends.
        mViewCallback = baseViewCallback as AddEmpContract.ViewCallback

        mModelCallback = AddEmpModelImpl(context,this)
    }

    override fun callAddEmployee(empId: String, firstName: String, lastName: String, emailId: String, mobileNo: String, mSelectedMangerId: String, mSelectedRole: String, mSelectedOrganisation: String) {
        mModelCallback.callAddEmployee(empId, firstName , lastName , emailId, mobileNo, mSelectedMangerId, mSelectedRole, mSelectedOrganisation )
    }

    override fun callRolelistApi() {
        mModelCallback.callRolelistApi()
    }

    override fun callUpdateEmployee(id: Int, empId: String, firstname: String, lastname: String, email: String, telephone: String, mSelectedMangerId: String, mSelectedRole: String, mSelectedOrganisation: String) {
        // All arguments are forwarded unchanged and in the same order; id is the only one that is
        // not a String.
        mModelCallback.callUpdateEmployee(id, empId, firstname , lastname , email, telephone, mSelectedMangerId, mSelectedRole, mSelectedOrganisation )
    }

    override fun onAddEmpSuccess(response: ApiResponse) {
        mViewCallback.onAddEmpSuccess(response)
    }

    /**
     * Unlike onAddEmpSuccess, this method accepts a null response and passes it on as it is.
     */
    override fun onGetRoleListSuccess(response: GetRoleListResponse?) {
        mViewCallback.onGetRoleListSuccess(response)
    }

}
