/*
 * Shows an employee's past login and logout records for a date range. On open it loads the last
 * five days up to today. onCreateView inflates the layout and injects the presenter and preference
 * helper, then init fills both date labels and asks the presenter for the report. Each accepted
 * date pick sends the request again, using the text now in the labels. The presenter answers
 * through onPastLoginDetailsSuccessResponse, which shows the rows in a new adapter, and tapping a
 * row's details opens a dialog listing its tasks.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.dialog.TodoTaskDialog
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.response.EmpLoginDetails
import com.belrator.madibaemployee.retrofit.response.EmpLoginDetailsResponse
import com.belrator.madibaemployee.ui.adapter.EmpPastLoginDetailAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.EmpPastLogInOutFragmentContract
import com.belrator.madibaemployee.utils.Utils

import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

/**
 * Serves as the presenter's view callback, the adapter's row listener and the task dialog's
 * listener, so it is passed as this to all three.
 */
class EmpPastLogInOutFragment : BaseFragment(), EmpPastLogInOutFragmentContract.ViewCallback,
        EmpPastLoginDetailAdapter.onItemSelection, TodoTaskDialog.ItemClickListener {

    lateinit var mView: View
    private lateinit var mRecyclerView: RecyclerView
    @Inject
    lateinit var mPresenterCallback: EmpPastLogInOutFragmentContract.PresenterCallback
    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper
    /**
     * Set when the fragment is created and never changed; both date listeners treat it as today,
     * the upper limit for a pick.
     */
    val myCalender: Calendar = Calendar.getInstance()

    /**
     * Must run before init, because init calls callGetPastLoginReport, which uses both injected
     * fields. The presenter module receives this fragment as its view callback.
     */
    override fun inject() {
        DaggerAppComponent.builder().sharedPrefHelperModule(SharedPrefHelperModule(requireContext()))
                .presenterImplModule(PresenterImplModule(requireActivity(), this))
                .build()
                .inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // mView has to be set before init, which finds every view through it.
        mView = inflater.inflate(R.layout.fragment_emp_past_log_in_out, container, false)
        inject()
        init()
        return mView
    }

    private fun init() {
        mRecyclerView = mView.findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // myCalenderfrom starts at the current time and is shared by both listeners and both
        // dialogs, so picking a to date also changes where the from dialog opens.
        val myCalenderfrom = Calendar.getInstance()
        val newFormat = SimpleDateFormat("yyyy-MM-dd")
        val myCalenderfrom1 = Calendar.getInstance()
        // Subtracting five days rolls back across month and year ends, so the first range covers
        // six calendar days, today included.
        myCalenderfrom1.add(Calendar.DATE, -5)



        mView.findViewById<TextView>(R.id.txtFromDate).text = newFormat.format(myCalenderfrom1.time)
        mView.findViewById<TextView>(R.id.txtToDate).text = newFormat.format(myCalenderfrom.time)
        // The query reads the dates back from the labels, so the labels hold the current range
        // that later requests reuse.
        callGetPastLoginReport(mView.findViewById<TextView>(R.id.txtFromDate).text.toString(), mView.findViewById<TextView>(R.id.txtToDate).text.toString())


        val dateSetListener =
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    myCalenderfrom.set(Calendar.YEAR, year)
                    myCalenderfrom.set(Calendar.MONTH, monthOfYear)
                    myCalenderfrom.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    // myCalenderfrom keeps the time of day from when init ran, which is no earlier
                    // than myCalender's. Picking today therefore fails before() and shows the
                    // error, so only earlier days are accepted.
                    if (myCalenderfrom.time.before(myCalender.time)) {
                        mView.findViewById<TextView>(R.id.txtFromDate).text = newFormat.format(myCalenderfrom.time)
                        callGetPastLoginReport(mView.findViewById<TextView>(R.id.txtFromDate).text.toString(), mView.findViewById<TextView>(R.id.txtToDate).text.toString())

                    } else {
                        // The label and report stay unchanged, but myCalenderfrom already holds
                        // the rejected day, so the next dialog opens on it.
                        Utils.mErrorDialog(requireContext(), "Error", "Please select different date")
                    }
                }

        val dateSetListenerto =
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    myCalenderfrom.set(Calendar.YEAR, year)
                    myCalenderfrom.set(Calendar.MONTH, monthOfYear)
                    myCalenderfrom.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    // Compares formatted strings, so the time of day is ignored and today is
                    // allowed; zero-padded yyyy-MM-dd text sorts in date order.
                    if (newFormat.format(myCalenderfrom.time) <= newFormat.format(myCalender.time)) {
                        mView.findViewById<TextView>(R.id.txtToDate).text = newFormat.format(myCalenderfrom.time)
                        callGetPastLoginReport(mView.findViewById<TextView>(R.id.txtFromDate).text.toString(), mView.findViewById<TextView>(R.id.txtToDate).text.toString())

                    } else {
                        Utils.mErrorDialog(requireContext(), "Error", "Please select different date")
                    }
                }



        mView.findViewById<TextView>(R.id.txtFromDate).setOnClickListener {
            DatePickerDialog(
                    requireContext(),
                    dateSetListener,  // opens at the last picked date, today at first
                    myCalenderfrom.get(Calendar.YEAR),
                    myCalenderfrom.get(Calendar.MONTH),
                    myCalenderfrom.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        mView.findViewById<TextView>(R.id.txtToDate).setOnClickListener {
            DatePickerDialog(
                    requireContext(),
                    dateSetListenerto,  // opens at the last picked date, today at first
                    myCalenderfrom.get(Calendar.YEAR),
                    myCalenderfrom.get(Calendar.MONTH),
                    myCalenderfrom.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    /**
     * The login tasks are always shown, and the logout section is added only when task_status is
     * not null. Any exception while building or showing the dialog is printed and then ignored.
     */
    override fun onDetailsClick(objModel: EmpLoginDetails) {
        try {
            var strTask: String
            strTask = "Login Tasks:\n\n"
            strTask += objModel.to_do_task
            if (objModel.task_status != null) {
                strTask += "\n\nLogout Tasks:\n\n"
                strTask += objModel.task_status
            }
            TodoTaskDialog(
                requireContext(),
                strTask,
                this,
                true
            ).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The employee id is stored as an integer preference and sent to the presenter as text,
     * together with the two yyyy-MM-dd strings.
     */
    private fun callGetPastLoginReport(fromDate: String, toDate: String) {
        mPresenterCallback.callGetPasLoginReport(
            mPreferenceHelper.getPreferencesInteger("employee_id")
                .toString(),
            fromDate,
            toDate
        )
    }

    /**
     * Does nothing; the details dialog is opened from onDetailsClick instead.
     */
    override fun onItemClick(objModel: EmpLoginDetails) {
    }

    /**
     * If responseStatus is false nothing changes, so the previous list stays visible. Each success
     * replaces the old adapter with a new one and hides txtLabel, and nothing here shows it again.
     */
    override fun onPastLoginDetailsSuccessResponse(response: EmpLoginDetailsResponse) {
        if (response.responseStatus) {
            // The list is cast, not copied, to the mutable type the adapter takes.
            val objList = response.responseData.empLoginLogoutDetails as MutableList<EmpLoginDetails>
            val mAdapter = EmpPastLoginDetailAdapter(requireActivity(), objList, this)
            mRecyclerView.adapter = mAdapter
            mView.findViewById<TextView>(R.id.txtLabel).visibility = View.GONE
        }

    }

    /**
     * Does nothing for this dialog callback.
     */
    override fun setComment(strComment: String) {
    }
}
