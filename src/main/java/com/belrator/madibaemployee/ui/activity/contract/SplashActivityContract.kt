/*
 * Declares empty view, presenter and model interfaces, so the view side offers only what
 * BaseViewCallback declares.
 */
package com.belrator.madibaemployee.ui.activity.contract

import com.belrator.madibaemployee.ui.BaseViewCallback

interface SplashActivityContract {
    interface ViewCallback : BaseViewCallback {

    }
    interface PresenterCallback {

    }
    interface ModelCallback {

    }
}
