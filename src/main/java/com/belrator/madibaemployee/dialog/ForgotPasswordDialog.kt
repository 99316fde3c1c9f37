/*
 * Inflates filter_dialog_layout into a plain DialogFragment and sets nothing on it, so the dialog
 * shows only what that layout declares.
 */
package com.belrator.madibaemployee.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.belrator.madibaemployee.R

class ForgotPasswordDialog(context: Context? = null, cancelable: Boolean = false, cancelListener: DialogInterface.OnCancelListener? = null) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.filter_dialog_layout, container, false/*attach to root? false*/)

    }
}
