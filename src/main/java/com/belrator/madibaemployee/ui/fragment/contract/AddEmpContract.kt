/*
 * Declares the three layers for adding and updating a record and fetching a role list. The view
 * receives success results and the model issues the requests. The presenter interface carries both
 * sets, so one object can pass a request down and a result back up.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetRoleListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface AddEmpContract {

    interface ViewCallback:BaseViewCallback{
        fun onAddEmpSuccess(response: ApiResponse)

        fun onGetRoleListSuccess(response: GetRoleListResponse?)
    }

    interface PresenterCallback{
        /**
         * Every field is passed as a String, including the manager, role and organisation
         * selections. Only callUpdateEmployee adds an Int id to choose the record.
         */
        fun callAddEmployee(empId: String, firstName: String, lastName: String, emailId: String, mobileNo: String, mSelectedMangerId: String, mSelectedRole: String,mSelectedOrganisation:String)
        fun onAddEmpSuccess(response: ApiResponse)

        fun callRolelistApi()
        fun onGetRoleListSuccess(response: GetRoleListResponse?)

        fun callUpdateEmployee(id:Int,empId:String,firstname: String, lastname: String, email: String, telephone: String, mSelectedMangerId: String, mSelectedRole: String, mSelectedOrganisation: String)

    }

    interface ModelCallback{
        fun callAddEmployee(empId: String, firstName: String, lastName: String, emailId: String, mobileNo: String, mSelectedMangerId: String, mSelectedRole: String,mSelectedOrganisation: String)

        fun callRolelistApi()

        fun callUpdateEmployee(id:Int,empId:String,firstname: String, lastname: String, email: String, telephone: String, mSelectedMangerId: String, mSelectedRole: String, mSelectedOrganisation: String)

    }
}
