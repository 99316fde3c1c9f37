/*
 * Submits a project create-or-update request through addProjectApi and reports the outcome to the
 * add-project presenter. callAddProject shows a progress dialog and enqueues the call. On a 2xx
 * response with a true responseStatus it dismisses the dialog and passes the body to
 * onAddProjectApiSuccess. A network error reaches onFailure, which dismisses the dialog and shows
 * a toast. Dagger injects the API interface during construction.
 */
package com.belrator.madibaemployee.ui.activity.model

import android.content.Context
import android.widget.Toast

import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.dialog.CustomProgressDialog
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.AddProjectResponse
import com.belrator.madibaemployee.ui.activity.contract.AddProjectActivityContract

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddProjectActivityModelImpl(
    context: Context,
    presenterCallback: AddProjectActivityContract.PresenterCallback
) :
    AddProjectActivityContract.ModelCallback {

    /**
     * Set by inject() from the init block; Dagger field injection needs it to be non-private.
     */
    @Inject
    lateinit var mAPIInterface: APIInterface
    private val mContext: Context
    private lateinit var mCustomProgressDialog: CustomProgressDialog
    private val mPresenterCallback: AddProjectActivityContract.PresenterCallback

    private fun inject() {
        val component = DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build()
        component.inject(this@AddProjectActivityModelImpl)
    }

    override fun callAddProject(
        projectName: String,
        selectedType: String,
        selectedClientId: Int,
        empId: String,
        encodedImage: String,
        updateFlag: String,
        step: String,
        projectId: String,
        shift: String,
        deadline: String,
        startDate: String,
        description: String
    ) {
        // The client id is sent as text, so 42 becomes "42", and an empty string fills the fourth
        // argument.
        val call = mAPIInterface.addProjectApi(
            projectName, selectedType, selectedClientId.toString(), "", empId, encodedImage,
            updateFlag, projectId, step, shift, deadline, startDate, description
        )
        // Created on each call and shown before enqueue; a second call made before the first
        // finishes replaces this reference.
        mCustomProgressDialog = CustomProgressDialog(mContext)
        mCustomProgressDialog.show()
        call.enqueue(object : Callback<AddProjectResponse?> {
            override fun onFailure(call: Call<AddProjectResponse?>?, t: Throwable?) {
                mCustomProgressDialog.dismiss()
                Toast.makeText(mContext, "Failed to submit...", Toast.LENGTH_LONG).show()

            }

            override fun onResponse(
                call: Call<AddProjectResponse?>?,
                response: Response<AddProjectResponse?>?
            ) {
                // A non-2xx status and a responseStatus of false both end in onFailure with a null
                // Throwable, which shows a failure toast. The dialog is therefore dismissed on every
                // path, but only success reaches the presenter. A successful response with an empty
                // body throws at body()!!.
                if (!response!!.isSuccessful) {
                    onFailure(call, null)
                    return
                }

                if (!response.body()!!.responseStatus) {
                    onFailure(call, null)
                    return
                } else {
                    // Dismissed before the presenter runs, so anything the presenter shows appears
                    // with the dialog already gone.
                    mCustomProgressDialog.dismiss()
                    mPresenterCallback.onAddProjectApiSuccess(response.body())
                }
            }
        })
    }

    /**
     * Assigns the two vals, then injects, so mAPIInterface exists before callAddProject can run.
     */
    init {
        mContext = context
        mPresenterCallback = presenterCallback
        inject()
    }
}
