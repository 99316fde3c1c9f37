/*
 * Fetches an employee's peer list through the injected Retrofit API and passes it to the presenter
 * callback. Construction runs Dagger injection, so mAPIInterface is set before callMyPeerListApi
 * uses it. Each call creates and shows a progress dialog, then enqueues the request. The
 * asynchronous callback dismisses that dialog on every path, and calls onGetMyPeerApiSuccess only
 * when the HTTP call succeeded and responseStatus is true.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.GetMyPeersResponse
import com.belrator.madibaemployee.ui.fragment.contract.PeerReviewFragmentContract
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PeerReviewFragmentModelImpl(private val mContext: Context, private val mPresenterCallback: PeerReviewFragmentContract.PresenterCallback) : PeerReviewFragmentContract.ModelCallback {
    /**
     * Reassigned by each API call, so the callback dismisses the dialog created most recently.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog
    @Inject
     lateinit var mAPIInterface: APIInterface

    init {
        // Must run during construction because reading the lateinit API field before Dagger fills
        // it throws.
        inject();
    }
    private fun inject() {
        DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build().inject(this)
    }

    override fun callMyPeerListApi(empId: String) {
        val getMyPeersResponseCall: Call<GetMyPeersResponse> = mAPIInterface.getMyPeers(empId)
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        getMyPeersResponseCall.enqueue(object : Callback<GetMyPeersResponse>{
        override fun onResponse(call: Call<GetMyPeersResponse>?, response: Response<GetMyPeersResponse>?) {
            // An HTTP error and a false responseStatus both go to onFailure with a null throwable,
            // so they share one dismissal path.
            if (response!!.isSuccessful) {
                val getMyPeersResponse: GetMyPeersResponse? = response.body()
                // A successful HTTP response with no body throws at the !! instead of reaching
                // onFailure.
                if (getMyPeersResponse!!.responseStatus) {
                    mCustomProgressDialog.dismiss()
                    mPresenterCallback.onGetMyPeerApiSuccess(getMyPeersResponse)
                } else {
                    onFailure(call,null)
                }
            } else {
                onFailure(call,null)
            }
        }

            override fun onFailure(call: Call<GetMyPeersResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
            }

        })


    }

}
