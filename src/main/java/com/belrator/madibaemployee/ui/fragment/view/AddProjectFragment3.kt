/*
 * Third step of a project form: it collects a description, lists the project's documents and
 * passes the data to the hosting AddProjectActivity with step "3". onCreateView injects
 * dependencies, reads project_id from the arguments and wires the views. In update mode
 * (isUpdated() == "1") it asks the presenter for project details, and the success callback stores
 * the model, fills the description and then requests the document list. Adding a document opens
 * AddDocumentActivity, and a result carrying "from" reloads the list. Submit needs a non-empty
 * description and sends either the loaded model's fields or blank fields with ProjectId.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.AllProjectListModel
import com.belrator.madibaemployee.retrofit.model.ProjectDocs
import com.belrator.madibaemployee.retrofit.response.GetDocsResponse
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.ui.activity.view.AddDocumentActivity
import com.belrator.madibaemployee.ui.activity.view.AddProjectActivity
import com.belrator.madibaemployee.ui.adapter.AddDocsAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.AddProjectFragment3Contract
import javax.inject.Inject

/**
 * Implements the contract's view callbacks so the injected presenter can deliver API results here,
 * and the adapter's listener so document rows report their menu actions here.
 */
class AddProjectFragment3 : BaseFragment(), View.OnClickListener,
    AddProjectFragment3Contract.ViewCallback,AddDocsAdapter.onListItemSelection {

    /**
     * Read only for the "employee_id" integer sent with the details request.
     */
    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    /**
     * Set by inject(), which must run before init(), because init() may call the presenter
     * straight away.
     */
    @Inject
    lateinit var mPresenterCallback: AddProjectFragment3Contract.PresenterCallback

    private lateinit var mRootView: View

    private lateinit var mRecyclerView: RecyclerView

    private lateinit var mAdapter: AddDocsAdapter

    /**
     * Empty until getExtras() or onProjectDetailApiSuccess() sets it, and it must hold digits
     * before Add Document is tapped, since that click converts it with toInt().
     */
    var ProjectId= ""

    /**
     * Assigned only in onProjectDetailApiSuccess(), so onClick() checks isInitialized before
     * reading it.
     */
    private lateinit var allProjectModelObj: AllProjectListModel

    lateinit var edtDescription : EditText

    private fun callProjectDetails(ProjectId : String){
            // The stored integer is sent as text, so an employee id of 42 goes out as "42".
            mPresenterCallback.callProjectDetailsApi(ProjectId,mPreferenceHelper.getPreferencesInteger("employee_id").toString())
    }

    private fun getExtras() {
        // With no arguments, ProjectId keeps its current value.
        val bundle = arguments ?: return
        if (bundle.containsKey("project_id")) {
            // A present key must hold a non-null string, or the !! throws.
            ProjectId = bundle.getString("project_id")!!

        }
    }

    @SuppressLint("WrongConstant")
    private fun init(){
        mRootView.findViewById<Button>(R.id.btnSubmit).setOnClickListener(this)
        edtDescription = mRootView.findViewById<EditText>(R.id.edt_comment)
        mRecyclerView = mRootView.findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false)
        mRootView.findViewById<Button>(R.id.btnAddDocument).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(requireContext(), AddDocumentActivity::class.java)
                // The id goes as an Int under "projectId", and request code 2000 is the one
                // onActivityResult() checks for.
                intent.putExtra("projectId",ProjectId.toInt())
                startActivityForResult(intent,2000)
                requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        })
      // Editing an existing project loads its saved details. This relies on ProjectId having been
      // set by getExtras() first.
      if ((requireActivity() as AddProjectActivity).isUpdated() == "1")
      {
          callProjectDetails(ProjectId)
      }
        mRootView.findViewById<TextView>(R.id.txtSkip).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                (requireActivity() as AddProjectActivity).popFragment()
            }
        })
    }

    public fun callProjectDocs(projectId : String){
        mPresenterCallback.getProjectDocsList(projectId)
    }

    override fun inject() {
        DaggerAppComponent.builder().sharedPrefHelperModule(
            SharedPrefHelperModule(
                requireActivity()
            )
        ).presenterImplModule(PresenterImplModule(requireActivity(), this))
            .build().inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not checked, so only the "from" extra decides whether the list is
        // reloaded.
        if (requestCode == 2000)
        {
            // Leaving the document screen without a result gives no data
            if (data?.hasExtra("from") == true)
            {
                callProjectDocs(ProjectId)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnSubmit -> {
                if (validate()) {
                    // In update mode, allProjectModelObj must already be loaded by
                    // onProjectDetailApiSuccess(). Until then the tap is ignored.
                    if ((requireActivity() as AddProjectActivity).isUpdated() == "1") {
                        if (!::allProjectModelObj.isInitialized) return
                        (requireActivity() as AddProjectActivity).callAddProject(
                            allProjectModelObj.name,
                            allProjectModelObj.type_id.toString(),
                            allProjectModelObj.client_id,
                            (requireActivity() as AddProjectActivity).getEmpId(),
                            (requireActivity() as AddProjectActivity).getEncodedImage(),
                            (requireActivity() as AddProjectActivity).isUpdated(),
                            "3",
                            allProjectModelObj.id.toString(),
                            allProjectModelObj.shift,
                            allProjectModelObj.deadline,
                            allProjectModelObj.start_date,
                            edtDescription.text.toString()
                        )

                    }
                    else
                    {
                        // In the new-project branch, name, type, employee, image and dates are
                        // sent empty and client_id as 0. Only ProjectId, the update flag, step "3"
                        // and the description carry data.
                        edtDescription.setError(null)
                         (requireActivity() as AddProjectActivity).callAddProject("","",0,"","",(requireActivity() as AddProjectActivity).isUpdated(),"3",
                             ProjectId,"","","",edtDescription.text.toString())
                    }


                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.fragment_add_project_fragment3, container, false)
        // The order matters: inject() supplies the presenter, and getExtras() sets ProjectId
        // before init() may request details.
        inject()
        getExtras()
        init()
        return mRootView
    }

    override fun onDeleteClick(projectDocs: ProjectDocs) {
    }

    override fun onDownloadClick(projectDocs: ProjectDocs) {
    }

    override fun onGetDocsApiSuccess(response: GetDocsResponse?) {
       try {
           val txtl = mRootView.findViewById<TextView>(R.id.txtLabel)
           // The label is hidden once a document response arrives.
           txtl.visibility = View.INVISIBLE
           // Any exception, such as a null response, is printed and the list stays as it was.
           mAdapter = AddDocsAdapter(requireContext(),response!!.responseData.projectDocumentsInfo,this,AddProjectFragment3::class.java.simpleName)
           mRecyclerView.adapter = mAdapter
       }catch (e: Exception) {
           e.printStackTrace()
       }
    }

    override fun onListItemClick(projectDocs: ProjectDocs) {
        projectDocs.document_file
    }

    override fun onOpenClick(projectDocs: ProjectDocs) {
    }

    override fun onProjectDetailApiSuccess(response: GetProjectListResponse?) {
        // Only the first project entry is used, cast to AllProjectListModel.
        allProjectModelObj = response!!.responseData.projectData[0] as AllProjectListModel
        ProjectId = allProjectModelObj.id.toString()
        edtDescription.setText(allProjectModelObj.description)
        // Documents are requested only after details succeed, so in update mode the list fills in
        // two network steps.
        callProjectDocs(ProjectId)
    }

    override fun onResume() {
        super.onResume()
        // project_id is reapplied from the arguments each time the fragment resumes.
        getExtras()
    }

    override fun onSendMenuClick(projectDocs: ProjectDocs) {
        val sendIntent: Intent = Intent().apply {
            // document_file is shared as plain text through the system chooser.
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, projectDocs.document_file)
        }
 startActivity(Intent.createChooser(sendIntent, "Send"))
    }

    fun validate() : Boolean{
        // Only an empty string fails; a description of a single space passes.
        if (edtDescription.text.toString().isEmpty())
        {
            edtDescription.setError("Please Enter Description")
            return false
        }
        return true
    }
}
