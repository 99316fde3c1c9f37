/*
 * Fetches an employee's peer list through Retrofit and forwards a successful response to the
 * presenter. The Dagger component fills mAPIInterface in init, before presenterCallback is stored,
 * and neither step depends on the other. While the request is in flight a progress dialog is
 * shown. It is dismissed on success, on a non-2xx status, on a false responseStatus and on a
 * network error, but only success reaches the presenter and failures show no message.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context

import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.MyEmpPeerReviewResponse
import com.belrator.madibaemployee.ui.fragment.contract.MyEmpPeerReviewFragmentContract

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyEmpPeerReviewFragmentModelImpl(context: Context, presenterCallback: MyEmpPeerReviewFragmentContract.PresenterCallback
) : MyEmpPeerReviewFragmentContract.ModelCallback {

    private val mContext: Context
    private val mPresenterCallback: MyEmpPeerReviewFragmentContract.PresenterCallback
    /**
     * Created anew by each callGetMyEmpPeerReviewApi call and read by whichever callback fires.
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
     * Builds the request for empId, shows the dialog, then enqueues the request so the result
     * arrives later on the main thread.
     */
    override fun callGetMyEmpPeerReviewApi(empId: String) {
        val apiGetEmpPeer = mAPIInterface.getMyEmpPeers(empId)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        apiGetEmpPeer.enqueue(object : Callback<MyEmpPeerReviewResponse> {
            override fun onResponse(call: Call<MyEmpPeerReviewResponse>?, response: Response<MyEmpPeerReviewResponse>?) {
                if (!response?.isSuccessful!!) {// response is not from the range : 200 - 300
                    // Non-2xx replies share the failure path, which here only hides the dialog.
                    onFailure(call, null)
                    return
                }
                // A 2xx reply with a null body throws on this !! instead of being treated as a
                // failure.
                if (!response.body()!!.responseStatus) { // success == false
                    onFailure(call, null)
                    return
                }
                mCustomProgressDialog.dismiss()
                // The body is handed over as returned, without a null check.
                mPresenterCallback.onGetMyEmpPeerApiSuccess(response.body())
            }
            // Called with t null from the checks above or with the network error; in both cases
            // the user sees only the dialog close.
            override fun onFailure(call: Call<MyEmpPeerReviewResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
            }
        })
    }

}
