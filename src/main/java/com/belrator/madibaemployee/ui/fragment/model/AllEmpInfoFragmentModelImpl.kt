/*
 * Fetches information on all employees for its presenter. It shows a progress dialog, enqueues the
 * request and passes a 2xx reply to onAllEmpInfoSuccess. Any failure, including a non-2xx reply
 * routed through onFailure, dismisses the dialog and shows a failure snackbar.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.GetAllEmpInfoApiResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.fragment.contract.AllEmpInfoFragmentContract
import com.belrator.madibaemployee.utils.Messages
import com.belrator.madibaemployee.utils.Utils
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AllEmpInfoFragmentModelImpl(
    private val mContext: Context,
    private val mPresenterCallback: AllEmpInfoFragmentContract.PresenterCallback
) :
    AllEmpInfoFragmentContract.ModelCallback {
    /**
     * Assigned anew on each callAllEmpInfo call and dismissed by whichever callback runs.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog

    init {
        inject()
    }

    @Inject
    lateinit var mAPIInterface: APIInterface

    private fun inject() {
        DaggerRetroComponent.builder()
            .retrofitModule(RetrofitModule())
            .build().inject(this)
    }
    override fun callAllEmpInfo() {
        val call = mAPIInterface.callAllEmpInfoa()
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        call.enqueue(object : Callback<GetAllEmpInfoApiResponse> {
            // The snackbar anchor is found by casting mContext to BaseActivity. This model must
            // therefore be built with a BaseActivity whose layout contains mainConstraints.
            override fun onFailure(call: Call<GetAllEmpInfoApiResponse>, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Utils.showSnackBarFail(
                    ((mContext as BaseActivity)).findViewById(R.id.mainConstraints),
                    Messages.responseFailed,
                    mContext
                )
            }
            override fun onResponse(
                call: Call<GetAllEmpInfoApiResponse>,
                response: Response<GetAllEmpInfoApiResponse>
            ) {
                // Only the HTTP status decides success here; no responseStatus flag is checked.
                // The body is asserted non-null before it is passed on.
                if (response.isSuccessful) {
                        mCustomProgressDialog.dismiss()
                        mPresenterCallback.onAllEmpInfoSuccess(response.body()!!)
                } else {
                    // Passes a null throwable, which onFailure never reads, so a non-2xx reply
                    // gets the same dismissal and snackbar as a network error.
                    onFailure(call, null)
                }
            }

        })
    }
}
