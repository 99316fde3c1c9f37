/*
 * Contract whose only action, logout, sits on view and presenter; the model interface declares
 * nothing.
 */
package com.belrator.madibaemployee.ui.fragment.contract

import com.belrator.madibaemployee.ui.BaseViewCallback

interface ProfileFragmentContract {
    interface ViewCallback:BaseViewCallback {
        fun logout()
    }
    interface PresenterCallback {
        fun logout()
    }

    interface ModelCallback {

    }
}
