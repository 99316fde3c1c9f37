package com.belrator.madibaemployee.ui.fragment.view

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.response.EmpMeetingList
import com.belrator.madibaemployee.retrofit.response.GetMeetingListResponse
import com.belrator.madibaemployee.ui.activity.view.MeetingsActivity
import com.belrator.madibaemployee.ui.adapter.MeetingListAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.MeetingFragmentContract
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Lists the signed-in employee's meetings on one date (today at first; the date text opens a
 * picker). A row opens the meeting in MeetingsActivity; Add opens MeetingsActivity to schedule one
 * on the shown date. Coming back from MeetingsActivity reloads the date it returns.
 */
class MeetingFragment : BaseFragment(), MeetingFragmentContract.ViewCallback,
    MeetingListAdapter.onListItemSelection {

    //region Private Members

    private lateinit var mRootView: View
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: MeetingListAdapter
    private lateinit var mTxtSelectedDate: TextView
    private lateinit var mTxtLabel: TextView

    /**
     * The shown date in the API's "yyyy-MM-dd" form.
     */
    private var mSelectedDate: String = ""
    private val mDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    //endregion

    //region Inject()
    @Inject
    lateinit var mPresenterCallback: MeetingFragmentContract.PresenterCallback

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper
    //endregion

    private var mMeetingList: ArrayList<EmpMeetingList> = ArrayList()

    // region Override Functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.new_fragment_meeting, container, false)
        // Must run before init(), which uses the injected presenter and preference helper.
        inject()
        init()
        return mRootView
    }
    // endregion

    // region Implement Dagger
    override fun inject() {
        DaggerAppComponent
            .builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(requireActivity()))
            .presenterImplModule(PresenterImplModule(requireActivity(), this))
            .build()
            .inject(this)
    }
    // endregion

    // region Private Methods
    private fun init() {
        mTxtSelectedDate = mRootView.findViewById(R.id.txtSelectedDate)
        mTxtLabel = mRootView.findViewById(R.id.txtLabel)
        mRecyclerView = mRootView.findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mAdapter = MeetingListAdapter(requireContext(), mMeetingList, this)
        mRecyclerView.adapter = mAdapter

        mTxtSelectedDate.setOnClickListener { showDatePicker() }
        mRootView.findViewById<Button>(R.id.btnAddMeeting).setOnClickListener { openMeeting(null) }

        mSelectedDate = mDateFormat.format(Calendar.getInstance().time)
        loadMeetings(mSelectedDate)
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        try {
            mDateFormat.parse(mSelectedDate)?.let { calendar.time = it }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                val picked = Calendar.getInstance()
                picked.set(year, month, dayOfMonth)
                loadMeetings(mDateFormat.format(picked.time))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * Empties the list, then asks for the meetings of date. A failed or empty answer leaves the
     * list empty with its label shown.
     */
    private fun loadMeetings(date: String) {
        mSelectedDate = date
        mTxtSelectedDate.text = date
        showMeetings(ArrayList())
        mPresenterCallback.callMeetingListApi(
            mPreferenceHelper.getPreferencesInteger("employee_id").toString(),
            date
        )
    }

    private fun showMeetings(meetings: List<EmpMeetingList>) {
        mMeetingList = ArrayList(meetings)
        mAdapter.setEmpInfoList(mMeetingList)
        mTxtLabel.visibility = if (mMeetingList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Opens MeetingsActivity on meeting (its details, editable after Edit), or on a new meeting for
     * the shown date when meeting is null.
     */
    private fun openMeeting(meeting: EmpMeetingList?) {
        val intent = Intent(requireActivity(), MeetingsActivity::class.java)
        intent.putExtra("from", MeetingFragment::class.java.simpleName)
        if (meeting != null) {
            intent.putExtra("id", meeting.id)
            intent.putExtra("updateFlag", true)
            intent.putExtra("selectedDate", meeting.meeting_date)
        } else {
            intent.putExtra("updateFlag", false)
            intent.putExtra("selectedDate", mSelectedDate)
        }
        startActivityForResult(intent, REQUEST_MEETING)
        requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
    // endregion

    // region Override View Callback
    override fun onMeetingListApiSuccess(response: GetMeetingListResponse?) {
        showMeetings(response?.responseData?.employeeMeetingList ?: ArrayList())
    }

    override fun onListItemClick(empInfo: EmpMeetingList) {
        openMeeting(empInfo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // MeetingsActivity returns the meeting's date; that date is shown again.
        if (requestCode == REQUEST_MEETING && resultCode == Activity.RESULT_OK) {
            val date = data?.getStringExtra("date")
            loadMeetings(if (date.isNullOrEmpty()) mSelectedDate else date)
        }
    }
    // endregion

    companion object {
        private const val REQUEST_MEETING = 800
    }
}
