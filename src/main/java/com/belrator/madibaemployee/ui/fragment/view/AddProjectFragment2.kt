/*
 * Collects the start date, deadline and shift for the second step of a multi-screen add-or-update
 * project flow hosted by AddProjectActivity, and shows the project's technologies as removable
 * chips. onCreateView injects the presenter, reads the project id from the arguments and wires the
 * views. When the activity reports update mode ("1"), it asks the presenter for project details;
 * their success fills the fields and requests the technologies, and that success redraws the
 * chips. Removing a chip, or coming back from SearchTechActivity with request code 3000, requests
 * the technologies again. Next validates the fields and passes them, with the loaded project's
 * data or blanks, to the activity's callAddProject, while Skip goes straight to
 * AddProjectFragment3.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.adroitandroid.chipcloud.ChipListener
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.AllProjectListModel
import com.belrator.madibaemployee.retrofit.model.TechnologiesMode
import com.belrator.madibaemployee.retrofit.response.GetProjectListResponse
import com.belrator.madibaemployee.retrofit.response.GetTechnologiesRes
import com.belrator.madibaemployee.ui.activity.view.AddProjectActivity
import com.belrator.madibaemployee.ui.activity.view.SearchTechActivity
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.AddProjectFragment2Contract
import com.belrator.madibaemployee.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class AddProjectFragment2 : BaseFragment(), AddProjectFragment2Contract.ViewCallback,
    View.OnClickListener,
    ChipListener {

    /**
     * Project id handed to technology calls and to the next screen; it comes from the "project_id"
     * argument, or from the loaded project in update mode.
     */
    lateinit var ProjectId: String

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    @Inject
    lateinit var mPresenterCallback: AddProjectFragment2Contract.PresenterCallback
    /**
     * One calendar is shared by both date pickers, so each picker opens on the date last chosen in
     * either field.
     */
    lateinit var myCalendar: Calendar
    private lateinit var mRootView: View
    /**
     * Set only by onProjectDetailApiSuccess; reading it before that response throws, which is why
     * the add-technology tap checks isInitialized.
     */
    private lateinit var allProjectModelObj: AllProjectListModel

    lateinit var txtSkip: TextView
    lateinit var editStartDate: EditText
    lateinit var editDeadline: EditText
    lateinit var editShift: EditText
    lateinit var spAdapter: ArrayAdapter<String>
    /**
     * Source list for the chips drawn by setTag; every technologies response replaces it.
     */
    var allTechnologies: MutableList<TechnologiesMode> = ArrayList()
    var technologiesList: MutableList<String> = ArrayList()
    /**
     * Technology names picked through the ChipListener callbacks, kept free of duplicates.
     */
    var tempList2: MutableList<String> = ArrayList()
    /**
     * Holds the shift taken from the loaded project; the shift dialog writes only into editShift.
     */
    var selectShift: String = ""

    /**
     * The stored employee id is an integer, and concatenating it to an empty string makes the
     * string argument, e.g. 42 becomes "42".
     */
    private fun callProjectDetails(projectId: String) {
        mPresenterCallback.callProjectDetailsApi(
            projectId,
            "" + mPreferenceHelper.getPreferencesInteger("employee_id")
        )
    } //callProjectDetails

    private fun callTechUnderProject(projectId: String) {
        mPresenterCallback.callTechUnderProject(projectId)
    } //callTechUnderProject

    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkIsUpdate() {
        val activity = (requireActivity() as AddProjectActivity)

        if (activity.isUpdated() == "1") {
            txtSkip.visibility = View.VISIBLE
            ProjectId = allProjectModelObj.id.toString()
            callTechUnderProject(allProjectModelObj.id.toString())
            editStartDate.setText(allProjectModelObj.start_date)
            editDeadline.setText(allProjectModelObj.deadline)

            if(!allProjectModelObj.shift.isNullOrEmpty()){
                editShift.setText(Editable.Factory.getInstance().newEditable(allProjectModelObj.shift))
                selectShift = allProjectModelObj.shift
            }

        }
    } //checkIsUpdate

    /**
     * With no arguments the id becomes an empty string. With arguments that lack "project_id" the
     * lateinit stays unset, so a later read of ProjectId throws; a key present with a null value
     * throws here through the !!.
     */
    private fun getExtras() {
        if (arguments == null) {
            ProjectId = ""
            return
        }

        if (requireArguments().containsKey("project_id")) {
            ProjectId = requireArguments().getString("project_id")!!
        }
    } //getExtras

    /**
     * Entries appear in the shift dialog in this order, and the tapped text is copied verbatim
     * into editShift and later sent as the shift.
     */
    private fun getTempList(): List<String> {
        val list: MutableList<String> = ArrayList()

        list.add("DayShift")
        list.add("NightShift")

        return list
    } //getTempList

    @RequiresApi(Build.VERSION_CODES.M)
    private fun init() {
        mRootView.findViewById<Button>(R.id.btnNext).setOnClickListener(this)
        txtSkip = mRootView.findViewById<TextView>(R.id.txtSkip)

        editStartDate = mRootView.findViewById<EditText>(R.id.editStartDate)
        editDeadline = mRootView.findViewById<EditText>(R.id.editDeadline)
        editShift = mRootView.findViewById<EditText>(R.id.editShift)
        // The field cannot be typed into; taps on viewShift open the dialog instead, so the value
        // is one of the listed shifts.
        editShift.isEnabled = false

        mRootView.findViewById<View>(R.id.viewShift).setOnClickListener {
            showShiftDialog()
        }

        myCalendar = Calendar.getInstance()
        // Both listeners write the picked date into the shared calendar and differ only in which
        // label they refresh: date fills the start date, date2 the deadline.
        val date =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, monthOfYear)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                updateLabel()
            }

        val date2 =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, monthOfYear)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                updateLabel2()
            }

        editStartDate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Calendar months are zero-based, as DatePickerDialog expects, so no offset is
                // applied.
                DatePickerDialog(
                    requireContext(), date, myCalendar[Calendar.YEAR],
                    myCalendar[Calendar.MONTH], myCalendar[Calendar.DAY_OF_MONTH]
                ).show()
            }
        })

        editDeadline.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                DatePickerDialog(
                    requireContext(), date2, myCalendar[Calendar.YEAR],
                    myCalendar[Calendar.MONTH], myCalendar[Calendar.DAY_OF_MONTH]
                ).show()
            }
        })

        mRootView.findViewById<ImageView>(R.id.imageAddTech).setOnClickListener(this)

        txtSkip.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                switchToNextScreen()
            }
        })

        //Check is it from Update
        val activity = (requireActivity() as AddProjectActivity)
        // In update mode the fields are filled only after the details response arrives, so
        // ProjectId must already hold the id from the arguments.
        if (activity.isUpdated() == "1") {
            callProjectDetails(ProjectId)
        }
    } //init

    /**
     * Each call first empties the chip group and then adds one chip per technology, so repeated
     * calls never stack duplicates.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun setTag(technologies: List<TechnologiesMode>) {
        val chipGroup: ChipGroup = mRootView.findViewById<ChipGroup>(R.id.tag_group)
        chipGroup.removeAllViews()

        val size = technologies.size

        for (item in 0 until size) {
            val techName = technologies[item].technology
            val chip = Chip(requireActivity())
            // Converts 10 dp to pixels for the current screen density, e.g. 20 px at density 2.0.
            val paddingDp = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                resources.displayMetrics
            ).toInt()

            chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
            chip.text = techName

            chip.setCloseIconResource(R.drawable.ic_close)

            // Context.getColorStateList needs API 23, which is why setTag and the methods that
            // reach it carry @RequiresApi(M).
            chip.chipBackgroundColor =
                requireContext().getColorStateList(R.color.colorPrimary)

            chip.setTextColor(resources.getColor(R.color.white))
            chip.isCloseIconEnabled = true

            // techName is captured per iteration, so each close icon sends its own technology name
            // with the flag "1" to the presenter.
            chip.setOnCloseIconClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    mPresenterCallback.callUpdateTech(ProjectId, "1", techName)

                    // Only the last remaining chip is removed at once; with more chips the group
                    // changes only when the technologies are redrawn.
                    if (technologies.size == 1) {
                        chipGroup.removeView(chip)
                    }
                }
            })

            chipGroup.addView(chip)
        } //for
    } //setTag

    private fun showShiftDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custom_project_type_dialog)
        // Not cancelable, so back presses and outside taps are ignored and the dialog closes only
        // when a shift is tapped.
        dialog.setCancelable(false)

        val myLayout = dialog.findViewById<LinearLayout>(R.id.myLayout)
        // Clears any views the layout already holds so only the inflated shift rows are shown.
        myLayout.removeAllViews()

        val txtTitle = dialog.findViewById<TextView>(R.id.txtTitle)
        txtTitle.text = "Select Shift"

        val shiftList = getTempList()

        for (item in shiftList) {
            val addView =
                LayoutInflater.from(requireContext()).inflate(R.layout.my_cust_text_layout, null)
            val txtName = addView.findViewById<TextView>(R.id.txtName)

            txtName.text = item

            txtName.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    editShift.setText(
                        Editable.Factory.getInstance().newEditable(item)
                    )
                    dialog.dismiss()
                }
            })
            myLayout.addView(addView)
        } //for

        dialog.show()
        // The window size is set after show(), so the dialog spans the screen width with its
        // height fitted to the rows.
        val window = dialog.window
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    } //showShiftDialog

    /**
     * Sends ProjectId under the same "project_id" key that getExtras reads, so the next step
     * receives the id the same way.
     */
    private fun switchToNextScreen() {
        val fragment = AddProjectFragment3()
        val args = Bundle()
        args.putString("project_id", ProjectId)

        (requireActivity() as AddProjectActivity).loadFragment(
            fragment,
            AddProjectFragment3::class.java.simpleName, args
        )
    } //switchToNextScreen

    private fun updateLabel() {
        // Locale.US keeps month abbreviations in English whatever the device language; the text is
        // a three-letter month, a two-digit day and a four-digit year joined by hyphens.
        val myFormat = "MMM-dd-yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)

        val editStartDate = mRootView.findViewById<EditText>(R.id.editStartDate)
        editStartDate.setText(sdf.format(myCalendar.time))
    } //updateLabel

    private fun updateLabel2() {
        val myFormat = "MMM-dd-yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)

        val editDeadline = mRootView.findViewById<EditText>(R.id.editDeadline)
        editDeadline.setText(sdf.format(myCalendar.time))
    } //updateLabel2

    /**
     * Checks the start date, the deadline and then the shift, and reports only the first one
     * missing. For example, a filled start date with an empty deadline shows "Please select
     * Deadline" even when the shift is empty too. The dates are trimmed by their properties, but
     * the shift text is not.
     */
    private fun validate(): Boolean {
        var result = false
        var message = ""

        if (startDate.isBlank()) {
            message = "Please select Start Date"
        } else if (deadline.isBlank()) {
            message = "Please select Deadline"
        } else if (editShift.text.toString().isNotEmpty()) {
            result = true
        } else {
            message = "Please select Shift"
        }

        if (!result) {
            Utils.showSnackBarFail(
                requireActivity().findViewById(R.id.mainConstraints),
                message,
                requireActivity()
            )
        }

        return result
    } //validate

    /**
     * The index points into technologiesList, and an index past its size throws.
     */
    override fun chipDeselected(index: Int) {
        if (tempList2.contains(getSelectedItem(index))) {
            tempList2.remove(getSelectedItem(index))
        }
    }

    override fun chipSelected(index: Int) {
        if (!tempList2.contains(getSelectedItem(index))) {
            tempList2.add(getSelectedItem(index))
        }
    }

    /**
     * The value is read from the view on each access rather than stored, so it always shows the
     * latest picker choice.
     */
    val deadline: String
        get() = mRootView.findViewById<EditText>(R.id.editDeadline).text.toString()
            .trim()

    val startDate: String
        get() = mRootView.findViewById<EditText>(R.id.editStartDate).text.toString()
            .trim()

    fun getSelectedItem(index: Int): String {
        return technologiesList[index]
    }

    /**
     * Strips the brackets from the list's toString, e.g. [Java, Kotlin] gives "Java, Kotlin"; an
     * empty list gives an empty string.
     */
    val selectedTechnologies: String
        get() = tempList2.toString().replace("[", "").replace("]", "")

    val techUnderProject: List<TechnologiesMode>
        get() = allTechnologies

    /**
     * Must run before any use of mPreferenceHelper or mPresenterCallback; the presenter module
     * gets this fragment as its view callback.
     */
    override fun inject() {
        DaggerAppComponent.builder().sharedPrefHelperModule(SharedPrefHelperModule(requireActivity()))
            .presenterImplModule(PresenterImplModule(requireActivity(), this))
            .build().inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 3000 is the request code used when onClick opens SearchTechActivity.
        if (requestCode == 3000) {
            // A result that comes back without an Intent reloads nothing.
            if (data != null && data.hasExtra("projectId")) {
                // The id is read as a string extra and passed straight to the presenter, whose
                // success response redraws the chips.
                val projectId = data.extras!!.getString("projectId")

                if (projectId != null) {
                    mPresenterCallback.callTechUnderProject(projectId)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // validate shows its own message on failure, so nothing else happens here when it
            // returns false.
            R.id.btnNext -> if (validate()) {
                val activity = (requireActivity() as AddProjectActivity)

                val nameStr: String
                val typeIdStr: String
                val clientId: Int
                val empId: String
                val imageStr: String
                val updatedStr: String
                val projectID: String
                val shift: String
                val deadline: String
                val startDate: String
                val desc: String

                // In update mode the name, type, client and description come from the loaded
                // project, which must already be set, and the employee id and encoded image come
                // from the activity. In add mode those values are sent empty or 0, and only the
                // id, shift and dates carry data.
                if (activity.isUpdated() == "1") {
                    nameStr = allProjectModelObj.name
                    typeIdStr = allProjectModelObj.type_id.toString()
                    clientId = allProjectModelObj.client_id
                    empId = activity.getEmpId()
                    imageStr = activity.getEncodedImage()
                    updatedStr = activity.isUpdated()
                    projectID = allProjectModelObj.id.toString()
                    shift = editShift.text.toString()
                    desc = allProjectModelObj.description
                } else {
                    nameStr = ""
                    typeIdStr = ""
                    clientId = 0
                    empId = ""
                    imageStr = ""
                    updatedStr = activity.isUpdated()
                    projectID = ProjectId
                    shift = editShift.text.toString()
                    desc = ""
                }

                // These locals shadow the properties of the same name, so this. picks the getters
                // that read the trimmed view text.
                deadline = this.deadline
                startDate = this.startDate

                activity.callAddProject(
                    nameStr,
                    typeIdStr,
                    clientId,
                    empId,
                    imageStr,
                    updatedStr,
                    "2",
                    projectID,
                    shift,
                    deadline,
                    startDate,
                    desc
                )
            }
            R.id.imageAddTech -> {
                val intent = Intent(requireContext(), SearchTechActivity::class.java)

                val activity = (requireActivity() as AddProjectActivity)

                if (activity.isUpdated() == "1") {
                    // In update mode the id comes from the loaded project, so the tap does
                    // nothing until onProjectDetailApiSuccess has run.
                    if (!::allProjectModelObj.isInitialized) return
                    intent.putExtra("projectId", allProjectModelObj.id)
                } else {
                    // Add mode needs ProjectId to hold digits; an empty id from getExtras makes
                    // toInt throw NumberFormatException.
                    intent.putExtra("projectId", ProjectId.toInt())
                }

                startActivityForResult(intent, 3000)
                requireActivity().overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mRootView = inflater.inflate(R.layout.fragment_add_project_fragment2, container, false)

        // Order matters: injection supplies the presenter and preferences, and getExtras sets
        // ProjectId, and init uses both in update mode.
        inject()
        getExtras()
        init()

        return mRootView
    }

    override fun onProjectDetailApiSuccess(response: GetProjectListResponse?) {
        // Requires a non-null response and at least one project; only the first entry is used, and
        // an empty list throws.
        val projectData = response!!.responseData.projectData
        allProjectModelObj = projectData[0]

        txtSkip.visibility = View.VISIBLE
        // Replaces ProjectId with the loaded project's id, so later technology and next-screen
        // calls use it.
        ProjectId = allProjectModelObj.id.toString()
        callTechUnderProject(allProjectModelObj.id.toString())
        editStartDate.setText(allProjectModelObj.start_date)
        editDeadline.setText(allProjectModelObj.deadline)

        if(!allProjectModelObj.shift.isNullOrEmpty()){
            editShift.setText(Editable.Factory.getInstance().newEditable(allProjectModelObj.shift))
            selectShift = allProjectModelObj.shift
        }
    }

    override fun onTechUnderProjSuccess(response: GetTechnologiesRes?) {
        allTechnologies.clear()
        // clear() empties the previous list object, and the field then points at the response's
        // list.
        allTechnologies = response!!.responseData.technologies as MutableList<TechnologiesMode>

        updatedTech()
    } //onTechUnderProjSuccess

    override fun onTechUpdateSuccess(response: GetTechnologiesRes?) {
        // Redraws at once from the current list, then again when the fresh list arrives through
        // onTechUnderProjSuccess.
        callTechUnderProject(ProjectId)
        updatedTech()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun updatedTech() {
        setTag(techUnderProject)
    } //updatedTech
} //AddProjectFragment2
