/*
 * Collects the first page of a project form (name, project type and client), checks it and passes
 * it to the hosting AddProjectActivity's callAddProject. Tapping the client or type area asks the
 * injected presenter to fetch data, and its success callbacks open picker dialogs whose choices
 * fill the read-only fields and set selectedClientId. When the arguments carry "allProjectModel"
 * and the activity reports update mode "1", the fields are prefilled and a skip link opens
 * AddProjectFragment2 directly. inject and getExtras must run before checkIsUpdate, because the
 * prefill reads the injected presenter's host state and the parsed model.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.AllProjectListModel
import com.belrator.madibaemployee.retrofit.model.ClientInfoModel
import com.belrator.madibaemployee.retrofit.model.ProjectType
import com.belrator.madibaemployee.retrofit.response.ClientInfoResponse
import com.belrator.madibaemployee.retrofit.response.ProjectTypeRes
import com.belrator.madibaemployee.ui.activity.view.AddProjectActivity
import com.belrator.madibaemployee.ui.adapter.ShowClientListAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.AddProjectFragment1Contract
import com.belrator.madibaemployee.utils.Utils

import java.io.ByteArrayOutputStream
import java.util.Locale

import javax.inject.Inject

/**
 * Acts as the presenter's view callback and as the client adapter's selection listener, so both
 * API results and list taps land back in this fragment.
 */
class AddProjectFragment1 : BaseFragment(), View.OnClickListener,
    AddProjectFragment1Contract.ViewCallback, ShowClientListAdapter.onListItemSelection {
    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper
    /**
     * Built in inject with this fragment passed as the view, so getClientsApi and getProjectType
     * report back through onGetClientInfoApiSuccess and onGetPrjTypeApiSuccess.
     */
    @Inject
    lateinit var mPresenterCallback: AddProjectFragment1Contract.PresenterCallback

    private lateinit var mRootView: View
    private lateinit var editClientName: EditText
    private lateinit var imgProjectLogo: ImageView
    /**
     * Zero means no client has been picked, and validate rejects it.
     */
    var selectedClientId = 0
    /**
     * Holds only the client picker; onListItemClick dismisses whichever client dialog was opened
     * last, while the type picker uses its own local dialog.
     */
    lateinit var dialog: Dialog
    lateinit var projectName: TextView
    /**
     * Filled by setList from the type API; setSelectedType maps the shown type name back to an id
     * through it, so it stays empty until the type picker has been loaded.
     */
    var projectTypeList: MutableList<ProjectType> = ArrayList()
    var tempList: MutableList<String> = ArrayList()
    private lateinit var mShowClientAdapter: ShowClientListAdapter
    lateinit var editPType: EditText
    /**
     * Initialized only by getExtras when the arguments hold "allProjectModel"; the update-mode
     * paths and switchToNextScreen read it.
     */
    private lateinit var allProjectModelObj: AllProjectListModel
    lateinit var txtSkip: TextView
    /**
     * Empty for a new project; checkIsUpdate copies the model's id into it in update mode.
     */
    var projectId = ""
    lateinit var viewClientInfo: View
    lateinit var viewPType: View
    lateinit var spinner: Spinner

    lateinit var mEditProjectName: TextInputLayout
    lateinit var input_client_name: TextInputLayout

    // Re-binds the project name field and returns its trimmed text
    val enteredProjectName: String
        get() {
            projectName = mRootView.findViewById(R.id.editProjectName)
            return projectName.text.toString().trim()
        }

    private fun clearError() {
        mEditProjectName!!.error = null
    }

    override fun inject() {
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(requireActivity()))
            .presenterImplModule(PresenterImplModule(requireActivity(), this))
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mRootView = inflater.inflate(R.layout.fragment_add_project_fragment1, container, false)
        // Injection and argument parsing happen right after inflation so that checkIsUpdate at the
        // end can use both.
        inject()
        getExtras()
        mRootView.findViewById<View>(R.id.btnNext).setOnClickListener(this)
        projectName = mRootView.findViewById(R.id.editProjectName)
        imgProjectLogo = mRootView.findViewById(R.id.imgProjectLogo)
        editClientName = mRootView.findViewById(R.id.editClientName)
        editPType = mRootView.findViewById(R.id.editPType)
        input_client_name = mRootView.findViewById(R.id.input_client_name)
        viewClientInfo = mRootView.findViewById(R.id.viewClientInfo)
        viewPType = mRootView.findViewById(R.id.viewPType)
        mEditProjectName = mRootView.findViewById(R.id.input_project_name)!!
        // Both fields are disabled so that their text can come only from the picker dialogs, never
        // from typing.
        editPType.setEnabled(false)
        editClientName.setEnabled(false)
        editClientName.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The fetched client list comes back through onGetClientInfoApiSuccess, which
                // opens the searchable client dialog.
                mPresenterCallback!!.getClientsApi()
            }
        })

        viewClientInfo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenterCallback!!.getClientsApi()
            }
        })
        viewPType.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The fetched types come back through onGetPrjTypeApiSuccess, then setList, then
                // showPTypeDialog.
                mPresenterCallback!!.getProjectType()
            }
        })
        mRootView.findViewById<View>(R.id.imgProjectLogo)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showPictureDialog()
                }
            })

        txtSkip = mRootView.findViewById(R.id.txtSkip)

        txtSkip.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                switchToNextScreen()
            }
        })
        // Runs last because it writes into views bound above and reads the model set by getExtras.
        checkIsUpdate()

        return mRootView
    }

    /**
     * In update mode this prefills name, type text, client and project id from the passed model;
     * any exception thrown midway is printed and the remaining steps are skipped.
     */
    private fun checkIsUpdate() {
        if ((requireActivity() as AddProjectActivity).isUpdated() == "1") {
            try {
                projectName!!.text = allProjectModelObj!!.name
                editPType.text =
                    Editable.Factory.getInstance().newEditable(allProjectModelObj!!.type)
                (requireActivity() as AddProjectActivity).setProjectId(projectId)
                projectId = allProjectModelObj!!.id.toString()
                input_client_name.visibility = View.VISIBLE
                // Taking the client id from the model lets validate pass without reopening the
                // client picker.
                selectedClientId = allProjectModelObj!!.client_id.toInt()
                editClientName.text =
                    Editable.Factory.getInstance().newEditable(allProjectModelObj!!.client_name)
                // The skip link appears only here, since switchToNextScreen needs the existing
                // model's id.
                txtSkip.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnNext -> {
                clearError()
                // Nothing is submitted unless name, type and client all pass validate.
                if (validate()) { //call add project api
                    // The update branch first hands the activity the encoded logo, then resends
                    // the model's shift, deadline, start date and description; the new-project
                    // branch passes empty strings in those positions.
                    if ((requireActivity() as AddProjectActivity).isUpdated() == "1") {
                        val typeId: String = setSelectedType()
                        println(typeId)
                        (requireActivity() as AddProjectActivity).saveEncodedImage(getEncodedImage())
                        (requireActivity() as AddProjectActivity).callAddProject(
                            enteredProjectName,
                            setSelectedType()!!,
                            selectedClientId,
                            (requireActivity() as AddProjectActivity).getEmpId()!!,
                            "",
                            (requireActivity() as AddProjectActivity).isUpdated()!!,
                            "1",
                            projectId, allProjectModelObj.shift!!,
                            allProjectModelObj.deadline!!,
                            allProjectModelObj.start_date!!,
                            allProjectModelObj.description!!
                        )
                    } else {
                        val typeId: String = setSelectedType()
                        println(typeId)
                        (requireActivity() as AddProjectActivity).callAddProject(
                            enteredProjectName,
                            setSelectedType()!!,
                            selectedClientId,
                            (requireActivity() as AddProjectActivity).getEmpId()!!,
                            "",
                            (requireActivity() as AddProjectActivity).isUpdated()!!,
                            "1",
                            projectId, "",
                            "",
                            "",
                            ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens the second step with the existing project's id under "project_id", without calling the
     * add-project API.
     */
    private fun switchToNextScreen() {
        val fragment = AddProjectFragment2()
        val bundle = Bundle()
        bundle.putString("project_id", allProjectModelObj!!.id.toString())
        (requireActivity() as AddProjectActivity).loadFragment(
            fragment, AddProjectFragment2::class.java.simpleName, bundle
        )
    }

    /**
     * Checks run in order (name, then type, then client) and the first failure returns. For
     * example, a name of only spaces trims to "" and sets the error on the name layout, while an
     * unmatched type gives "" from setSelectedType and shows a snackbar.
     */
    private fun validate(): Boolean {
        if (enteredProjectName.length == 0 || enteredProjectName == "") {
            mEditProjectName!!.error = "Please Enter Project Name"
            return false
        }
        if (setSelectedType() == "") {
            Utils.showSnackBarFail(
                requireActivity().findViewById(R.id.mainConstraints),
                "Please select project type",
                requireActivity()
            )
            return false
        }
        if (selectedClientId == 0) {
            Utils.showSnackBarFail(
                requireActivity().findViewById(R.id.mainConstraints),
                "Please select client",
                requireActivity()
            )
            return false
        }

        return true
    }

    /**
     * Forwards the client list to the picker; a null response or null responseData throws here.
     */
    override fun onGetClientInfoApiSuccess(response: ClientInfoResponse?) {
        setClientInfo(response!!.responseData!!.clientInfo as List<ClientInfoModel>)
    }

    override fun onGetPrjTypeApiSuccess(response: ProjectTypeRes?) {
        setList(response!!.responseData!!.projectType as List<ProjectType>)
    }

    /**
     * Closes the client picker, shows the client field, and stores both the id used for validation
     * and the name shown to the user.
     */
    override fun onListItemClick(clientInfo: ClientInfoModel) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        input_client_name.visibility = View.VISIBLE
        selectedClientId = clientInfo.id
        editClientName.text =
            Editable.Factory.getInstance().newEditable(clientInfo.client_name)
    }

    /**
     * Each call builds a new dialog and adapter and reassigns the dialog and mShowClientAdapter
     * fields, so later searches and dismissals act on the latest picker.
     */
    @SuppressLint("WrongConstant")
    private fun showSelectClientDialog(clientList: List<ClientInfoModel>) {
        val v: View =
            View.inflate(requireContext(), R.layout.select_client_dialog, null)
        dialog = Dialog(requireContext(), R.style.MyAlertDialogStyle)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(v)
        val imgBack =
            dialog.findViewById<ImageView>(R.id.imageBack)

        val edt_search =
            dialog.findViewById<EditText>(R.id.edt_search)

        val txtTitle =
            dialog.findViewById<TextView>(R.id.txtTitle)
        txtTitle.text = "Select Client Name"
        val recyclerView =
            dialog.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        val itemDecorator = DividerItemDecoration(context!!, DividerItemDecoration.VERTICAL)

        itemDecorator.setDrawable(ContextCompat.getDrawable(context!!, R.drawable.divider)!!)
        // Each keystroke refilters from the full clientList rather than from the previous result,
        // so deleting characters widens the list again.
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                searchList(s, clientList)
            }

            override fun afterTextChanged(s: Editable) {}
        })
        recyclerView.addItemDecoration(itemDecorator)

        // The fragment is passed as the selection listener, so a row tap calls onListItemClick.
        mShowClientAdapter = ShowClientListAdapter(requireContext(), clientList, this)
        recyclerView.setAdapter(mShowClientAdapter)
        imgBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })

        val window: Window = dialog.getWindow()!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Matches by case-insensitive substring in the default locale; for example, the query "AC"
     * becomes "ac" and keeps "Acme Ltd" because "acme ltd" contains it, and an empty query
     * restores the full list.
     */
    private fun searchList(query: CharSequence?, clientInfo: List<ClientInfoModel>) {
        if (query == null || query.isEmpty()) {
            mShowClientAdapter.setEmpInfoList(clientInfo)
        } else {
            val filteredList: MutableList<ClientInfoModel> =
                ArrayList<ClientInfoModel>()
            for (name in clientInfo) {
                val searchStr = name.client_name.toString()!!.lowercase(Locale.getDefault())
                if (searchStr.contains(query.toString().lowercase(Locale.getDefault()))) {
                    filteredList.add(name)
                }
            }
            mShowClientAdapter.setEmpInfoList(filteredList)
        }
    }

    fun setClientInfo(clientInfo: List<ClientInfoModel>) {
        showSelectClientDialog(clientInfo)
    }

    fun setList(allType: List<ProjectType>) {
        // Keeps the fetched list itself so that setSelectedType can resolve ids after the picker
        // closes.
        projectTypeList = allType as MutableList<ProjectType>
        showPTypeDialog(projectTypeList)
    }

    /**
     * The dialog cannot be cancelled, so it closes only when a type row is tapped; that tap stores
     * the type's name, not its id, in editPType.
     */
    private fun showPTypeDialog(tempList: List<ProjectType>) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custom_project_type_dialog)
        dialog.setCancelable(false)

        val myLayout = dialog.findViewById<LinearLayout>(R.id.myLayout)
        // Clears any rows the layout already holds before one row is added per type.
        myLayout.removeAllViews()
        val txtTitle = dialog.findViewById<TextView>(R.id.txtTitle)
        txtTitle.text = "Select Type"
        for (type in tempList) {
            val view =
                LayoutInflater.from(requireContext()).inflate(R.layout.my_cust_text_layout, null)
            val tv = view.findViewById<TextView>(R.id.txtName)
            tv.text = type.type
            tv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    editPType.text =
                        Editable.Factory.getInstance().newEditable(type.type)
                    dialog.dismiss()
                }
            })
            myLayout.addView(view)
        }
        dialog.show()
        // The width is set after show so that the dialog spans the screen width and wraps its
        // height.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun showPictureDialog() {

    }

    /**
     * Resolves the shown type name to an id by scanning projectTypeList without breaking, so with
     * duplicate names the last match wins. For example, entries (3, "Web") and (7, "Web") with the
     * text "Web" give "7". Empty text or no match gives "".
     */
    fun setSelectedType(): String {
        var typeId = ""
        if (editPType.text != null && editPType.text.length != 0) {
            for (type in projectTypeList) {
                if (editPType.text.toString() == type.type) {
                    typeId = type.id.toString()
                }
            }
        }
        // In update mode the stored type_id stands in when no picked type matched (the type list
        // was never fetched).
        if (typeId == "" && (requireActivity() as AddProjectActivity).isUpdated() == "1") {
            typeId = allProjectModelObj.type_id.toString()
        }
        return typeId
    }

    fun getExtras() {
        // With no arguments the method returns early and allProjectModelObj stays uninitialized.
        val bundle = arguments ?: return
        if (bundle.containsKey("allProjectModel")) {
            allProjectModelObj = bundle.getParcelable("allProjectModel")!!
        }
    }

    /**
     * Expects the logo view to hold a BitmapDrawable, and scales it to a width of 512 while
     * keeping its aspect ratio. For example, 1024x768 gives 512/1024*768 = 384, so the result is
     * 512x384, and a 256x256 image is enlarged to 512x512.
     */
    fun getEncodedImage(): String {
        val drawable = imgProjectLogo.getDrawable() as BitmapDrawable
        val bitmap = drawable.bitmap
        val previewWidth = 512
        val previewHeight = (previewWidth.toDouble() / bitmap.width * bitmap.height).toInt()
        val previewBitmap = Bitmap.createScaledBitmap(bitmap, previewWidth, previewHeight, true)
        val byteArrayOutputStream = ByteArrayOutputStream()
        // The scaled image is compressed as JPEG at quality 50, and Base64.DEFAULT wraps the
        // encoded text with line breaks.
        previewBitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream)
        val bytes = byteArrayOutputStream.toByteArray()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }
}
