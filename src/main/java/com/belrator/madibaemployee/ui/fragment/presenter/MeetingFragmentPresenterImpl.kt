/*
 * Asks its model for an employee's meeting list on a given date and hands the response, which may
 * be null, to the view. The constructor casts the view to the meeting contract's callback and
 * registers this presenter with the model.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context
import com.belrator.madibaemployee.retrofit.response.GetMeetingListResponse
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.MeetingFragmentContract
import com.belrator.madibaemployee.ui.fragment.model.MeetingFragmentModelImpl

class MeetingFragmentPresenterImpl (context: Context,baseViewCallback: BaseViewCallback): MeetingFragmentContract.PresenterCallback {


    private val mViewCallback =baseViewCallback as MeetingFragmentContract.ViewCallback

    private val mModelCallback: MeetingFragmentContract.ModelCallback = MeetingFragmentModelImpl(context,this)

    override fun callMeetingListApi(empId: String,date: String) {
        mModelCallback.callMeetingListApi(empId,date)
    }

    override fun onMeetingListApiSuccess(response: GetMeetingListResponse?) {
        // Null is forwarded unchanged, so the view must handle a missing list.
        mViewCallback.onMeetingListApiSuccess(response)
    }


}
