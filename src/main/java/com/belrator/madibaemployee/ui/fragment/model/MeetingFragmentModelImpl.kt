/*
 * Fetches an employee's meeting list for one date through an injected Retrofit API and hands a
 * successful body to the presenter callback. The constructor stores the context and callback, then
 * runs Dagger injection, so callMeetingListApi can use mAPIInterface afterwards. A progress dialog
 * stays up while the request is in flight. On a transport failure, a non-2xx status or a false
 * responseStatus, the dialog is only dismissed: no message is shown and the presenter is not
 * called.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.GetMeetingListResponse
import com.belrator.madibaemployee.ui.fragment.contract.MeetingFragmentContract
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MeetingFragmentModelImpl(context: Context,
                               presenterCallback: MeetingFragmentContract.PresenterCallback):MeetingFragmentContract.ModelCallback {


    @Inject
    lateinit var mAPIInterface: APIInterface

    private val mContext: Context
    private val mPresenterCallback:MeetingFragmentContract.PresenterCallback
    /**
     * Every call to callMeetingListApi replaces this field, and the callbacks dismiss whichever
     * dialog the field holds when they run.
     */
    private lateinit var mCustomProgressDialog:CustomProgressDialog

    init{
        mContext = context
        mPresenterCallback = presenterCallback
        inject()
    }

    private fun inject() {
        DaggerRetroComponent.builder()
            .retrofitModule(RetrofitModule()).build().inject(this)
    }

    override fun callMeetingListApi(empId: String, date: String) {
        val callMeetingListApi = mAPIInterface.getMeetingListApi(empId,date)

        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        callMeetingListApi.enqueue(object : Callback<GetMeetingListResponse> {
            // Only closes the dialog, so failures reach neither the user nor the presenter.
            override fun onFailure(call: Call<GetMeetingListResponse?>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
            }

            override fun onResponse(
                call: Call<GetMeetingListResponse?>?,
                response: Response<GetMeetingListResponse?>?
            ) {
                // Both rejection cases reuse onFailure with a null throwable, so the dialog is
                // closed the same way as after a network error.
                if(!response?.isSuccessful!!){
                    onFailure(call, null)
                    return
                }
                if(!response.body()!!.responseStatus){
                    onFailure(call, null)
                    return
                }

                mCustomProgressDialog.dismiss()
                mPresenterCallback.onMeetingListApiSuccess(response.body())
            }
        })
    }


}
