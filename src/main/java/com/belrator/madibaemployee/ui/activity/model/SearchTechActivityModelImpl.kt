/*
 * Fetches and updates a project's technology list over the network for the search-tech screen's
 * presenter. Dagger injects the API interface when the object is built, so either request method
 * can run as soon as the object exists. Each method builds a Retrofit call, shows a progress
 * dialog stored in a shared field, and then enqueues the call. The callback dismisses that dialog
 * and either passes the parsed body to the presenter callback or shows a toast. A reply counts as
 * success only when the HTTP status is successful and the body's responseStatus flag is true.
 */
package com.belrator.madibaemployee.ui.activity.model

import android.content.Context
import android.widget.Toast
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.GetTechnologiesRes
import com.belrator.madibaemployee.ui.activity.contract.SearchTechActivityContract
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchTechActivityModelImpl(
    private val mContext: Context,
    private val mPresenterCallback: SearchTechActivityContract.PresenterCallback
) : SearchTechActivityContract.ModelCallback {

    /**
     * Set by the Dagger component inside inject(), so it is uninitialised until the init block has
     * run.
     */
    @Inject
    lateinit var mAPIInterface: APIInterface

    private lateinit var mCustomProgressDialog: CustomProgressDialog

    /**
     * Injection happens at construction so that mAPIInterface is ready before any request method
     * touches it.
     */
    init {
        inject()
    }

    private fun inject(){
        DaggerRetroComponent.builder()
            .retrofitModule(RetrofitModule())
            .build()
            .inject(this)
    }
    /**
     * The dialog is shown before enqueue, so it stays up until one of the two callbacks dismisses
     * it. On success, the body goes to onGetAllTechnologiesApiSuccess.
     */
    override fun getAlltechnologies(projectId: String) {
        mAPIInterface.GetAllTechnologyListApi(projectId).let { call ->
            mCustomProgressDialog = CustomProgressDialog(mContext).also {
                it.show()
            }
            call.enqueue(object : Callback<GetTechnologiesRes> {
                // Also reached from onResponse with a null throwable. In that case t is unused and
                // the toast text is the same for network and server-side failures.
                override fun onFailure(call: Call<GetTechnologiesRes>?, t: Throwable?) {
                    mCustomProgressDialog.dismiss()
                    Toast.makeText(mContext, "Failed to submit...", Toast.LENGTH_LONG).show()
                }

                override fun onResponse(
                    call: Call<GetTechnologiesRes>?,
                    response: Response<GetTechnologiesRes>?
                ) {
                    // A successful HTTP reply whose body reports responseStatus false takes the
                    // failure path. The dialog closes, the toast appears, and the presenter is not
                    // called.
                    if (!response!!.isSuccessful || !response.body()!!.responseStatus) {
                        onFailure(call,null)
                    }
                    else {
                        mCustomProgressDialog.dismiss()
                        mPresenterCallback.onGetAllTechnologiesApiSuccess(response.body())
                    }
                }

            })

        }
    }

    /**
     * Sends updateFlag and tech for the project and reports the reply through
     * onUpdateTechApiSuccess. Dialog handling and success checks match getAlltechnologies.
     */
    override fun technologiesApi(projectId: String, updateFlag: String, tech: String) {
        mAPIInterface.UpdateTechApi(projectId,updateFlag, tech).let { call ->
            mCustomProgressDialog = CustomProgressDialog(mContext).also {
                it.show()
            }
            call.enqueue(object : Callback<GetTechnologiesRes> {
                override fun onFailure(call: Call<GetTechnologiesRes>?, t: Throwable?) {
                    mCustomProgressDialog.dismiss()
                    Toast.makeText(mContext, "Failed to submit...", Toast.LENGTH_LONG).show()
                }

                override fun onResponse(
                    call: Call<GetTechnologiesRes>?,
                    response: Response<GetTechnologiesRes>?
                ) {
                    if (!response!!.isSuccessful || !response.body()!!.responseStatus) {
                        onFailure(call,null)
                    }
                    else {
                        mCustomProgressDialog.dismiss()
                        mPresenterCallback.onUpdateTechApiSuccess(response.body())
                    }
                }

            })

        }
    }
}
