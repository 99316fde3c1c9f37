/*
 * Runs a three-step wizard for adding or updating a project, with one fragment per step stacked in
 * a single container. getExtras must run before init, because init reads updateFlag and the
 * project model to set the title and the first fragment's arguments. The presenter's success
 * callback picks the next step from the step string the server returns. When that string is empty,
 * the fragment now on screen picks it instead. The project id from step 1 is kept in preferences
 * under "ProjectId" and passed to later steps as "project_id", and every exit goes through
 * finishAddProject.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.AllProjectListModel
import com.belrator.madibaemployee.retrofit.response.AddProjectResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.AddProjectActivityContract
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.view.AddProjectFragment1
import com.belrator.madibaemployee.ui.fragment.view.AddProjectFragment2
import com.belrator.madibaemployee.ui.fragment.view.AddProjectFragment3
import javax.inject.Inject

class AddProjectActivity :BaseActivity(),AddProjectActivityContract.ViewCallback {

    /**
     * Assigned only when the launch extras contain "allProjectModel", but read whenever updateFlag
     * is true, so an update launch must supply both extras.
     */
    private lateinit var allProjectModelObj: AllProjectListModel

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    @Inject
    lateinit var mPresenterCallback: AddProjectActivityContract.PresenterCallback
     /**
      * When true, the toolbar title changes, the model is forwarded to step 1 and the model's id
      * replaces the stored id for step 3.
      */
     var updateFlag: Boolean = false

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_project)

        this.inject()
        getExtras()
        init()
    }


    fun init() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        (toolbar.findViewById(R.id.toolbar_title) as AppCompatTextView).setText(if(updateFlag)
            "Update Project" else "Add New Project")
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener(View.OnClickListener { view: View? -> onBackPressed() })


        val baseFragment = AddProjectFragment1()
        val bundle = Bundle()
        if(updateFlag) {
            bundle.putParcelable("allProjectModel", allProjectModelObj)
        }
        this.loadFragment(baseFragment, AddProjectFragment1::class.java.simpleName, bundle)
    }

    fun getExtras() {
        val intent = intent

        // With no extras at all, the activity stays in add mode with the model unset.
        val extras: Bundle = intent.extras?: return

        if (extras.containsKey("updateFlag")) {
            updateFlag = extras.getBoolean("updateFlag")
        }

        if (extras.containsKey("allProjectModel")){
            allProjectModelObj = extras.getParcelable<Parcelable>("allProjectModel") as AllProjectListModel
        }
    }
    /*
     * Fragment loads
     * */
    fun loadFragment(baseFragment: BaseFragment, fragSampleName: String,bundle: Bundle) {
        // Fragments are added rather than replaced, so earlier steps stay underneath, and each one
        // adds one back stack entry that onBackPressed counts. A failed commit is only printed,
        // leaving the current step on screen.
        try{
            baseFragment.setArguments(bundle)
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.add_project_frag_container, baseFragment, fragSampleName)
            fragmentTransaction.addToBackStack(fragSampleName)
            fragmentTransaction.commit()
        }catch (exp: Exception){
            exp.printStackTrace()
        }
    }

    /**
     * Both completion and cancellation report RESULT_OK; cancellation paths pass an empty message.
     */
    fun finishAddProject(message: String) {
        val intent = Intent()
        intent.putExtra("message",message)
        setResult(RESULT_OK,intent)
        finish()
    }

    /**
     * Returns updateFlag as a string: "1" in update mode and "0" otherwise.
     */
    fun isUpdated(): String {
        return if(updateFlag)"1" else "0"
    }

    fun callAddProject(
        projectName: String, selectedType: String,
        selectedClientId: Int, empId: String, encodedImage: String,
        updateFlag: String, step: String, projectId: String,
        shift: String, deadline: String, start_date: String, description: String
    )
    {
            // The presenter was built with this activity as its view, and its outcome comes back
            // through ViewCallback methods such as onAddProjectApiSuccess.
            mPresenterCallback.callAddProject(projectName, selectedType, selectedClientId, empId,
                "", updateFlag, step, projectId,
                shift, deadline, start_date, description)
    }

    override fun inject() {
        DaggerAppComponent
            .builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(this))
            .presenterImplModule(PresenterImplModule(this,this))
            .build()
            .inject(this)
    }

    /**
     * Routes on the returned step. For example, step "1" with project_id "42" stores "42" under
     * "ProjectId" and opens step 2 with project_id "42". Step "2" opens step 3, and step "3"
     * finishes with the server message. A non-empty step other than these does nothing.
     */
    override fun onAddProjectApiSuccess(response: AddProjectResponse?) {
        try {
            if(response!!.responseData!!.step.equals("1")){
                setProjectId(response.responseData.project_id)
                val addProjectFragment2 = AddProjectFragment2()
                val bundle = Bundle()
                bundle.putString("project_id",
                    mPreferenceHelper.getPreferencesString("ProjectId")
                )
                loadFragment(addProjectFragment2,addProjectFragment2.javaClass.simpleName,bundle)
            }
            else if(response.responseData!!.step.equals("2")){
                val addProjectFragment3 = AddProjectFragment3()
                val bundle = Bundle()
                bundle.putString("project_id",
                    mPreferenceHelper.getPreferencesString("ProjectId")
                )
                loadFragment(addProjectFragment3,addProjectFragment3.javaClass.simpleName,bundle)
            }
            else if(response.responseData!!.step.equals("3")){
                finishAddProject(response.responseData.Message)
            }
            else if(response.responseData!!.step.isEmpty()){

                when (getCurrentFragment()) {
                    is AddProjectFragment1 -> {
                        val addProjectFragment2 = AddProjectFragment2()
                        val bundle = Bundle()
                        bundle.putString("project_id",
                            mPreferenceHelper.getPreferencesString("ProjectId")
                        )
                        loadFragment(addProjectFragment2,addProjectFragment2.javaClass.simpleName,bundle)
                    }
                    is AddProjectFragment2 -> {
                        val addProjectFragment3 = AddProjectFragment3()
                        val bundle = Bundle()
                        bundle.putString("project_id",
                            mPreferenceHelper.getPreferencesString("ProjectId")
                        )
                        // In update mode, the existing project's id overrides the id read from
                        // preferences.
                        if (updateFlag) bundle.putString("project_id", allProjectModelObj.id.toString())
                        loadFragment(addProjectFragment3,addProjectFragment3.javaClass.simpleName,bundle)
                    }
                    else -> {
                        finishAddProject("")
                    }
                }
            }

        } catch (exp: Exception) {
            // Any failure, including a null response or null responseData, is printed and shown
            // to the user, and the wizard stays on the current fragment.
            exp.printStackTrace()
            Toast.makeText(this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show()
        }
    }


    /*
     * OnActivityResult
     * */
    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super hands each fragment the results of the screens it started itself.
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded only while step 3 is visible. The lookup by "AddProjectFragment3" succeeds
        // because loadFragment tags each step with its class simple name.
        if ( getCurrentFragment() is AddProjectFragment3 ) {
            val frag = supportFragmentManager.findFragmentByTag("AddProjectFragment3")!!
            (frag as AddProjectFragment3).onActivityResult(requestCode, resultCode, data)
        }
    }
    /*
     * Image Base64 section
     * */
    fun saveEncodedImage(encodedImage: String) {
        // Kept in preferences so that separate steps can share the image between them.
        mPreferenceHelper.setPreferences("encodedImage", encodedImage)
    }
    fun getEncodedImage(): String {
        // The !! throws if the helper returns null for this key.
        return mPreferenceHelper.getPreferencesString("encodedImage")!!
    }

    fun getCurrentFragment(): Fragment {
        // Throws if the container holds no fragment, which callers rely on not happening after
        // init.
        return supportFragmentManager.findFragmentById(R.id.add_project_frag_container)!!
    }

    override fun onBackPressed() {
        // With only the first step on the stack, back exits at once. Deeper in the wizard, OK in
        // the dialog ends the whole wizard instead of returning one step.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finishAddProject("")
        } else {
            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setTitle("Alert Message")
            alertDialogBuilder.setMessage("Are you sure to exit?")
            alertDialogBuilder.setNegativeButton("Cancel") { dialog, which -> dialog.dismiss() }
            alertDialogBuilder.setPositiveButton("OK") { dialog, which ->
                finishAddProject("")
                dialog.dismiss()
            }
            alertDialogBuilder.show()
        }
    }

    fun popFragment() {
        // Pops every step, including the first, then finishes with an empty message.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        finishAddProject("")
    }

    fun setProjectId(projectId: String) {
        mPreferenceHelper.setPreferences("ProjectId",projectId)
    }

    fun getEmpId(): String {
        // The employee id is stored as an integer and returned in decimal form; for example, 17
        // becomes "17".
        return mPreferenceHelper.getPreferencesInteger("employee_id").toString()
    }
}
