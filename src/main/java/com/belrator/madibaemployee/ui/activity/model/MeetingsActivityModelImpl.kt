/*
 * Sends meeting requests to the server through an injected Retrofit API and passes successful
 * replies on to the presenter. The API field is filled by a new Dagger component while the object
 * is being built, so it is ready before either call method can run. Each request runs
 * asynchronously. A reply counts as success only when the HTTP call succeeds and the body's
 * responseStatus is true. Any other reply takes the same failure path as a network error, which
 * shows a snackbar on the activity's mainConstraints view. Adding a meeting also shows a progress
 * dialog that is dismissed on either outcome, while loading details shows none.
 */
package com.belrator.madibaemployee.ui.activity.model

import android.content.Context
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.MeetingDetailsResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.MeetingsActivityContract
import com.belrator.madibaemployee.utils.Messages
import com.belrator.madibaemployee.utils.Utils
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MeetingsActivityModelImpl(context: Context, presenterCallback: MeetingsActivityContract.PresenterCallback)
    : MeetingsActivityContract.ModelCallback
{

    @Inject
    lateinit var mAPIInterface: APIInterface

    // Must be a BaseActivity, because both failure handlers cast it to find the snackbar's anchor
    // view. It is also the owner of the progress dialog.
    private val mContext : Context = context
    private val mPresenterCallback : MeetingsActivityContract.PresenterCallback = presenterCallback

    init {
        // Must run here because mAPIInterface is lateinit. Reading it before injection throws
        // UninitializedPropertyAccessException.
        inject()
    }

    private fun inject() {
        // Each model instance builds its own component with a fresh RetrofitModule.
        DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build().inject(this)
    }

    override fun callAddMeetings(editTitle: String, date: String, editTime: String,
                                 editVenue: String, editDes: String, empId: String,
                                 selectedEmpID: String, selectedEmpName: String)
    {
        val call = mAPIInterface.addMeetingsApi(editTitle, date, editTime, editVenue, editDes, empId, selectedEmpID, selectedEmpName)
        // The dialog is shown before the call is enqueued. The callback dismisses it on both the
        // success path and the failure path.
        val progressDialog = CustomProgressDialog(mContext)
        progressDialog.show()

        call.enqueue(object : Callback<ApiResponse>{
            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
                progressDialog.dismiss()
                Utils.showSnackBarFail((mContext as BaseActivity).findViewById(
                    R.id.mainConstraints), Messages.failTosubmit,mContext)
            }

            override fun onResponse(call: Call<ApiResponse>?, response: Response<ApiResponse>?) {
                // Both checks are needed: an HTTP 200 whose body has responseStatus false is
                // treated as a failure. The !! operators throw NullPointerException if the
                // response or its body is null.
                if (response?.isSuccessful!! && response.body()!!.responseStatus)
                {
                    progressDialog.dismiss()
                    mPresenterCallback.onAddMeetingApiSuccess(response.body())
                }
                else
                {
                    // Passing a null throwable reuses the failure handler, so the dialog is
                    // dismissed and the snackbar shown exactly once.
                    onFailure(call, null)
                }
            }
        })
    }

    override fun callMeetingDetails(meetingId: String?) {
        // No progress dialog here, so the user sees nothing until the reply arrives.
        mAPIInterface.MeetingDetailsApi(meetingId).enqueue(object : Callback<MeetingDetailsResponse>{
            override fun onFailure(call: Call<MeetingDetailsResponse>?, t: Throwable?) {
                Utils.showSnackBarFail((mContext as BaseActivity).findViewById(
                    R.id.mainConstraints), Messages.failTosubmit,mContext)
            }

            override fun onResponse(call: Call<MeetingDetailsResponse>?, response: Response<MeetingDetailsResponse>?) {
                if (response?.isSuccessful!! && response.body()!!.responseStatus)
                {
                    mPresenterCallback.onMeetingDetailsApiSuccess(response.body())
                }
                else
                {
                    onFailure(call, null)
                }
            }
        })
    }


}
