/*
 * Fetches the notification list for one employee through an injected Retrofit API. Injection
 * happens in init, so mAPIInterface is set before callGetNotificationList can be called. Only a
 * reply with an HTTP success and a true responseStatus reaches the presenter. Network errors and
 * rejected replies both end in onFailure, which does nothing.
 */
package com.belrator.madibaemployee.ui.activity.model

import android.content.Context
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.NotificationResponse
import com.belrator.madibaemployee.ui.activity.contract.NotificationListActivityContract
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationListActivityModelImpl(context: Context,presenterCallback: NotificationListActivityContract.PresenterCallback)
    : NotificationListActivityContract.ModelCallback
{
    private val mPresenterCallback : NotificationListActivityContract.PresenterCallback = presenterCallback

    @Inject
    lateinit var mAPIInterface: APIInterface

    init {
        inject()
    }

    private fun inject() {
        // A new component and RetrofitModule are built for each instance to fill the lateinit
        // field.
        DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build().inject(this)
    }

    override fun callGetNotificationList(empId: String) {
        mAPIInterface.getNotificationApi(empId).enqueue(object : Callback<NotificationResponse>{
            override fun onFailure(call: Call<NotificationResponse>?, t: Throwable?) {

            }

            override fun onResponse(call: Call<NotificationResponse>?, response: Response<NotificationResponse>?) {
                // For example, HTTP 200 with responseStatus false goes to the else branch. The !!
                // operators throw if the response or its body is null.
                if (response?.isSuccessful!! && response.body()!!.responseStatus)
                    mPresenterCallback.onGetNotificationApiSuccess(response.body())
                else
                    onFailure(call, null)
            }
        })
    }
}
