/*
 * Fetches employee lists from the API for the employee search form, either filtered by an employee
 * id or unfiltered, and passes successful results to the presenter. Construction injects the
 * Retrofit interface, so both request methods can run straight away. Each request shows a new
 * progress dialog, enqueues the call and dismisses the dialog on every outcome. Only a successful
 * HTTP reply whose body reports a true status reaches the presenter.
 */
package com.belrator.madibaemployee.ui.activity.model

import android.content.Context
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.ui.activity.contract.SearchEmpActivityContract
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * [SearchEmpFormActivityModelImpl] This is our SearchEmpFormActivity model class.
 *
 * @param mContext : current context
 * @param mPresenterCallback : interface instance of type presenter call back.
 *
 */
class SearchEmpFormActivityModelImpl(
    private val mContext: Context,
    private val mPresenterCallback: SearchEmpActivityContract.PresenterCallback
) : SearchEmpActivityContract.ModelCallback {

    // Retrofit API interface, injected by Dagger
    @Inject
    lateinit var mAPIInterface: APIInterface

    /**
     * Each request method creates this dialog afresh, and the callbacks dismiss whichever dialog
     * the field holds when they run.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog

    /**
     * Builds a new Dagger component with a fresh RetrofitModule and injects this instance, which
     * fills mAPIInterface.
     */
    private fun inject() {
        DaggerRetroComponent.builder().retrofitModule(RetrofitModule())
            .build().inject(this)
    }

    /**
     * Runs during construction so that mAPIInterface is set before any request touches it, since
     * reading a lateinit field that was never set throws.
     */
    init {
        inject()
    }

    override fun callGetEmpListApi(empId: String) {
        val call = mAPIInterface.getEmpList(empId)

        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()

        call.enqueue(object : Callback<GetEmpListResponse> {
            override fun onResponse(
                call: Call<GetEmpListResponse>?,
                response: Response<GetEmpListResponse>?
            ) {
                // An HTTP error status goes through onFailure with a null throwable, so the dialog
                // closes and the presenter is not called.
                if (!response!!.isSuccessful) {
                    onFailure(call, null)
                    return
                }

                // A 2xx reply can still carry responseStatus false in its body, and that case is
                // handled the same way as an HTTP error.
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }

                mCustomProgressDialog.dismiss()

                mPresenterCallback.onGetEmpApiSuccess(response.body()!!)
            }

            // Retrofit calls this for network or conversion errors, and onResponse calls it for
            // rejected replies, and either way it only hides the dialog.
            override fun onFailure(call: Call<GetEmpListResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
            }

        })
    }

    /**
     * Follows the same flow as callGetEmpListApi but requests the full list without an id.
     */
    override fun getAllEmpList() {
        val call = mAPIInterface.getAllEmpList()

        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()

        call.enqueue(object : Callback<GetEmpListResponse> {
            override fun onResponse(
                call: Call<GetEmpListResponse>?,
                response: Response<GetEmpListResponse>?
            ) {
                if (!response!!.isSuccessful) {
                    onFailure(call, null)
                    return
                }

                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }

                mCustomProgressDialog.dismiss()

                mPresenterCallback.onGetEmpApiSuccess(response.body()!!)
            }

            override fun onFailure(call: Call<GetEmpListResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
            }

        })
    }
}
