/*
 * Loads the list of employees for an employee ID through Retrofit and passes a successful response
 * to the presenter. mAPIInterface is injected by the Dagger component in init, so the call method
 * can run as soon as the object exists. The call shows a progress dialog that both callback paths
 * dismiss. A response succeeds only when its status is 2xx and responseStatus is true; every other
 * outcome goes to onFailure, which shows a "No data found" toast.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context
import android.widget.Toast

import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.ui.fragment.contract.MyEmployeeFragmentContract

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyEmployeeFragmentModelImpl(context: Context,presenterCallback: MyEmployeeFragmentContract.PresenterCallback
) : MyEmployeeFragmentContract.ModelCallback {

    private val mContext: Context
    private val mPresenterCallback: MyEmployeeFragmentContract.PresenterCallback
    /**
     * Replaced on each callGetMyEmpListApi call; the callbacks dismiss whatever instance the field
     * holds when they run.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog
    @Inject
    lateinit var mAPIInterface: APIInterface

    init {
        this.mContext = context
        inject()
        this.mPresenterCallback = presenterCallback
    }

    private fun inject() {
        DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build().inject(this)
    }

    /**
     * Builds the request before showing the dialog, then enqueues it; the method returns at once
     * and the result comes back through the callback.
     */
    override fun callGetMyEmpListApi(empId: String) {
        val apiGetMyEmp = mAPIInterface.getMyEmpList(empId)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        apiGetMyEmp.enqueue(object : Callback<GetEmpListResponse> {
            override fun onResponse(call: Call<GetEmpListResponse>?, response: Response<GetEmpListResponse>?) {
                if (!response?.isSuccessful!!) {// response is not from the range : 200 - 300
                    // With t null, onFailure treats a non-2xx reply like a network error: the
                    // dialog closes and the toast appears.
                    onFailure(call, null)
                    return
                }
                // A successful status whose body reports responseStatus false is also routed to
                // onFailure, so the toast appears without the presenter being told.
                if (!response.body()!!.responseStatus) { // success == false
                    onFailure(call, null)
                    return
                }
                mCustomProgressDialog.dismiss()
                // The body was already dereferenced above, so this !! sees the same non-null
                // instance.
                mPresenterCallback.onGetMyEmpApiSuccess(response.body()!!)

            }

            // Ignores t, so every kind of failure ends in the same dismissal and toast.
            override fun onFailure(call: Call<GetEmpListResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Toast.makeText(mContext, "No data found", Toast.LENGTH_LONG).show()

            }
        })
    }
}
