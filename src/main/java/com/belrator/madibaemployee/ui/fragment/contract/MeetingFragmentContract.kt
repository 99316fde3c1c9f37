/*
 * Contract for fetching meetings for one emp on one date, both passed as Strings. The result is
 * nullable and passes from the presenter to a view method of the same name.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.retrofit.response.GetMeetingListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback

interface MeetingFragmentContract {
    interface ViewCallback :BaseViewCallback {
        fun onMeetingListApiSuccess(response: GetMeetingListResponse?)

    }

    interface PresenterCallback{
        fun callMeetingListApi(empId: String, date: String)
        fun onMeetingListApiSuccess(response: GetMeetingListResponse?)

    }

    interface ModelCallback {
        fun callMeetingListApi(empId: String, date: String)
    }

}
