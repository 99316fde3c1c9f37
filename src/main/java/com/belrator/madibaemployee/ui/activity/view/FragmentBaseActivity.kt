/*
 * Shows one of several screens in a single container, picked by the "from" string extra of the
 * launching intent, and sets a matching title on a custom toolbar text view. onCreate runs initUi
 * before getExtras because setToolbarTitle reads mToolbar, which is only assigned in initUi.
 * setFragment builds a new fragment for the given name and hands it to loadFragment, which
 * replaces the contents of frame_container. Both the toolbar arrow and the system back key finish
 * the whole activity. Location permission results are passed on to the log in-out screen when it
 * is the one shown.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.view.AddEmpFragment
import com.belrator.madibaemployee.ui.fragment.view.AllEmpDetailsFragment
import com.belrator.madibaemployee.ui.fragment.view.EmpLoginDetailsFragment
import com.belrator.madibaemployee.ui.fragment.view.EmpPastLogInOutFragment
import com.belrator.madibaemployee.ui.fragment.view.EmpsLoginOutFragment
import com.belrator.madibaemployee.ui.fragment.view.HomeFragment
import com.belrator.madibaemployee.ui.fragment.view.LoginStatusFragment
import com.belrator.madibaemployee.ui.fragment.view.MeetingFragment
import com.belrator.madibaemployee.ui.fragment.view.MyEmployeeFragment
import com.belrator.madibaemployee.ui.fragment.view.MyTaskListFragment
import com.belrator.madibaemployee.ui.fragment.view.ProjectListFragment
import com.belrator.madibaemployee.utils.Permission
import com.belrator.madibaemployee.utils.Utils

class FragmentBaseActivity : BaseActivity() {

    /**
     * Reading this before initUi throws UninitializedPropertyAccessException.
     */
    private lateinit var mToolbar: Toolbar


    /**
     * Matches the extra against class simple names, so a value like "MeetingFragment" loads a new
     * MeetingFragment and sets the title "Meetings". A null or unknown value matches no branch,
     * which leaves the container empty and the toolbar title untouched.
     */
    private fun setFragment(stringExtra: String?) {
        when (stringExtra) {
            (ProjectListFragment::class.java.simpleName) -> {
                val mFragmentObj = ProjectListFragment()
                val bundle = Bundle()
                // Only this branch and the MyTaskListFragment branch give their fragment a "from"
                // argument, set to "FragmentBaseActivity"; every other branch passes an empty
                // bundle.
                bundle.putString(
                    "from",
                    FragmentBaseActivity::class.java.simpleName
                )
                loadFragment(mFragmentObj, ProjectListFragment::class.java.simpleName, bundle)
                setToolbarTitle("All Projects")
            }

            (MyEmployeeFragment::class.java.simpleName) -> {
                val mFragmentObj = MyEmployeeFragment()
                val bundle = Bundle()
                loadFragment(mFragmentObj, MyEmployeeFragment::class.java.simpleName, bundle)
                setToolbarTitle("My Team")
            }

            (MyTaskListFragment::class.java.simpleName) -> {
                val mFragmentObj = MyTaskListFragment()
                val bundle = Bundle()
                bundle.putString(
                    "from",
                    FragmentBaseActivity::class.java.simpleName
                )
                loadFragment(mFragmentObj, MyTaskListFragment::class.java.simpleName, bundle)
                setToolbarTitle("My Tasks")
            }

            (MeetingFragment::class.java.simpleName) -> {
                val mFragmentObj = MeetingFragment()
                val bundle = Bundle()
                loadFragment(mFragmentObj, MeetingFragment::class.java.simpleName, bundle)
                setToolbarTitle("Meetings")
            }

            (HomeFragment::class.java.simpleName) -> {
                val mFragmentObj = HomeFragment()
                val bundle = Bundle()
                loadFragment(mFragmentObj, HomeFragment::class.java.simpleName, bundle)
                // This is the one title taken from a string resource; the others are literals.
                setToolbarTitle(getString(R.string.goals))
            }

            (EmpsLoginOutFragment::class.java.simpleName) -> {
                val mFragmentObj = EmpsLoginOutFragment()
                val bundle = Bundle()
                loadFragment(mFragmentObj, EmpsLoginOutFragment::class.java.simpleName, bundle)
                setToolbarTitle("Add Log In-Out")
            }

            (EmpPastLogInOutFragment::class.java.simpleName) -> {
                val mFragmentObj = EmpPastLogInOutFragment()
                val bundle = Bundle()
                loadFragment(mFragmentObj, EmpPastLogInOutFragment::class.java.simpleName, bundle)
                setToolbarTitle("Past Log In-Out")
            }
            (AddEmpFragment::class.java.simpleName) -> {
                val mFragmentObj = AddEmpFragment()
                val bundle = Bundle()
                loadFragment(mFragmentObj, AddEmpFragment::class.java.simpleName, bundle)
                setToolbarTitle("Add Employee")
            }

            (AllEmpDetailsFragment::class.java.simpleName) -> {
                val mFragmentObj = AllEmpDetailsFragment()
                val bundle = Bundle()
                loadFragment(mFragmentObj, AllEmpDetailsFragment::class.java.simpleName, bundle)
                setToolbarTitle("Add Employee Info")
            }

            (EmpLoginDetailsFragment::class.java.simpleName) -> {
                val mFragmentObj = EmpLoginDetailsFragment()
                val bundle = Bundle()
                loadFragment(mFragmentObj, EmpLoginDetailsFragment::class.java.simpleName, bundle)
                setToolbarTitle("Employee Log In/out")
            }
        }
    }

    /**
     * Looks the title view up inside the toolbar on every call; the cast throws if toolbar_title
     * is missing or is not an AppCompatTextView.
     */
    private fun setToolbarTitle(title: String) {
        val mToolbarTitle =
            mToolbar.findViewById<View>(R.id.toolbar_title) as AppCompatTextView
        mToolbarTitle.text = title
    }

    /**
     * The !! throws NullPointerException when the container holds no fragment, for example when
     * setFragment matched no branch.
     */
    fun getCurrentFragment(): Fragment = supportFragmentManager.findFragmentById(R.id.frame_container)!!

    fun getExtras() {
        val intent = intent
        // Without this extra no fragment is loaded and the screen shows only the toolbar.
        if (intent.hasExtra("from")) {
            setFragment(intent.getStringExtra("from"))
        }
    }

    fun initUi() {
        mToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(mToolbar)
        // Hides the built-in action bar title so only the toolbar_title text is shown.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mToolbar.setNavigationIcon(resources.getDrawable(R.drawable.ic_arrow_back))
        mToolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Closes the activity instead of popping the fragment back stack.
                finish()
            }
        })

    }

    /**
     * Sets the arguments before the transaction is committed, so the fragment can read them during
     * its own lifecycle. The tag is the class simple name, so the fragment can be found again with
     * findFragmentByTag. Any exception during these steps is only printed and the container is
     * left unchanged.
     */
    fun loadFragment(baseFragment: BaseFragment, fragSampleName: String, bundle: Bundle) {
        try {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            baseFragment.arguments = bundle
            val fragmentManager = supportFragmentManager.beginTransaction()
            fragmentManager.replace(R.id.frame_container, baseFragment, fragSampleName)
            // The entry is unnamed, and since back press finishes the activity it is not popped by
            // the back key.
            fragmentManager.addToBackStack(null)
            fragmentManager.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This layout must provide toolbar, toolbar_title, frame_container and mainConstraints, as
        // all of them are looked up by id here.
        setContentView(R.layout.activity_fragment_base)

        initUi()
        getExtras()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 999 is handled, and only the first grant result is checked; other
        // codes are ignored.
        when (requestCode) {
            999 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // with GPS on, start listening for location updates in the shown fragment
                    val permission = Permission

                    if (permission.isLocationEnabled(this)) {
                        // getCurrentFragment throws if the container is empty; the listener is
                        // started only when the log in-out screen is the one shown.
                        if (getCurrentFragment() is EmpsLoginOutFragment) {
                            val fragment =
                                supportFragmentManager.findFragmentById(R.id.frame_container)
                            (fragment as EmpsLoginOutFragment).setUpLocationListener()
                        }
                    } else {
                        // The permission was granted but location is off, so the user is asked to
                        // turn GPS on.
                        permission.showGPSNotEnabledDialog(this)
                    }
                } else {
                    // The snackbar is attached to the mainConstraints view of this activity's
                    // layout.
                    Utils.showSnackBarFail(
                        findViewById(R.id.mainConstraints), "Permission not granted",
                        this
                    )
                }

            }
        }
    }

    /**
     * Removes the fragment only if it is attached, then finishes the activity either way. Because
     * finish sits inside the try, an exception from the transaction skips it and the activity
     * stays open.
     */
    fun removeFragment(baseFragment: BaseFragment) {
        try {
            if (baseFragment.isAdded) {
                val beginTransaction = supportFragmentManager.beginTransaction()
                beginTransaction.remove(baseFragment)
                beginTransaction.commit()
            }
            finish()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
