/*
 * Handles the meetings screen: adding a meeting with its title, date, time, venue, description,
 * creator and chosen employee, and loading one meeting's details. Requests pass to the model
 * unchanged, and the model's replies go straight back to the view.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.MeetingDetailsResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.MeetingsActivityContract
import com.belrator.madibaemployee.ui.activity.model.MeetingsActivityModelImpl

class MeetingsActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback) : MeetingsActivityContract.PresenterCallback {
    private val mViewCallback: MeetingsActivityContract.ViewCallback = baseViewCallback as MeetingsActivityContract.ViewCallback
    private val mModelCallback: MeetingsActivityContract.ModelCallback = MeetingsActivityModelImpl(context, this)

    override fun onMeetingDetailsApiSuccess(response: MeetingDetailsResponse?) {
        mViewCallback.onMeetingDetailsApiSuccess(response)
    }

    /**
     * All eight strings are forwarded in the same order to the model, so any change to the
     * argument list has to be made in the contract, here and in the model together.
     */
    override fun callAddMeetings(editTitle: String, date: String, editTime: String, editVenue: String, editDes: String, empId: String, selectedEmpID: String, selectedEmpName: String) {
        mModelCallback.callAddMeetings(editTitle, date, editTime, editVenue, editDes, empId, selectedEmpID, selectedEmpName)
    }

    override fun onAddMeetingApiSuccess(response: ApiResponse?) {
        mViewCallback.onAddMeetingApiSuccess(response)
    }

    override fun callMeetingDetails(meetingId: String?) {
        mModelCallback.callMeetingDetails(meetingId)
    }
}
