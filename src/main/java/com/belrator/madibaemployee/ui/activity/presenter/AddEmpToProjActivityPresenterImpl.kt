/*
 * Connects the screen that adds employees to projects, tasks or meetings with its model. Each call
 * method forwards its arguments to the model unchanged, and each success method hands the model's
 * response to the view. Employee lists come back through three distinct methods, which lets the
 * view tell the requests apart. Only the view and model references set in init are kept.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.retrofit.response.PermissionResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.AddEmpToProjActivityContract
import com.belrator.madibaemployee.ui.activity.model.AddEmpToProjActivityModelImpl

class AddEmpToProjActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback) :
    AddEmpToProjActivityContract.PresenterCallback {

    private val mViewCallback: AddEmpToProjActivityContract.ViewCallback
    private val mModelCallback: AddEmpToProjActivityContract.ModelCallback

    init {
        // A ClassCastException is thrown here if the view does not implement this contract. The
        // view is assigned first because the model constructor receives this presenter.
        mViewCallback = baseViewCallback as AddEmpToProjActivityContract.ViewCallback
        mModelCallback = AddEmpToProjActivityModelImpl(context, this)
    }

    override fun callGePermissionApi() {
        mModelCallback.callGePermissionApi()
    }

    override fun callAddEmpForForTask(
        taskId: String,
        projectId: String,
        employeeId: String,
        assignTo: String,
        assignBy: String,
        removeFlag: String
    ) {
        // Six Strings are passed by position, including removeFlag, which is forwarded as given.
        // Their order must line up with the model's parameters, since a swap still compiles.
        mModelCallback.callAddEmpForForTask(taskId,projectId,employeeId,assignTo,assignBy,removeFlag)
    }

    override fun callAddEmpForProject(
        projId: String,
        employeeId: String,
        shift: String,
        removeFlag: String,
        permissionId: String,
        permissionName: String
    ) {
        // permissionId and permissionName are forwarded together exactly as received; nothing here
        // checks that they belong to each other.
        mModelCallback.callAddEmpForProject(projId,employeeId,shift,removeFlag,permissionId,permissionName)
    }

    override fun callEmpListForMeetings() {
        mModelCallback.callEmpListForMeetings()
    }

    override fun callEmpListForProject(projectId: String) {
        mModelCallback.callEmpListForProject(projectId)
    }

    override fun callEmpListForTask(taskId: String, projId: String) {
        mModelCallback.callEmpListForTask(taskId, projId)
    }

    override fun onEmpForProjectApiSuccess(response: ApiResponse?) {
        mViewCallback.onEmpForProjectApiSuccess(response)
    }

    override fun onEmpForTaskApiSuccess(response: ApiResponse?) {
        mViewCallback.onEmpForTaskApiSuccess(response)
    }

    override fun onEmpListMeetingsSuccess(response: GetEmpListResponse?) {
        mViewCallback.onEmpListMeetingsSuccess(response)
    }

    override fun onEmpListTaskApiSuccess(response: GetEmpListResponse?) {
        mViewCallback.onEmpListTaskApiSuccess(response)
    }

    override fun onGetEmpListApiSuccess(response: GetEmpListResponse?) {
        mViewCallback.onGetEmpListApiSuccess(response)
    }

    override fun onPermissionResSuccess(response: PermissionResponse?) {
        // The permission response is passed on even when null, so the view decides what a missing
        // response means.
        mViewCallback.onPermissionResSuccess(response)
    }
}
