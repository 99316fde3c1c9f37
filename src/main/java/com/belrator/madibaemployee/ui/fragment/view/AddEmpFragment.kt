/*
 * Runs a form for adding a new employee or, when arguments mark it as an edit, for updating an
 * existing one. onCreateView injects the presenter, reads the arguments and then calls init, which
 * wires the buttons, requests the role list and, in edit mode, pre-fills the fields. Manager, role
 * and organisation choices come back through onActivityResult and the two dialog listeners, and
 * each is stored in an mSelected* string. On submit the form is validated, confirmed in a dialog
 * and sent to the presenter. The presenter then reports back through onGetRoleListSuccess and
 * onAddEmpSuccess.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.dialog.SelectOrganisationDialog
import com.belrator.madibaemployee.dialog.SelectRoleDialog
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.AllEmpInfoData
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetRoleListResponse
import com.belrator.madibaemployee.retrofit.response.RolesList
import com.belrator.madibaemployee.ui.activity.view.FragmentBaseActivity
import com.belrator.madibaemployee.ui.activity.view.SearchManagerActivity
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.AddEmpContract
import com.belrator.madibaemployee.utils.AppConstants
import com.belrator.madibaemployee.utils.Utils
import javax.inject.Inject

class AddEmpFragment : BaseFragment(), AddEmpContract.ViewCallback, SelectRoleDialog.ItemClickListener,SelectOrganisationDialog.ItemClickListener {

    private lateinit var mview: View
    /**
     * Set only when the arguments contain "selectedEmpInfo". It must be set before any edit-mode
     * code reads it, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var allEmpInfo: AllEmpInfoData
     /**
      * Picks between callUpdateEmployee and callAddEmployee on submit, and makes init relabel the
      * submit button as "Update".
      */
     var isFromEdit: Boolean = false

    private lateinit var editEmpEmail: EditText
    private lateinit var mEditEmpId: EditText
    private lateinit var editFirstName: EditText
    private lateinit var editEmpLastName: EditText
    private lateinit var editEmpMobileNo: EditText
    private lateinit var txtSelectManager: EditText


    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    /**
     * Filled by inject(), which must run before init because init calls the presenter straight
     * away through callRoleListApi.
     */
    @Inject
    lateinit var mPresenterCallback: AddEmpContract.PresenterCallback

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The order matters: inject supplies the presenter, and getExtras sets isFromEdit and
        // allEmpInfo, which init reads.
        mview = inflater.inflate(R.layout.fragment_add_emp, container, false)
        inject()
        getExtras()
        init()
        return mview
    }

    private fun callRoleListApi() {
        // The result does not come back here; it arrives in onGetRoleListSuccess, which replaces
        // mRoleList.
        mPresenterCallback.callRolelistApi()
    }

    /**
     * Clears only the text-field errors, because missing selections are reported by snackbar and
     * leave no field error behind.
     */
    private fun clearError() {
        mEditEmpId.error = null
        editFirstName.error = null
        editEmpLastName.error = null
        editEmpEmail.error = null
        editEmpMobileNo.error = null
    }

    /**
     * A missing key leaves the defaults in place: isFromEdit stays false and allEmpInfo stays
     * uninitialised. If the key is present but holds null, the !! throws.
     */
    private fun getExtras() {
        arguments?.apply {
            if (this.containsKey("isFromEdit")) {
                isFromEdit = this.getBoolean("isFromEdit")
            }
            if (this.containsKey("selectedEmpInfo")) {
                allEmpInfo =
                    this.getParcelable("selectedEmpInfo")!!
            }

        }
    }

    /**
     * Builds a fresh component on each call and passes this fragment to the presenter module as
     * its view callback.
     */
    override fun inject() {
        DaggerAppComponent
                .builder()
                .sharedPrefHelperModule(SharedPrefHelperModule(requireActivity()))
                .presenterImplModule(PresenterImplModule(requireActivity(), this))
                .build()
                .inject(this)
    }

    private fun init() {
        // Both lists live in the companion object and are shared by every instance, so they are
        // emptied first. Otherwise recreating the fragment would add the two organisations again
        // and duplicate them.
        mOrganisationList.clear()
        mRoleList.clear()
        mOrganisationList.add("Northwind")
        mOrganisationList.add("Contoso")
        mEditEmpId = mview.findViewById(R.id.editEmpId)
        editFirstName = mview.findViewById(R.id.editFirstName)
        editEmpLastName = mview.findViewById(R.id.editEmpLastName)
        editEmpEmail = mview.findViewById(R.id.editEmpEmail)
        editEmpMobileNo = mview.findViewById(R.id.editEmpMobileNo)
        txtSelectManager = mview.findViewById(R.id.txtSelectManager)
        mview.findViewById<View>(R.id.viewTxtSelectManager).setOnClickListener {
            // The id is cleared before the search opens, so cancelling leaves no manager selected
            // and validation then stops at "Please Select Manager".
            mSelectedMangerId = ""
            val intent=Intent(requireContext(),SearchManagerActivity::class.java)
            startActivityForResult(intent,100)
        }

        mview.findViewById<View>(R.id.viewTxtSelectRole).setOnClickListener {
            // The dialog gets whatever mRoleList holds at click time, which is empty until the
            // role-list call has answered.
            SelectRoleDialog(mRoleList,this).show(activity!!.supportFragmentManager,
                "SelectRoleDialog.TAG"
            )
        }
        mview.findViewById<View>(R.id.viewTxtSelectOrganisation).setOnClickListener {
            SelectOrganisationDialog(mOrganisationList,this).show(activity!!.supportFragmentManager,
                "SelectOrganisationDialog.TAG"
            )
        }
        mview.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            // validation returns at the first failure, so clearError runs only once every check
            // has passed.
            if (validation()) {
                clearError()
                var builder: AlertDialog.Builder? = null
                if (isFromEdit) {
                    builder = AlertDialog.Builder(requireContext())
                    builder.setTitle("Message")
                    builder.setMessage("Please confirm to update this employee")
                    builder.setNegativeButton("Cancel") { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    }
                    builder.setPositiveButton(
                        "OK"
                    ) { dialog: DialogInterface, _: Int ->
                        mPresenterCallback.callUpdateEmployee(allEmpInfo!!.id,
                            mEditEmpId.text.toString(),
                            editFirstName.text.toString(),
                            editEmpLastName.text.toString(),
                            editEmpEmail.text.toString().trim(),
                            editEmpMobileNo.text.toString(), mSelectedMangerId, mSelectedRole, mSelectedOrganisation)
                        dialog.dismiss()

                    }
                } else {
                    builder = AlertDialog.Builder(requireContext())
                    builder.setTitle("Message")
                    builder.setMessage("Please confirm to add this employee")
                    builder.setNegativeButton("Cancel") { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    }
                    builder.setPositiveButton(
                        "OK"
                    ) { dialog: DialogInterface, _: Int ->
                        mPresenterCallback.callAddEmployee(
                            mEditEmpId.text.toString(),
                            editFirstName.text.toString(),
                            editEmpLastName.text.toString(),
                            editEmpEmail.text.toString().trim(),
                            editEmpMobileNo.text.toString(), mSelectedMangerId, mSelectedRole, mSelectedOrganisation
                        )
                        dialog.dismiss()

                    }
                }
                // Both branches assign builder before this line, so it is non-null here.
                builder.show()
            }
        }
        callRoleListApi()
        if (isFromEdit) {
            // An exception at any step, for example a null organisation hitting !!, is printed,
            // and the fields filled before it keep their values. The button relabel below sits
            // outside the try, so it still runs.
            try {
                mEditEmpId.setText(allEmpInfo.employee_id.toString())
                editFirstName.setText(allEmpInfo.firstname)
                editEmpLastName.setText(allEmpInfo.lastname)
                editEmpEmail.setText(allEmpInfo.email)
                editEmpMobileNo.setText(allEmpInfo.telephone)
                mSelectedOrganisation= allEmpInfo.organisation!!
                mSelectedMangerId=allEmpInfo.manager_id.toString()
                // This shows the bare id, for example "42", whereas onActivityResult shows "name
                // (42)".
                txtSelectManager.setText(allEmpInfo.manager_id.toString())
                mSelectedRole=allEmpInfo.role_id.toString()
                mview.findViewById<EditText>(R.id.txtSelectOrganisation).setText(
                    allEmpInfo.organisation!!)
                // The role label is filled only when role_name is non-null, but mSelectedRole is
                // set either way.
                allEmpInfo.role_name?.let {
                    mview.findViewById<EditText>(R.id.txtSelectRole).setText(
                        it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mview.findViewById<Button>(R.id.btnSubmit).setText("Update")
        }
    }

    /**
     * Validation
     */

    private fun validation(): Boolean {

        // The checks run in order, and the first failure sets its message and returns. Except for
        // the email format, the emptiness checks use untrimmed text, so a field holding only
        // spaces passes them.
        if (mEditEmpId.text.toString().isEmpty()) {
            mEditEmpId.error = "Please Enter Employee ID"
            return false
        }
        if (editFirstName.text.toString().isEmpty()) {
            editFirstName.error = "Please Enter First Name"
            return false
        }
        if (editEmpLastName.text.toString().isEmpty()) {
            editEmpLastName.error = "Please Enter Last Name"
            return false
        }
        if (editEmpEmail.text.toString().isEmpty()) {
            editEmpEmail.error = "Please Enter email ID"
            return false
        }
        // This format check trims the email, as do the values sent to the presenter. The emptiness
        // check above uses the untrimmed text.
        if (!AppConstants.emailValidator(editEmpEmail.text.toString().trim())) {
            editEmpEmail.error = "Please Enter Correct Email ID"
            return false
        }
        if (editEmpMobileNo.text.toString().isEmpty()) {
            editEmpMobileNo.error = "Please Enter Mobile no"
            return false
        }
        // Selections have no text field to mark, so their failures are shown as a snackbar on
        // mConstraints instead.
        if (mSelectedMangerId.isEmpty()) {
            Utils.showSnackBarFail(
                mview.findViewById(R.id.mConstraints),
                "Please Select Manager",requireContext())
            return false
        }
        if (mSelectedRole.isEmpty()) {
            Utils.showSnackBarFail(
                mview.findViewById(R.id.mConstraints),
                "Please Select Role",requireContext())
            return false
        }
        if (mSelectedOrganisation.isEmpty()) {
            Utils.showSnackBarFail(
                mview.findViewById(R.id.mConstraints),
                "Please Select Organisation",requireContext())
            return false
        }

        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 matches the request code used when starting SearchManagerActivity.
        if (requestCode==100)
        {
            if (data!=null) {
                val employeedata = data.extras!!
                // The manager id is read as an Int and stored as text. For example, empId 7 with
                // empName "A" gives mSelectedMangerId "7" and the label "A (7)".
                mSelectedMangerId = employeedata.getInt("empId").toString()
                txtSelectManager.setText(employeedata.getString("empName")!! + " (" + mSelectedMangerId + ")")
            }
            else
            {
                // With no data, only the label is cleared. mSelectedMangerId is already "" because
                // the click handler reset it.
                txtSelectManager.setText("")
            }
        }
    }

    companion object {
        /**
         * Static, so it outlives any single fragment; init clears it and refills it with two fixed
         * names.
         */
        private var mOrganisationList: MutableList<String>  = ArrayList()
        private var mRoleList: MutableList<RolesList>  = ArrayList()
    }

    /**
     * An empty string means nothing is selected, and validation needs all three to be non-empty.
     * Each holds an id or a name as text: the organisation name, the role_id and the manager id.
     */
    var mSelectedOrganisation: String = ""
    var mSelectedRole: String = ""
    var mSelectedMangerId: String=""

    override fun onOrganisationSelection(item: String) {
        mSelectedOrganisation = item
        mview.findViewById<EditText>(R.id.txtSelectOrganisation).setText(item)
    }

    /**
     * Does nothing, so the earlier organisation choice and its label stay as they were.
     */
    override fun clearOrganisationSelection() {
    }

    override fun onRoleSelection(item: RolesList) {
        // Stores the role_id as text for the API, while the field shows role_name.
        mSelectedRole = item.role_id.toString()
        mview.findViewById<EditText>(R.id.txtSelectRole).setText(item.role_name)
    }

    /**
     * Does nothing, so the earlier role choice stays.
     */
    override fun clearRoleSelection() {
    }

    override fun onGetRoleListSuccess(response: GetRoleListResponse?) {
        mRoleList.clear()
        // clear() empties the old list object, which an open role dialog may still hold, and then
        // a new list is assigned. If roleInfo is missing or not a MutableList, the result is an
        // empty ArrayList.
        mRoleList = response?.responseData?.roleInfo as? MutableList<RolesList> ?: ArrayList()
    }

    override fun onAddEmpSuccess(response: ApiResponse) {
        // Nothing happens when responseStatus is false.
        if (response.responseStatus) {
            Utils.showSnackBar(mview.findViewById(R.id.mainConstraints),
                "Employee added successfully", ContextCompat.getColor(requireContext(), R.color.dark_green_2))
            // After 500 ms the fragment may already be detached, so isAdded is checked before
            // requireActivity is called. Then AllEmpDetailsFragment is loaded with an empty
            // bundle.
            Handler().postDelayed({
                if (!isAdded) return@postDelayed
                val bundle = Bundle()
                val fragment = AllEmpDetailsFragment()
                (requireActivity() as FragmentBaseActivity).loadFragment(fragment, "javaClass", bundle)
            }, 500)
        }
    }


}
