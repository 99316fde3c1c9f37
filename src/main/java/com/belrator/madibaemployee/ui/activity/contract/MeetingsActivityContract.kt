/*
 * Declares the meetings contract. It covers creating a meeting from form fields plus the chosen
 * attendees, and loading one meeting's details. Each request has its own nullable result method,
 * and PresenterCallback repeats both request and result signatures.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.MeetingDetailsResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface MeetingsActivityContract {
    interface ViewCallback : BaseViewCallback {
        fun onAddMeetingApiSuccess(response: ApiResponse?)
        fun onMeetingDetailsApiSuccess(response: MeetingDetailsResponse?)

    }

    interface ModelCallback {
        /**
         * Eight Strings in a fixed order. Attendees arrive as two separate Strings, selectedEmpID
         * and selectedEmpName, which the caller must keep aligned with each other.
         */
        fun callAddMeetings(       editTitle : String,
                                   date : String,
                                   editTime : String,
                                   editVenue : String,
                                   editDes : String,
                                   empId : String,
                                   selectedEmpID : String,
                                   selectedEmpName : String)

        /**
         * meetingId is the only nullable request parameter in these contracts, so an
         * implementation must decide what to do when it is null.
         */
        fun callMeetingDetails(meetingId: String?)
    }

    interface PresenterCallback {
        fun callAddMeetings(       editTitle : String,
                                   date : String,
                                   editTime : String,
                                   editVenue : String,
                                   editDes : String,
                                   empId : String,
                                   selectedEmpID : String,
                                   selectedEmpName : String)

        fun callMeetingDetails(meetingId: String?)

        fun onAddMeetingApiSuccess(response: ApiResponse?)
        fun onMeetingDetailsApiSuccess(response: MeetingDetailsResponse?)

    }
}
