/*
 * Loads the goal data for an employee and forwards it to the presenter when the request succeeds.
 * The call shows a progress dialog, enqueues the Retrofit request and dismisses the dialog in the
 * callback. Any outcome other than success shows a toast and makes no presenter call.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context
import android.widget.Toast

import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.GetGoalResponse
import com.belrator.madibaemployee.ui.fragment.contract.HomeFragmentContract

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeFragmentModelImpl(context: Context, presenterCallback: HomeFragmentContract.PresenterCallback) : HomeFragmentContract.ModelCallback {
    private val mPresenterCallback=presenterCallback
    private val mContext=context
    private lateinit var mCustomProgressDialog: CustomProgressDialog
    @Inject
    lateinit var mAPIInterface: APIInterface
    init {
        // Injection runs at construction, so mAPIInterface is ready before callGetGoalApi runs.
        inject()
    }


    private fun inject() {
        DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build().inject(this)
    }

    override fun callGetGoalApi(empId: String) {
        val apiResponse = mAPIInterface.getGoal(empId)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        apiResponse.enqueue(object :Callback<GetGoalResponse>{
            // Handles network errors and is also called from onResponse with a null throwable,
            // which is never read.
            override fun onFailure(call: Call<GetGoalResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Toast.makeText(mContext, "No data found", Toast.LENGTH_LONG).show()
            }

            override fun onResponse(call: Call<GetGoalResponse>?, response: Response<GetGoalResponse>?) {
                // A non-2xx status is handled the same way as a network error, through onFailure.
                if (!response?.isSuccessful!!) {
                    onFailure(call, null)
                    return
                }
                val result = response.body()
                // A 2xx body whose status flag is false also counts as failure, so only a true
                // status reaches onGetGoalApiSuccess.
                if (result!!.responseStatus) {
                    mCustomProgressDialog.dismiss()
                    mPresenterCallback.onGetGoalApiSuccess(response.body()!!)
                } else {
                    onFailure(call, null)
                }
            }

        })

    }
}
