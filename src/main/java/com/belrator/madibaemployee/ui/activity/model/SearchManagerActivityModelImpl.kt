/*
 * Requests the manager list from the API for the manager search screen and hands a successful
 * result to the presenter. The constructor injects the Retrofit interface through Dagger. The
 * request shows a progress dialog while it runs and enqueues the call. The dialog is dismissed on
 * every outcome, and failures also show a toast.
 */
package com.belrator.madibaemployee.ui.activity.model

import android.content.Context
import android.widget.Toast
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.GetManagerListResponse
import com.belrator.madibaemployee.ui.activity.contract.SearchManagerActivityContract
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * [SearchManagerActivityModelImpl] This is our SearchManagerActivityModelImpl model class.
 * this class handles all our API calls for SearchManagerActivityModelImpl page.
 *
 * @param mContext : current context
 * @param mPresenterCallback : interface instance of type presenter call back.
 *
 */
class SearchManagerActivityModelImpl(
    private val mContext: Context,
    private val mPresenterCallback: SearchManagerActivityContract.PresenterCallback
) : SearchManagerActivityContract.ModelCallback {

    // Retrofit API interface, injected by Dagger
    @Inject
    lateinit var mAPIInterface: APIInterface

    /**
     * This is set anew by each call to callGetManagerList, and the callbacks dismiss whatever
     * dialog it holds.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog

    /**
     * Builds a fresh Dagger component around a new RetrofitModule to fill mAPIInterface.
     */
    private fun inject() {
        DaggerRetroComponent.builder().retrofitModule(RetrofitModule())
            .build().inject(this)
    }

    /**
     * Injection runs here so that callGetManagerList can use the lateinit API field.
     */
    init {
        inject()
    }

    override fun callGetManagerList() {
        val call = mAPIInterface.callManagerList()

        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()

        call.enqueue(object : Callback<GetManagerListResponse> {
            override fun onResponse(
                call: Call<GetManagerListResponse>?,
                response: Response<GetManagerListResponse>?
            ) {
                // An HTTP error status is routed to onFailure with a null throwable, so the user
                // sees the failure toast.
                if (!response!!.isSuccessful) {
                    onFailure(call, null)
                    return
                }

                // A reply body with responseStatus false counts as a failure even when the HTTP
                // status succeeded.
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }

                mCustomProgressDialog.dismiss()

                mPresenterCallback.onMangerListSuccess(response.body()!!)
            }

            override fun onFailure(call: Call<GetManagerListResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                // The same fixed toast appears for network errors and for rejected replies,
                // because both paths end here.
                Toast.makeText(mContext, "Failed to submit...", Toast.LENGTH_LONG).show()
            }

        })
    }
}
