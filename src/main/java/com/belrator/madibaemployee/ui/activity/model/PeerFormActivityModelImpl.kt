/*
 * Requests peer goal data for the pair empId and fromEmpId through an injected Retrofit API,
 * showing a progress dialog while the call runs. Injection runs in init, so the API field is ready
 * once construction finishes. A reply succeeds only when HTTP succeeds and responseStatus is true.
 * In that case the dialog is dismissed and the body goes to the presenter. A network error or any
 * other reply dismisses the dialog and shows a long "No goals found" toast, so a refusal from the
 * server and a lost connection look the same to the user.
 */
package com.belrator.madibaemployee.ui.activity.model

import android.content.Context
import android.widget.Toast
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.GetMyPeerGoalResponse
import com.belrator.madibaemployee.ui.activity.contract.PeerFormActivityContract
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PeerFormActivityModelImpl(context: Context, presenterCallback: PeerFormActivityContract.PresenterCallback)
    : PeerFormActivityContract.ModelCallback
{
    // Owns the progress dialog and the failure toast.
    private val mContext : Context = context
    private val mPresenterCallback : PeerFormActivityContract.PresenterCallback = presenterCallback


    @Inject
    lateinit var mAPIInterface: APIInterface

    init {
        inject()
    }

    private fun inject() {
        // Fills mAPIInterface. A call made before this would throw
        // UninitializedPropertyAccessException.
        DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build().inject(this)
    }

    override fun callGetMyPeerGoal(empId: String, fromEmpId: String)
    {
        val call = mAPIInterface.getMyPeerGoal(empId, fromEmpId)
        // Shown before enqueue and dismissed in both callback branches, so it never stays open
        // after a reply.
        val progressDialog = CustomProgressDialog(mContext)
        progressDialog.show()
        call.enqueue(object : Callback<GetMyPeerGoalResponse> {
            override fun onFailure(call: Call<GetMyPeerGoalResponse>?, t: Throwable?) {
                progressDialog.dismiss()
                Toast.makeText(mContext,"No goals found",Toast.LENGTH_LONG).show()
            }

            override fun onResponse(
                call: Call<GetMyPeerGoalResponse>?,
                response: Response<GetMyPeerGoalResponse>?)
            {
                // Both the HTTP status and the body flag must pass. The !! operators throw if the
                // response or its body is null.
                if (response?.isSuccessful!! && response.body()!!.responseStatus)
                {
                    progressDialog.dismiss()
                    // The body was already checked as non-null above, so the presenter always
                    // receives a non-null response here.
                    mPresenterCallback.onGetMyPeerGoalApiSuccess(response.body()!!)
                }
                else
                {
                    // Passing a null throwable reuses onFailure, so a rejected reply gives the
                    // same toast as a network error.
                    onFailure(call,null)
                }
            }
        })
    }

}
