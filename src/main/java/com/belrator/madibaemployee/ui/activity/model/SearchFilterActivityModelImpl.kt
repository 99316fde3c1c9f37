/*
 * Loads employee data for the search filter screen, either the full list or a list for one
 * employee id, and passes successful results to the presenter. The constructor injects the
 * Retrofit interface through Dagger before any request is made. Both requests share one flow: show
 * a new progress dialog, enqueue the call and dismiss the dialog whatever the outcome. The
 * presenter hears only of replies that succeed at HTTP level and carry a true status in the body.
 */
package com.belrator.madibaemployee.ui.activity.model

import android.content.Context
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.ui.activity.contract.SearchFilterActivityContract
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * [SearchFilterActivityModelImpl] This is our SearchFilterActivityModelImpl model class.
 * this class handles all our API calls for SearchFilterActivityModelImpl page.
 *
 * @param mContext : current context
 * @param mPresenterCallback : interface instance of type presenter call back.
 *
 */
class SearchFilterActivityModelImpl(
    private val mContext: Context,
    private val mPresenterCallback: SearchFilterActivityContract.PresenterCallback
) : SearchFilterActivityContract.ModelCallback {

    // Retrofit API interface, injected by Dagger
    @Inject
    lateinit var mAPIInterface: APIInterface

    /**
     * Both request methods replace this dialog, and the callbacks dismiss whichever dialog it
     * holds at that moment.
     */
    private lateinit var mCustomProgressDialog: CustomProgressDialog

    /**
     * Creates a Dagger component with a new RetrofitModule and injects mAPIInterface into this
     * instance.
     */
    private fun inject() {
        DaggerRetroComponent.builder()
            .retrofitModule(RetrofitModule()).build().inject(this)
    }

    /**
     * Injection has to happen at construction, because both request methods read the lateinit
     * mAPIInterface directly.
     */
    init {
        inject()
    }

    override fun callAllEmpListApi() {
        val call = mAPIInterface.getAllEmpList()

        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()

        call.enqueue(object : Callback<GetEmpListResponse> {
            override fun onResponse(
                call: Call<GetEmpListResponse>?,
                response: Response<GetEmpListResponse>?
            ) {
                // A non-2xx status is sent to onFailure with no throwable, which only hides the
                // dialog.
                if (!response!!.isSuccessful) {
                    onFailure(call, null)
                    return
                }

                // This is a second check, because a reply that succeeds at HTTP level is still
                // rejected when its body reports responseStatus false.
                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                }

                mCustomProgressDialog.dismiss()

                // body() is passed without !!, but the check above has already thrown on a null
                // body, so the value is non-null here.
                mPresenterCallback.onGetEmpApiSuccess(response.body())
            }

            // This handles real network errors as well as the rejected replies routed here, and
            // the presenter gets no failure signal either way.
            override fun onFailure(call: Call<GetEmpListResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
            }

        })
    }

    /**
     * Follows the same flow as callAllEmpListApi, but the request is narrowed by empId.
     */
    override fun callGetEmpListApi(empId: String) {
        val call = mAPIInterface.getEmpList(empId)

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

                mPresenterCallback.onGetEmpApiSuccess(response.body())
            }

            // This path only closes the progress dialog and does not report the failure.
            override fun onFailure(call: Call<GetEmpListResponse>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()

            }

        })
    }
}
