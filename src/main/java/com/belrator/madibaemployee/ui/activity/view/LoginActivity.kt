/*
 * Runs the employee sign-in screen: it collects an employee ID and password, hands them to the
 * injected presenter, and acts on the presenter's callbacks by showing field errors, or by saving
 * the returned profile to preferences and opening MainActivity. A forgot-password dialog checks an
 * email locally before passing it to the same presenter. At startup Firebase Remote Config is
 * fetched, and only a successful fetch triggers ForceUpdateChecker, whose onUpdateNeeded callback
 * shows a blocking update dialog. Views must be bound and dependencies injected before any
 * listener can fire.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.LoginResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.LoginActivityContract
import com.belrator.madibaemployee.utils.ForceUpdateChecker
import com.belrator.madibaemployee.utils.Utils

import javax.inject.Inject

class LoginActivity : BaseActivity(), LoginActivityContract.ViewCallback,
    ForceUpdateChecker.OnUpdateNeededListener {

    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    @Inject
    lateinit var mPresenterCallback: LoginActivityContract.PresenterCallback

    lateinit var mEdtEmpId: TextInputLayout
    lateinit var mEdtEPassword: TextInputLayout

    override fun inject() {
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(this))
            .presenterImplModule(PresenterImplModule(this, this))
            .build().inject(this)
    }

    /**
     * The order matters: the layout must exist before initUi looks up views, and injection must
     * finish before initUi wires listeners that call mPresenterCallback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        inject()
        initUi()
    }

    /**
     * Runs only from the Remote Config completion listener, so the update check sees freshly
     * activated values; a needed update comes back through onUpdateNeeded.
     */
    private fun callUpdate() {
        ForceUpdateChecker(this, this).apply {
            with(this@LoginActivity)
            check()
        }
    }

    private fun initUi() {
        mEdtEmpId = findViewById(R.id.input_emp_id)
        mEdtEPassword = findViewById(R.id.input_password)
        mEdtEPassword.typeface = Typeface.createFromAsset(
            applicationContext.assets,
            "font/OpenSans_Regular.ttf"
        )
        mEdtEPassword.editText?.transformationMethod = PasswordTransformationMethod()

        // Errors are cleared before each submit so the presenter's onEmpIdError or onPasswordError
        // calls show only the current attempt's problems. If a layout had no inner EditText, the
        // safe call gives null and toString() turns it into the text "null".
        findViewById<View>(R.id.btnLogin).setOnClickListener {
            clearError()
            mPresenterCallback.onLoginClicked(
                mEdtEmpId.editText?.text.toString(),
                mEdtEPassword.editText?.text.toString()
            )
        }

        findViewById<View>(R.id.txtForgotPassword).setOnClickListener {
            showForgotPassDialog()
        }

        // Pressing Done on the keyboard submits just like the login button. Returning false leaves
        // the event unconsumed, so the default IME handling still runs.
        findViewById<EditText>(R.id.edt_password).setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                clearError()
                mPresenterCallback.onLoginClicked(
                    mEdtEmpId.editText?.text.toString(),
                    mEdtEPassword.editText?.text.toString()
                )
            }
            false
        }
        fetchConfig()
    }

    override fun onEmpIdError(errorMessage: String) {
        mEdtEmpId.error = errorMessage
    }

    override fun onPasswordError(errorMessage: String) {
        mEdtEPassword.error = errorMessage
    }

    private fun clearError() {
        mEdtEmpId.error = null
        mEdtEPassword.error = null
    }

    override fun onApiSuccess(loginResponse: LoginResponse) {
        saveData(loginResponse)
        gotoMainActivity()
    }

    /**
     * The dialog's window background is made transparent so only the inflated layout's own
     * background shows. The back image closes the dialog without sending anything.
     */
    private fun showForgotPassDialog() {
        val view: View = View.inflate(this, R.layout.forgot_password_dialog, null)
        val dialogBuilder = Dialog(this, R.style.MyAlertDialogStyle)
        dialogBuilder.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            findViewById<ImageView>(R.id.imageBack).setOnClickListener {
                dismiss()
            }
            val dialogEditEmail = findViewById<EditText>(R.id.editEmail)
            val dialogEmailInput = findViewById<TextInputLayout>(R.id.input_email_id)
            findViewById<Button>(R.id.btnSubmit).setOnClickListener {
                // An invalid email keeps the dialog open with an inline error. A valid one clears
                // the error, sends the request, and closes the dialog at once without waiting for
                // the response.
                if (isValidEmail(dialogEditEmail.text.toString())) {
                    dialogEmailInput.error = null
                    mPresenterCallback.forgotPassword(dialogEmailInput.editText?.text.toString())
                    dismiss()
                } else {
                    dialogEmailInput.error = "Please Enter valid EmailId"
                }
            }

            (window as Window).setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            show()
        }
    }

    override fun onApiFailure(errorMessage: String) {
    }

    /**
     * Shows the server's message in a green snackbar on the root layout.
     */
    override fun onForgotPassSuccess(response: ApiResponse?) {
        Utils.showSnackBar(
            findViewById<View>(R.id.mainConstraints),
            response?.responseData!!.msg,
            ContextCompat.getColor(this, R.color.dark_green_2)
        )
    }

    /**
     * roleType is serialized to a JSON string with Gson so it fits in a single preference value
     * under "role_type". Every other field is copied as is.
     */
    private fun saveData(value: LoginResponse) {
        val dataroleTypes: String =
            Gson().toJson(
                value.responseData.roleType
            )

        mPreferenceHelper.setPreferences("email_id", value.responseData.userInfo.email)
        mPreferenceHelper.setPreferences("employee_id", value.responseData.userInfo.employee_id)
        mPreferenceHelper.setPreferences("firstname", value.responseData.userInfo.firstname)
        mPreferenceHelper.setPreferences("lastname", value.responseData.userInfo.lastname)
        mPreferenceHelper.setPreferences("ai_id", value.responseData.userInfo.id)

        // Role 4 is stored as the manager role
        if (value.responseData.userInfo.role_id == "4") {
            mPreferenceHelper.setPreferences("role_id", "2")
            mPreferenceHelper.setPreferences("role_name", "Manager")
        } else {
            // Any role_id other than "4" is stored unchanged along with the server's role name.
            mPreferenceHelper.setPreferences("role_id", value.responseData.userInfo.role_id)
            mPreferenceHelper.setPreferences("role_name", value.responseData.userInfo.role_name)
        }

        mPreferenceHelper.setPreferences("role_type", dataroleTypes)
        // The "session" flag is written last, after all profile fields are stored.
        mPreferenceHelper.setPreferences("session", true)
    }

    /**
     * onApiSuccess calls this after saveData, so the preferences are complete before MainActivity
     * starts. It also sets "user_type" to "1" and "selected_role" to "Employee". finish() takes
     * the login screen off the back stack, and the fade transition is applied afterwards.
     */
    private fun gotoMainActivity() {
        val mainActivityIntent = Intent(this, MainActivity::class.java)
        mPreferenceHelper.setPreferences("user_type", "1")
        mPreferenceHelper.setPreferences("selected_role", "Employee")
        startActivity(mainActivityIntent)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun isValidEmail(target: CharSequence?): Boolean {
        return if (target == null || target.isEmpty()) false else Patterns.EMAIL_ADDRESS.matcher(
            target
        ).matches()
    }

    /**
     * With a 60-second minimum fetch interval, a fetch within 60 seconds of the last one reuses
     * cached values instead of calling the server. The listener is scoped to this activity, so
     * Play Services removes it when the activity stops. A failed task skips the update check
     * entirely.
     */
    private fun fetchConfig() {
        val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings: FirebaseRemoteConfigSettings? =
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(60).build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings!!)
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this,
            object : OnCompleteListener<Boolean?> {
                override fun onComplete(task: Task<Boolean?>) {
                    if (task.isSuccessful()) {
                        val updated: Boolean? = task.result
                        callUpdate()
                    }
                }
            })
    }

    /**
     * The dialog cannot be cancelled, so the user has to choose. Cancel closes the login screen,
     * and Update opens the given URL.
     */
    override fun onUpdateNeeded(updateUrl: String?) {
        val dialog: Dialog = AlertDialog.Builder(this)
            .setTitle("New version available")
            .setCancelable(false)
            .setMessage("Please, update app to new version to continue.")
            .setPositiveButton("Update",
                DialogInterface.OnClickListener { dialog, which -> redirectStore(updateUrl!!) })
            .setNegativeButton("Cancel",
                DialogInterface.OnClickListener { dialog, which -> finish() }).create()
        dialog.show()
    }

    /**
     * ACTION_VIEW lets the system pick whatever app handles the URL. FLAG_ACTIVITY_NEW_TASK starts
     * that app in its own task.
     */
    private fun redirectStore(updateUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

}
