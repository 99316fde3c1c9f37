/*
 * Links the profile view to its model, and the only action, logout, goes straight back to the
 * view.
 */
package com.belrator.madibaemployee.ui.fragment.presenter

import android.content.Context
import com.belrator.madibaemployee.ui.BaseViewCallback
import com.belrator.madibaemployee.ui.fragment.contract.ProfileFragmentContract
import com.belrator.madibaemployee.ui.fragment.model.ProfileFragmentModelImpl

class ProfileFragmentPresenterImpl : ProfileFragmentContract.PresenterCallback {
    private val mViewCallback: ProfileFragmentContract.ViewCallback
    private val mModelCallback: ProfileFragmentContract.ModelCallback

    constructor(context: Context, baseViewCallback: BaseViewCallback) {
        // Throws ClassCastException unless the given callback implements
        // ProfileFragmentContract.ViewCallback.
        mViewCallback = baseViewCallback as ProfileFragmentContract.ViewCallback
        mModelCallback = ProfileFragmentModelImpl(context, this)
    }

    /**
     * The model is not called here, so logging out rests wholly on the view's logout.
     */
    override fun logout() {
        mViewCallback.logout()
    }
}
