/*
 * Shows one employee's screen, chosen by an icon id passed in the launching intent, inside a
 * toolbar titled with the employee's name, and offers a CSV export for two of those screens.
 * onCreate sets the layout, then getExtras fills the fields from the extras, then init builds the
 * toolbar and loads the chosen fragment into frame_container2. currentFragment is looked up from
 * that container each time it is read. It decides whether the export menu item is visible and
 * which export script name checkFragment stores in mainURL. The export action Base64-encodes the
 * employee id and passes the built URL to Utils.download.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.os.Bundle
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.view.MyEmpGoalsFragment
import com.belrator.madibaemployee.ui.fragment.view.MyEmpPeerReviewsFragment
import com.belrator.madibaemployee.ui.fragment.view.MyTaskListFragment
import com.belrator.madibaemployee.ui.fragment.view.ProjectListFragment
import com.belrator.madibaemployee.ui.fragment.view.TaskActivityFragment
import com.belrator.madibaemployee.utils.Utils

class EmpMenuBaseActivity : BaseActivity() {


    /**
     * Zero by default, so when there are no extras or no "mFrom" key, init matches no branch and
     * loads no fragment.
     */
    private var mFrom: Int = 0
    private lateinit var mainURL:String
    private lateinit var mEmpId: String
    private lateinit var mFirstName: String
    private lateinit var mLastName: String
    private var mAppraisalFlag: Int = 0
    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.frame_container2)

    /**
     * With no extras at all, the name and id fields become empty strings. When extras exist, each
     * field is set only if its key is present, so a missing emp_id or name key leaves that
     * lateinit field unset and init throws when it reads it.
     */
    private fun getExtras() {
        val bundle = intent.extras
        if (bundle == null) {
            mEmpId = ""
            mFirstName = ""
            mLastName = ""
            mFrom = 0
            return
        }
        if (bundle.containsKey("emp_id")) {
            // The !! throws if the key is present but holds a null string.
            mEmpId = bundle.getString("emp_id")!!
        }
        if (bundle.containsKey("first_name")) {
            mFirstName = bundle.getString("first_name")!!
        }
        if (bundle.containsKey("last_name")) {
            mLastName = bundle.getString("last_name")!!
        }
        if (bundle.containsKey("mFrom")) {
            mFrom = bundle.getInt("mFrom")
        }
        if (bundle.containsKey("appraisal_flag")) {
            mAppraisalFlag = bundle.getInt("appraisal_flag")
        }

    }

    private fun init() {

        // Must run after setContentView, since it looks up views in activity_sample.
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        (toolbar.findViewById<View>(R.id.toolbar_title) as AppCompatTextView).text = "$mFirstName $mLastName"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { finish() }
        val fragment: BaseFragment
        // mFrom holds the icon id of the chosen menu entry
        when (mFrom) {
            // These first three branches pass emp_id as a String plus a "from" tag naming this
            // activity.
            R.drawable.ic_projects -> {
                fragment = ProjectListFragment()
                val bundle = Bundle()
                bundle.putString("emp_id", mEmpId)
                bundle.putString("from", EmpMenuBaseActivity::class.java.simpleName)
                loadFragment(fragment, bundle, ProjectListFragment::class.java.simpleName)
                (findViewById<View>(R.id.txt_head) as TextView).setText("Project List")
            }
            R.drawable.ic_todo -> {
                fragment = MyTaskListFragment()
                val bundle1 = Bundle()
                bundle1.putString("emp_id", mEmpId)
                bundle1.putString("from", EmpMenuBaseActivity::class.java.simpleName)
                loadFragment(fragment, bundle1, MyTaskListFragment::class.java.simpleName)
                (findViewById<View>(R.id.txt_head) as TextView).setText("Task List")
            }
            R.drawable.ic_activity -> {
                fragment = TaskActivityFragment()
                val bundle2 = Bundle()
                bundle2.putString("emp_id", mEmpId)
                bundle2.putString("from", EmpMenuBaseActivity::class.java.simpleName)
                loadFragment(fragment, bundle2, TaskActivityFragment::class.java.simpleName)
                (findViewById<View>(R.id.txt_head) as TextView).setText("Activities")
            }
            R.drawable.ic_peer_re -> {
                fragment = MyEmpPeerReviewsFragment()
                val bundle3 = Bundle()
                // toInt() throws NumberFormatException when emp_id is not numeric, including the
                // empty id set when there are no extras, so this branch and the goals branch need
                // a numeric id.
                bundle3.putInt("emp_id", mEmpId.toInt())
                bundle3.putString("first_name", mFirstName)
                bundle3.putString("last_name", mLastName)
                bundle3.putInt("appraisal_flag", mAppraisalFlag)
                loadFragment(fragment, bundle3, MyEmpPeerReviewsFragment::class.java.simpleName)
                (findViewById<View>(R.id.txt_head) as TextView).setText("Peer Reviews")
            }
            R.drawable.ic_gols -> {
                fragment = MyEmpGoalsFragment()
                val bundle4 = Bundle()
                bundle4.putInt("emp_id", mEmpId.toInt())
                bundle4.putString("first_name", mFirstName)
                bundle4.putString("last_name", mLastName)
                bundle4.putInt("appraisal_flag", mAppraisalFlag)
                loadFragment(fragment, bundle4, MyEmpGoalsFragment::class.java.simpleName)
                (findViewById<View>(R.id.txt_head) as TextView).setText("Goals")
            }
        }
    }


    /**
     * The transaction is committed asynchronously, so the fragment is not yet in frame_container2
     * when init returns.
     */
    private fun loadFragment(frag: BaseFragment, bundle: Bundle, tag: String) {
        frag.arguments = bundle
        val fragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        ft.replace(R.id.frame_container2, frag, tag)
        // Adds the transaction to the back stack, so the back press pops it before finish runs.
        ft.addToBackStack(null)
        ft.commit()
    }

    /**
     * super pops the single back-stack entry, then finish closes the activity, so one back press
     * leaves this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sample)
        getExtras()
        init()
        // Assigned after init, but before any menu selection can call checkFragment or read
        // mainURL.
        mainURL=""
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.toolbar_option_menu2, menu)
        val item = menu?.findItem(R.id.action_csv)
        // Visibility follows the fragment in the container when the menu is built, so only the
        // peer-review and goals screens show the export item. The !! needs action_csv to exist in
        // toolbar_option_menu2.
        item!!.setVisible(currentFragment is MyEmpPeerReviewsFragment || currentFragment is MyEmpGoalsFragment)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * When the container holds neither of the two fragments, mainURL keeps whatever value it had
     * before.
     */
    fun checkFragment(){
        if (currentFragment is MyEmpPeerReviewsFragment) {
            mainURL= "exportPeer.php"
        }else if(currentFragment is MyEmpGoalsFragment){
            mainURL="exportEmployeeAppraisal.php"
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_csv -> {
                checkFragment()
                // Base64.NO_WRAP adds no line break, so emp_id "42" is sent as "NDI=", appended to
                // the query as is.
                val encodedData = Base64.encodeToString(mEmpId.toByteArray(), Base64.NO_WRAP)
                // The host prefix is joined with the script name chosen by checkFragment, then the
                // encoded id is added as the only query parameter.
                val fullURL = "https://portal.example/apis/employee-app/v1.2_android/" + mainURL + "?emp_id=" + encodedData
                Utils.download(fullURL,this@EmpMenuBaseActivity)
                return true
            }
            else -> {
                // Other items, including home, go to the default handling.
                return super.onOptionsItemSelected(item)
            }
        }
    }
}
