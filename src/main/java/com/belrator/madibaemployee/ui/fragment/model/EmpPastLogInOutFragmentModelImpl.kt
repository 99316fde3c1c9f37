/*
 * Fetches an employee's past login and logout records for a date range and hands a successful
 * response to the presenter callback. The API interface is injected in init from a freshly built
 * Dagger component, before any request can run. A request shows a new progress dialog held in the
 * shared field and then enqueues the call. Each callback dismisses that dialog, then either
 * forwards the body or shows a "No Data Found" snackbar on the mainConstraints view of the
 * BaseActivity context.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.EmpLoginDetailsResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.fragment.contract.EmpPastLogInOutFragmentContract
import com.belrator.madibaemployee.utils.Utils
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmpPastLogInOutFragmentModelImpl(private val mContext: Context, private val mPresenterCallback: EmpPastLogInOutFragmentContract.PresenterCallback) : EmpPastLogInOutFragmentContract.ModelCallback {
    @Inject
    lateinit var mAPIInterface: APIInterface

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

    override fun callGetPasLoginReport(empId : String, fromDate: String, toDate: String) {
        val call =
                mAPIInterface!!.callGetEmpLoginDetails(fromDate, toDate, empId)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        (mCustomProgressDialog)!!.show()
        call.enqueue(object : Callback<EmpLoginDetailsResponse> {
            override fun onResponse(call: Call<EmpLoginDetailsResponse>?, response: Response<EmpLoginDetailsResponse>?) {

                // Both an HTTP success and a true responseStatus are needed; any other reply goes
                // through onFailure with a null throwable.
                if (response!!.isSuccessful && response.body()!!.responseStatus) {
                    (mCustomProgressDialog)!!.dismiss()
                    mPresenterCallback.onPastLoginDetailsSuccessResponse(response.body()!!)
                } else {
                    onFailure(call, null)
                }
            }

            override fun onFailure(call: Call<EmpLoginDetailsResponse>?, t: Throwable?) {
                (mCustomProgressDialog)!!.dismiss()
                Utils.showSnackBarFail((mContext as BaseActivity).findViewById(R.id.mainConstraints), "No Data Found", mContext)
            }
        })
    }
}
