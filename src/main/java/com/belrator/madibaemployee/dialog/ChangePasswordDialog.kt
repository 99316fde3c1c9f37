/*
 * Shows a full-screen dialog that changes the password of the account given by mEmailId. onCreate
 * sets the layout, asks Dagger to fill mAPIInterface, and then binds the three input fields and
 * the two buttons. It must run in that order, because findViewById needs the layout and a click
 * needs the injected API. A click on the change button clears old errors and validates all three
 * fields. If they pass, it sends the old and new passwords to resetPassword while a
 * CustomProgressDialog is showing. The outcome is reported with a toast, and only success closes
 * this dialog.
 */
package com.belrator.madibaemployee.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.ChangePasswordResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordDialog(private val mContext: Context, private val mEmailId: String) :
    AlertDialog(mContext, 0) {

    /**
     * Set by inject() during onCreate; because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mAPIInterface: APIInterface

    /**
     * Bound in initUi; validation and the API call read their text through editText.
     */
    lateinit var mEdtOldPassword: TextInputLayout
    lateinit var mEdtNewPassword: TextInputLayout
    lateinit var mEdtConfirmNewPassword: TextInputLayout

    private fun callChangePasswordApi() {
        val userOldPassword = mEdtOldPassword.editText?.text.toString()
        val userNewPassword = mEdtNewPassword.editText?.text.toString()
        // The confirmation field is checked only locally and is not sent; the request carries the
        // email, the old password and the new password.
        val call = mAPIInterface.resetPassword(mEmailId, userOldPassword, userNewPassword)

        // A new progress dialog is made for each request, and every callback path dismisses it.
        val progressDialog = CustomProgressDialog(mContext)
        progressDialog.show()

        // The request runs asynchronously, and on Android Retrofit delivers these callbacks on the
        // main thread, so they can touch dialogs and toasts.
        call.enqueue(object : Callback<ChangePasswordResponse> {
            override fun onFailure(
                call: Call<ChangePasswordResponse>?,
                t: Throwable?
            ) {
                progressDialog.dismiss()
                Toast.makeText(mContext, "Failed to reset password", Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(
                call: Call<ChangePasswordResponse>?,
                response: Response<ChangePasswordResponse>?
            ) {
                // A non-2xx HTTP status and a body whose responseStatus is false both go through
                // onFailure with a null throwable, so the user sees the same toast as for a
                // network error.
                val isSuccessful = response?.isSuccessful
                if (!isSuccessful!!) {
                    onFailure(call, null)
                    return
                }
                val responseObject = response!!.body()!!
                if (!responseObject.responseStatus) {
                    onFailure(call, null)
                    return
                }
                // Only this path closes the password dialog itself; on failure it stays open so
                // the user can retry.
                progressDialog.dismiss()
                dismiss()
                Toast.makeText(mContext, "Reset password successfully", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Runs before each validation so that errors from an earlier attempt do not remain on fields
     * that are now valid.
     */
    private fun clearError() {
        mEdtOldPassword.error = null
        mEdtNewPassword.error = null
        mEdtConfirmNewPassword.error = null
    }

    private fun initUi() {
        mEdtOldPassword = findViewById<View>(R.id.input_old_password) as TextInputLayout
        mEdtNewPassword = findViewById<View>(R.id.input_new_password) as TextInputLayout
        mEdtConfirmNewPassword = findViewById<View>(R.id.input_confirm_new_password) as TextInputLayout
        // The change button is required here (!!), while the back image is optional (?.) and
        // simply gets no listener if it is absent.
        val btnChangePassword = findViewById<View>(R.id.btn_change_password)!!
        btnChangePassword.setOnClickListener {
            clearError()
            if (isValidData()) {
                callChangePasswordApi()
            }
        }
        findViewById<ImageView>(R.id.imageBack)?.setOnClickListener {
            dismiss()
        }
    }

    private fun inject() {
        DaggerRetroComponent.builder()
            .retrofitModule(RetrofitModule())
            .build()
            .inject(this)
    }

    /**
     * Checks every field without stopping at the first failure, so all errors show at once.
     */
    private fun isValidData(): Boolean {
        var isValid = true

        val userOldPassword = mEdtOldPassword.editText?.text.toString()
        if (userOldPassword.isEmpty()) {
            mEdtOldPassword.error = "Please enter your old password"
            isValid = false
        }
        val userNewPassword = mEdtNewPassword.editText?.text.toString()
        if (userNewPassword.isEmpty()) {
            mEdtNewPassword.error = "Please enter your new password"
            isValid = false
        }
        val userConfirmNewPassword = mEdtConfirmNewPassword.editText?.text.toString()
        if (userConfirmNewPassword.isEmpty()) {
            mEdtConfirmNewPassword.error = "Please enter confirm new password"
            isValid = false
        }
        if (mEdtNewPassword.editText?.text.toString() != userConfirmNewPassword) {
            mEdtConfirmNewPassword.error = "Password does not match"
            isValid = false
        }
        return isValid
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.change_password_dialog_layout)
        inject()
        initUi()
    }

    /**
     * The window changes below are made after super.show(), so they are the last settings applied
     * to the shown window.
     */
    override fun show() {
        super.show()

        // Let the dialog take input focus so the soft keyboard can appear
        window!!.clearFlags(
            android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        );
        window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.WHITE))
        window!!.setLayout(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT
        );
    }
}
