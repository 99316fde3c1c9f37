/*
 * Shows the signed-in employee's profile (name, ID, email, initials and app version) from values
 * stored in preferences, and handles logging out. Creating the view follows a fixed order: inflate
 * the layout, run Dagger injection, then fill the UI. The change-password link opens a dialog for
 * the stored email. The logout link goes to the injected presenter, and the ViewCallback logout()
 * method clears the session and returns to the login screen.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.dialog.ChangePasswordDialog
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.ui.activity.view.LoginActivity
import com.belrator.madibaemployee.ui.activity.view.MainActivity
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.ProfileFragmentContract
import javax.inject.Inject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"


class ProfileFragment : BaseFragment(), ProfileFragmentContract.ViewCallback {
    /**
     * Set by inject(); reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var mPresenterCallback: ProfileFragmentContract.PresenterCallback
    @Inject lateinit var mPreferenceHelper: PreferenceHelper
    private lateinit var mRootView: View

    /**
     * Needs mRootView inflated and both fields injected, and casts the host to MainActivity, so
     * any other host activity throws ClassCastException.
     */
    private fun initUi() {
        (requireActivity() as MainActivity).setToolbarTitle(getString(R.string.profile))
        (mRootView.findViewById<View>(R.id.txt_emp_name) as TextView).text = Html.fromHtml("<b>Name:</b> <br></br>" + "${mPreferenceHelper.
            getPreferencesString("firstname")} ${mPreferenceHelper.getPreferencesString("lastname")}")
        (mRootView.findViewById<View>(R.id.txt_emp_id) as TextView).text = Html.fromHtml("<b>ID:</b> <br></br>" +
                "${mPreferenceHelper.getPreferencesInteger("employee_id")}")
        (mRootView.findViewById<View>(R.id.txt_email) as TextView).text = Html.fromHtml("<b>Email Id:</b><br></br>" +
                "${mPreferenceHelper.getPreferencesString("email_id")}")
        // The !! runs at click time, so a missing "email_id" throws only when the link is tapped,
        // not while the view is built.
        mRootView.findViewById<View>(R.id.txt_change_password).setOnClickListener {
            ChangePasswordDialog(requireContext(), mPreferenceHelper.getPreferencesString("email_id")!!).show()
        }
        mRootView.findViewById<View>(R.id.txt_logout).setOnClickListener {
            // The presenter gets control here; this fragment's own logout() is the callback side
            // of the contract.
            mPresenterCallback.logout()
        }
        // Only getPackageInfo is expected to fail here, with NameNotFoundException if the package
        // name were not installed.
        try {
            val pInfo = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
            val version = pInfo.versionName
            (mRootView.findViewById<View>(R.id.txt_version) as TextView).text = "Version: $version"
            // Both "firstname" and "lastname" must be stored, or !! throws; the catch below
            // handles only NameNotFoundException.
            mRootView.findViewById<TextView>(R.id.txt_initial).text = "${mPreferenceHelper.getPreferencesString("firstname")!!.take(1)}" +
                    "${mPreferenceHelper.getPreferencesString("lastname")!!.take(1)}"
            (mRootView.findViewById<TextView>(R.id.txt_initial).background as GradientDrawable).setColor(ContextCompat.getColor(requireContext(),R.color.colorPrimary))
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new component on each call and passes this fragment as the view, linking presenter
     * and view.
     */
    override fun inject() {
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(requireActivity()))
            .presenterImplModule(PresenterImplModule(requireActivity(), this)).build().inject(this)
    }

    override fun logout() {
        // Logout order: the session flag is cleared and the token dropped while the host is still
        // MainActivity, then preferences are wiped. Finishing the activity after launching
        // LoginActivity keeps Back from reaching the profile.
        mPreferenceHelper.setPreferences("session", false)
        (requireActivity() as MainActivity).clearToken()
        mPreferenceHelper.clear()
        startActivity(Intent(requireActivity(), LoginActivity::class.java))
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(R.layout.fragment_profile, container, false)
        // inject() must come before initUi(), which reads the injected fields.
        inject()
        initUi()
        return mRootView
    }
}
