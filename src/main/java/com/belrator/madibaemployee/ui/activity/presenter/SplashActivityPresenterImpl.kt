/*
 * Holds the splash screen's view callback, cast from the given BaseViewCallback, and creates no
 * model, so it forwards nothing in either direction.
 */
package com.belrator.madibaemployee.ui.activity.presenter

import android.content.Context

import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.activity.contract.SplashActivityContract

class SplashActivityPresenterImpl(context: Context, baseViewCallback: BaseViewCallback) : SplashActivityContract.PresenterCallback {
    private val mViewCallback: SplashActivityContract.ViewCallback

    init {
        mViewCallback = baseViewCallback as SplashActivityContract.ViewCallback
    }
}
