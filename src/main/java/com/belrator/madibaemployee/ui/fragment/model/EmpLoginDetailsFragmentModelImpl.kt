/*
 * Sends the employee login-details query and the office logout request through Retrofit, and hands
 * successful results to the presenter callback. The constructor injects the API interface using a
 * newly built Dagger component, so it is set before either request runs. Each request creates and
 * shows a new progress dialog, stores it in the shared field, and then enqueues the call. When the
 * reply arrives, the handler either passes the body on or falls through to the failure handler,
 * which dismisses the dialog and shows a snackbar.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.EmpLoginDetailsResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.fragment.contract.EmpLoginDetailsFragmentContract
import com.belrator.madibaemployee.utils.Messages
import com.belrator.madibaemployee.utils.Utils
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmpLoginDetailsFragmentModelImpl(private val mContext: Context,
                                       private val mPresenterCallback: EmpLoginDetailsFragmentContract.PresenterCallback) : EmpLoginDetailsFragmentContract.ModelCallback {
    /**
     * Set by the inject call in init; because it is lateinit, reading it before injection throws.
     */
    @Inject
    lateinit var mAPIInterface: APIInterface

    /**
     * Replaced at the start of each request; the callbacks dismiss whichever dialog the field
     * holds when they run.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog

    init {
        inject()
    }

    private fun inject() {
        DaggerRetroComponent
                .builder()
                .retrofitModule(RetrofitModule())
                .build()
                .inject(this)
    }

    override fun callGetEmpLoginDetails(strFromDate: String, strTodate: String, empsId: String) {
        val call =
                mAPIInterface!!.callGetEmpLoginDetails(strFromDate, strTodate, empsId)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        (mCustomProgressDialog)!!.show()
        // enqueue returns at once, and the result arrives later in one of the two callbacks below.
        call.enqueue(object : Callback<EmpLoginDetailsResponse> {
            override fun onResponse(call: Call<EmpLoginDetailsResponse>?, response: Response<EmpLoginDetailsResponse>?) {

                // Success needs both an HTTP 2xx status and a true responseStatus; an HTTP 200
                // with responseStatus false still goes to the failure path.
                if (response!!.isSuccessful && response.body()!!.responseStatus) {
                    (mCustomProgressDialog)!!.dismiss()
                    mPresenterCallback.onLoginDetailsSuccessResponse(response.body()!!)
                } else {
                    // Reuses the failure path with a null throwable, so a network error and a
                    // server-side rejection dismiss the dialog and show the same snackbar.
                    onFailure(call, null)
                }
            }

            override fun onFailure(call: Call<EmpLoginDetailsResponse>?, t: Throwable?) {
                (mCustomProgressDialog)!!.dismiss()
                // The cast requires the constructor's context to be a BaseActivity with a view
                // whose id is mainConstraints.
                Utils.showSnackBarFail((mContext as BaseActivity).findViewById(R.id.mainConstraints), "No Data Found", mContext)
            }
        })
    }

    override fun callLogoutOffice(empID: Int, lat: String, long: String, logoutTime: String, loginId: Int, diff: String, sendAddress: String) {
        val call =
                mAPIInterface!!.callLogoutToOfficeApi(java.lang.String.valueOf(empID), lat, long, logoutTime, sendAddress, loginId,diff, "")
        mCustomProgressDialog = CustomProgressDialog(mContext)
        (mCustomProgressDialog)!!.show()

        call.enqueue(object : Callback<ApiResponse> {
            override fun onResponse(call: Call<ApiResponse>?, response: Response<ApiResponse>?) {

                if (response!!.isSuccessful && response.body()!!.responseStatus) {
                    (mCustomProgressDialog)!!.dismiss()
                    mPresenterCallback.onLogoutSuccessResponse(response.body()!!)
                } else {
                    onFailure(call, null)
                }
            }

            override fun onFailure(call: Call<ApiResponse>?, t: Throwable?) {
                (mCustomProgressDialog)!!.dismiss()
                Utils.showSnackBarFail((mContext as BaseActivity).findViewById(R.id.mainConstraints), Messages.getResponseFailed(), mContext)
            }
        })
    }
}
