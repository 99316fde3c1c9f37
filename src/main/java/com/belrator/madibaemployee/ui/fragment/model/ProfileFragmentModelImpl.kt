/*
 * Holds the presenter callback and an injected Retrofit API for the profile screen. It declares no
 * request methods, so its only work is the Dagger injection run at construction.
 */
package com.belrator.madibaemployee.ui.fragment.model

import android.content.Context
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.ui.fragment.contract.ProfileFragmentContract
import javax.inject.Inject

class ProfileFragmentModelImpl(context: Context, private val mPresenterCallback: ProfileFragmentContract.PresenterCallback) : ProfileFragmentContract.ModelCallback {

    @Inject
    lateinit var mAPIInterface: APIInterface

    init {
        // Fills mAPIInterface; reading that lateinit field before this runs would throw.
        inject();
    }

    private fun inject() {
        DaggerRetroComponent.builder().retrofitModule(RetrofitModule()).build().inject(this)
    }
}
