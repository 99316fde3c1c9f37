/*
 * Shows one task's details and lets an employee assigned to it change its progress, bucket and
 * status, comment on it, attach documents and manage its assignees. The work runs in a loop. The
 * task id from the launching intent starts a details request through the injected presenter, and
 * the details callback stores the task and runs init. Init binds the views and asks for the
 * assignee, status and bucket lists. Those replies fill the spinners and the assignee row, and
 * decide whether the current user may act. Every successful update, and every return from the edit
 * screen, requests the details again, so init runs once per load.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.BucketList
import com.belrator.madibaemployee.retrofit.model.EmpInfo
import com.belrator.madibaemployee.retrofit.model.TaskData
import com.belrator.madibaemployee.retrofit.model.TaskStatus
import com.belrator.madibaemployee.retrofit.response.AddTaskResponse
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.BucketListRes
import com.belrator.madibaemployee.retrofit.response.GetEmpListResponse
import com.belrator.madibaemployee.retrofit.response.TaskListResponse
import com.belrator.madibaemployee.retrofit.response.TaskStatusRes
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.TaskDetailsActivityContract
import com.belrator.madibaemployee.ui.adapter.EmpListAdapter
import com.belrator.madibaemployee.ui.fragment.view.TaskActivityFragment
import com.belrator.madibaemployee.ui.fragment.view.TaskAttachmentFragment
import com.belrator.madibaemployee.ui.fragment.view.TaskCommentFragment
import com.xw.repo.BubbleSeekBar
import java.util.Locale
import javax.inject.Inject

/**
 * Implements the presenter's view callbacks and the assignee list's item callbacks. Each presenter
 * callback receives the reply to a request sent from init, a click handler or a dialog.
 */
class TaskDetailsActivity : BaseActivity(),
    TaskDetailsActivityContract.ViewCallback, EmpListAdapter.onListItemSelection {

    /**
     * Supplied by inject(). Every server call goes through it, so inject must run before getExtras
     * can start the details request.
     */
    @Inject
    lateinit var mPresenterCallback: TaskDetailsActivityContract.PresenterCallback

    /**
     * Also supplied by inject(). It is read for the logged-in employee id, first and last name,
     * and user_type.
     */
    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper
    private lateinit var adapter: EmpListAdapter
    private lateinit var mRecycl: RecyclerView
    lateinit var commentBoxView: View
    lateinit var floatingButtonAdd: FloatingActionButton
    /**
     * Filled from empPermission at the end of each init. Entries are compared exactly, with no
     * trimming: "Add Employee,Update Ticket" gives two usable entries, but "Add Employee, Update
     * Ticket" gives " Update Ticket".
     */
    var permissionList = mutableListOf<String>()
    /**
     * Comma-separated permission names taken from the details reply.
     */
    var empPermission = ""
    lateinit var spFilter1:Spinner
    lateinit var spFilter2:Spinner
    /**
     * First and last name joined by one space. It is sent with every task update.
     */
    var loginName:String = ""
    /**
     * Selection callback counters for spFilter2 (count) and spFilter1 (count2). callTaskDetailsApi
     * zeroes both before each reload.
     */
    var count = 0
    var count2 = 0

    lateinit var spAdapter1: ArrayAdapter<String>
    lateinit var spAdapter2: ArrayAdapter<String>

    var taskId = ""
    lateinit var projectId:String
    /**
     * Set in onTaskDetailsSuccess before init runs. Init and most handlers read it, so nothing may
     * touch it before the first details reply.
     */
    lateinit var taskDataModel: TaskData
    lateinit var viewPager: ViewPager
    lateinit var tabLayout: TabLayout
    lateinit var viewPageAdapter: ViewPagerAdapter
    /**
     * Becomes true in setAdapter when the logged-in employee is among the task's assignees. It
     * gates the progress dialog, the Edit action, the comment box and the add-attachment button.
     * Nothing here sets it back to false.
     */
    var empActionPermission = false
    /**
     * Replaced by each bucket or status reply. The spinner listeners map a picked name back to its
     * id through these lists.
     */
    var allBucketList = mutableListOf<BucketList>()
    var allTaskStatus = mutableListOf<TaskStatus>()
    /**
     * inject runs before getExtras because getExtras may call the presenter. The rest of the
     * screen is set up only after the details reply arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_details)
        inject()
        getExtras()
    }

    /**
     * Returns RESULT_OK with an empty intent and closes. Both the toolbar arrow and the back key
     * end here.
     */
    private fun finishForActivity(message: String) {
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * A taskId extra starts the details request at once; projectId is read afterwards. projectId
     * stays unset when the extra is absent, and updates, add-employee and edit all read it.
     */
    private fun getExtras(){
        val intent = intent
        val extra = intent.extras
        if(extra!=null){
            if(extra.containsKey("taskId")){
                taskId = extra.getString("taskId")!!
                callTaskDetailsApi()
            }
            if(extra.containsKey("projectId")){
                projectId = extra.getString("projectId")!!
            }
        }
    }

    /**
     * Runs after every details reply, so it finds views and attaches listeners again each time. It
     * also asks again for the assignee, status and bucket lists, whose replies fill the views
     * prepared here.
     */
    private fun init(){
        val toolbar = this.findViewById(R.id.toolbar2) as Toolbar
        var toolbarTitle = toolbar.findViewById<AppCompatTextView>(R.id.toolbar_title)
        toolbarTitle.text = "Task Details"
        setSupportActionBar(toolbar)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)

        }

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                finishForActivity("")
            }
        })

        loginName = mPreferenceHelper.getPreferencesString("firstname")+" "+
                mPreferenceHelper.getPreferencesString("lastname")
        commentBoxView = findViewById<View>(R.id.commentConstraints)
        mRecycl = findViewById<View>(R.id.recycler_view) as RecyclerView
        mRecycl.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        // These three requests answer through onEMPUnderTaskApiSuccess, onTaskStatusSuccess and
        // onBucketListSuccess.
        mPresenterCallback.callEmpUnderTask(taskId)
        mPresenterCallback.callTaskStatus()
        mPresenterCallback.callBucketList()
        viewPager = findViewById(R.id.htab_viewpager)
        // The pages are set up once: a reload keeps them, so the comment tab still answers new comments,
        // and asks the Activities tab (page 1) to load the log again.
        if (!::viewPageAdapter.isInitialized) setupViewPager(viewPager) else (getMyItem(1) as TaskActivityFragment).getExtras()
        setTaskIndicator(taskDataModel)
        spFilter2 = findViewById(R.id.spFilter2)
        spFilter1 = findViewById(R.id.spFilter1)
        // A bucket pick sends an update with the current progress and status id plus the id of the
        // bucket whose name equals the picked text. A name with no match sends nothing.
        spFilter1.onItemSelectedListener=object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
                count2++
                if(count2>1) {
                    var name = adapterView.getItemAtPosition(position).toString()
                    allBucketList.forEach {
                        if(it.bucket_name.equals(name)){
                            callTaskUpdateApi(taskDataModel.progress,taskDataModel.task_status_id,it.id)
                        }
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }
        }
            // Same pattern for status: the picked name is matched in allTaskStatus, and its id is
            // sent with the current progress and bucket id. count is skipped on its first callback
            // in the same way.
            spFilter2.onItemSelectedListener=object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
                    count++
                    if(count>1) {
                        var name = adapterView.getItemAtPosition(position).toString()
                        allTaskStatus.forEach {
                            if (it.status.equals(name)) {
                                callTaskUpdateApi(taskDataModel.progress, it.id, taskDataModel.task_bucket_id)
                            }
                        }
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {
                }
        }
        var txtLabel1 = findViewById<TextView>(R.id.txtLabel1)
        var txtMore = findViewById<TextView>(R.id.txtMore)
        var descriptionDisplay = taskDataModel.description
        // txtLabel1 shows for a null or empty description, and the More link shows otherwise. The
        // link opens the full text in a dialog.
        if(descriptionDisplay.isNullOrEmpty() || descriptionDisplay.length ==0){
            txtLabel1.visibility = View.VISIBLE
            txtMore.visibility = View.GONE
        }else{
            txtLabel1.visibility = View.GONE
            txtMore.visibility = View.VISIBLE
        }
        tabLayout = findViewById(R.id.htab_tabs)
        tabLayout.setupWithViewPager(viewPager)

        var txtTicketNum = findViewById<TextView>(R.id.txtTicketNum)
        var txtTaskName = findViewById<TextView>(R.id.txtTaskName)
        var txtTaskDescription = findViewById<TextView>(R.id.txtTaskDescription)
        var txtDaysRemaining = findViewById<TextView>(R.id.txtDaysRemaining)
        var circularClick = findViewById<CircularProgressIndicator>(R.id.circular_progress)
        // Progress arrives as text. Empty or non-numeric text shows as 0 on the indicator.
        circularClick.setCurrentProgress(taskDataModel.progress.toDoubleOrNull() ?: 0.0)
        circularClick.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                // Only assignees can open the progress dialog. Empty progress opens it at "0"
                // because showDialog parses the text as a number.
                if(empActionPermission){
                    //Task progress Dailog
                    var progress = taskDataModel.progress
                    if(progress.isNullOrEmpty() || progress.length ==0){
                        showDialog("0")
                    }else {
                        showDialog(taskDataModel.progress)
                    }
                }
            }
        })
        // Worked cases: remaining_days -3 gives "Exceeds by 3 Days", 0 gives "Today is last day",
        // and 5 gives "5  days remaining".
        var txtDate:String? = null
        if(taskDataModel.remaining_days<0){var pos = Math.abs(taskDataModel.remaining_days)
            txtDate = "Exceeds by "+pos+" Days"
        }else if(taskDataModel.remaining_days==0){txtDate = "Today is last day"
        }else txtDate = taskDataModel.remaining_days.toString()+"  days remaining"
        txtDaysRemaining.text = txtDate
        txtTicketNum.text = "#"+taskDataModel.ticket_no.uppercase(Locale.getDefault())
        txtTaskName.text = taskDataModel.title
        txtTaskDescription.text = taskDataModel.description
        floatingButtonAdd = findViewById(R.id.btnFloatingAdd)
        var imageAddEmp = findViewById<ImageView>(R.id.imageAddEmp)
        // Needs viewPager and floatingButtonAdd, both assigned above this call.
        checkCommentBox()
        findViewById<TextView>(R.id.txtMore).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                showFullDescription(taskDataModel.description)
            }
        })
        // user_type "1" hides the add-employee icon here. The permission check at the end of init
        // may show it again.
        if(mPreferenceHelper.getPreferencesString("user_type").equals("1")){
            imageAddEmp.visibility =View.INVISIBLE
        }
        imageAddEmp.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Request code 400 returns to onActivityResult, which reloads the assignees when
                // the result carries a "message" extra. projectId must hold a whole number for
                // toInt.
                val i = Intent(this@TaskDetailsActivity, AddEmpToProjActivity::class.java)
                i.putExtra("projectId",projectId.toInt())
                i.putExtra("taskId",taskDataModel.id)
                i.putExtra("from",this@TaskDetailsActivity.javaClass.simpleName)
                startActivityForResult(i,400)
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        })
        // Scroll steps, scroll state changes and page selections all re-run checkCommentBox. This
        // way the comment box and add button follow the page even mid-swipe.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
                checkCommentBox()
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                checkCommentBox()
            }

            override fun onPageSelected(position: Int) {
                checkCommentBox()
            }
        })
        //addDocument
        floatingButtonAdd.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // Opens the upload screen with the task and project ids passed as text.
                val i = Intent(this@TaskDetailsActivity, AddDocumentActivity::class.java)
                i.putExtra("taskId",taskDataModel.id.toString())
                i.putExtra("project_id",taskDataModel.project_id.toString())
                i.putExtra("from",this@TaskDetailsActivity.javaClass.simpleName)
                startActivityForResult(i,4)
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

        })
        //Add comment
        var editComment = findViewById<TextView>(R.id.editComment)
        val imageSend = findViewById<ImageView>(R.id.imageSend)
        imageSend.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // Empty text only shows a toast. Otherwise the comment goes out with the logged-in
                // employee's id and names. The field is cleared at once, without waiting for the
                // reply in onCommentSuccessApi.
                if(editComment.text.toString().length ==0 || editComment.text.equals("")){
                    Toast.makeText(this@TaskDetailsActivity,"Please enter comment",Toast.LENGTH_LONG).show()
                }else {
                    mPresenterCallback.addComment(taskDataModel.id.toString(),
                        mPreferenceHelper.getPreferencesInteger("employee_id").toString(),
                        taskDataModel.project_id.toString(),
                        mPreferenceHelper.getPreferencesString("firstname"),
                        mPreferenceHelper.getPreferencesString("lastname"),
                        editComment.text.toString())
                    editComment.setText("")
                }
            }
        })
        //permission
        try {
            // Cleared first because init runs on every reload; without this, entries would repeat.
            // An empty empPermission yields a single empty entry.
            permissionList.clear()
            empPermission.split(",").forEach {
                permissionList.add(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // For user_type "1", the add-employee icon returns only with the "Add Employee"
        // permission.
        if(mPreferenceHelper.getPreferencesString("user_type").equals("1")){
            if(permissionList.contains("Add Employee")){
                imageAddEmp.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Zeroes both spinner counters before each details request, so each spinner's first selection
     * callback after the reply is skipped. Called from getExtras, from the edit screen's result
     * and after every successful update.
     */
    private fun callTaskDetailsApi(){
        count = 0
        count2 = 0
        mPresenterCallback.callTaskDetails(taskId,mPreferenceHelper.getPreferencesInteger("employee_id").toString())
    }

    /**
     * Sends the whole task back with the given progress, status id and bucket id, taking every
     * other field from taskDataModel. The reply reaches onUpdateTaskSuccess, which reloads the
     * details.
     */
    private fun callTaskUpdateApi(progress:String,statusId:Int,bucket_id:Int){
        mPresenterCallback.updatedTaskApi(projectId.toString(),taskDataModel.title,taskDataModel.estimated_time.toString(),
            taskDataModel.actual_time.toString(),taskDataModel.task_type_id.toString(),
            taskDataModel.task_priority_id.toString(), taskDataModel.due_date,
            mPreferenceHelper.getPreferencesInteger("employee_id").toString(),
            taskDataModel.id.toString(),taskDataModel.description,bucket_id.toString(),statusId.toString(),progress,
            loginName
        )
    }

    /**
     * Shows the assignees and sets empActionPermission when the logged-in employee id is among
     * them. An empty list leaves the txtLabel2 label and the list adapter untouched.
     */
    private fun setAdapter(empList: List<EmpInfo>) {
        try {
        val emp_id = mPreferenceHelper.getPreferencesInteger("employee_id")
        val empLabel = findViewById<TextView>(R.id.txtLabel2)
        if(empList.isNotEmpty()){
            empLabel.visibility =View.GONE
        }
        empList.forEach {
            if(emp_id==it.employee_id){
                empActionPermission = true
            }
        }
        if (!empList.isNullOrEmpty()) {
            adapter = EmpListAdapter(this, empList, "TaskDetails",this)
            mRecycl.adapter = adapter
        }
        // Assignees get enabled spinners. Everyone else gets disabled spinners, a hidden
        // add-employee icon and a hidden comment box.
        if(empActionPermission){
            findViewById<Spinner>(R.id.spFilter2).setClickable(true)
            findViewById<Spinner>(R.id.spFilter2).setEnabled(true)
            findViewById<Spinner>(R.id.spFilter1).setEnabled(true)
            findViewById<Spinner>(R.id.spFilter1).setClickable(true)
            checkCommentBox()
        }else{
            findViewById<Spinner>(R.id.spFilter2).setClickable(false)
            findViewById<Spinner>(R.id.spFilter2).setEnabled(false)
            findViewById<Spinner>(R.id.spFilter1).setEnabled(false)
            findViewById<Spinner>(R.id.spFilter1).setClickable(false)
            var imageAddEmp = findViewById<ImageView>(R.id.imageAddEmp)
            imageAddEmp.visibility =View.GONE
            val comBox = findViewById<View>(R.id.commentConstraints)
            comBox.visibility = View.GONE
        }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Selects the task's bucket by name. A null or empty name leaves the selection as it is. It
     * needs spAdapter1, so it runs from onBucketListSuccess.
     */
    private fun setCurrentBucket(){
        if(!taskDataModel.bucket_name.isNullOrEmpty()){
            spFilter1.setSelection(spAdapter1.getPosition(taskDataModel.bucket_name))
        }
    }

    /**
     * Selects the task's status by name once spAdapter2 exists. It runs from onTaskStatusSuccess.
     */
    private fun setCurrentStatus(){
        if(!taskDataModel.status.isNullOrEmpty()){
            spFilter2.setSelection(spAdapter2.getPosition(taskDataModel.status))
        }
    }

    /**
     * Maps priority to the banner background. Empty uses the default, Low is green, Medium orange,
     * and Urgent red with the alert icon. Any value containing Important is red without the icon,
     * and other values keep the current background.
     */
    private fun setTaskIndicator(taskDataModel: TaskData) {
        var indicatorConstraints = findViewById<View>(R.id.indicatiorCons)
        var imageAlert = findViewById<ImageView>(R.id.imageAlert)
        try {
            if (taskDataModel.priority.isNullOrEmpty()) {
                indicatorConstraints.setBackgroundResource(R.drawable.curved_right)
            } else if (taskDataModel.priority.equals("Low")) {
                indicatorConstraints.setBackgroundResource(R.drawable.curved_right_green)
            } else if (taskDataModel.priority.equals("Medium")) {
                indicatorConstraints.setBackgroundResource(R.drawable.curved_right_orange)
            } else if (taskDataModel.priority.equals("Urgent")) {
                indicatorConstraints.setBackgroundResource(R.drawable.curved_right_red)
                imageAlert.visibility = View.VISIBLE
            } else if(taskDataModel.priority.contains("Important")){
                indicatorConstraints.setBackgroundResource(R.drawable.curved_right_red)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Page order fixes positions used elsewhere: 0 Comments, 1 Activities, 2 Attachments. Each
     * fragment gets the same bundle, with the task under "argument".
     */
    private fun setupViewPager(viewPager:ViewPager){
        viewPageAdapter = ViewPagerAdapter(supportFragmentManager)
        val bundle = Bundle()
        bundle.putParcelable("argument", taskDataModel)
        viewPageAdapter.addFragment(TaskCommentFragment(), "Comments",bundle)
        viewPageAdapter.addFragment(TaskActivityFragment(), "Activities",bundle)
         viewPageAdapter.addFragment(TaskAttachmentFragment(), "Attachments",bundle)
        viewPager.adapter = viewPageAdapter

    }

    /**
     * The argument is the progress text and must parse as a float; for example, "45" puts the bar
     * at 45. The label follows the bar in whole numbers, and OK sends the label text as the new
     * progress.
     */
    private fun showDialog(indexRatingColor: String?) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_progress_dialog)
        val tv_title = dialog.findViewById<View>(R.id.txtTitle) as TextView
        tv_title.setText("Task Progress")
        val seekBar = dialog.findViewById<View>(R.id.bseekBar) as BubbleSeekBar
        seekBar.setProgress(indexRatingColor!!.toFloat())
        val txt_rating_value = dialog.findViewById<View>(R.id.txt_rating_value) as TextView
        txt_rating_value.setText(indexRatingColor)
        seekBar.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListenerAdapter() {
            override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
                super.onProgressChanged(bubbleSeekBar, progress, progressFloat, fromUser)
                txt_rating_value.text = progress.toString()
            }
        })
        val btnDismiss = dialog.findViewById<View>(R.id.btnCancel) as Button
        val btnCreate = dialog.findViewById<View>(R.id.btnok) as Button
        btnDismiss.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        btnCreate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A label of exactly "100" sends status id 3. Any other value keeps the task's
                // current status id.
                var statusId: Int?=null
                if(txt_rating_value.text.toString().equals("100")){
                    statusId = 3
                }else{
                    statusId = taskDataModel.task_status_id
                }
                callTaskUpdateApi(txt_rating_value.text.toString(),statusId,taskDataModel.task_bucket_id)
                dialog.dismiss()
            }
        })
        dialog.show()
        val window = dialog.window
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun switchEditScreen(){
        val i = Intent(this, AddTaskActivity::class.java)
        i.putExtra("projectId",projectId)
        i.putExtra("updateFlag",true)
        i.putExtra("taskDataModel",taskDataModel)
        startActivityForResult(i,800)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Page 0 (Comments) shows the comment box to assignees and hides the add button. Page 2
     * (Attachments) shows the add button to assignees and hides the box, and page 1 hides both.
     * This method never shows either to non-assignees.
     */
    @SuppressLint("RestrictedApi")
    fun checkCommentBox(){
        if(viewPager.currentItem==0){
            if(empActionPermission) {
                commentBoxView.visibility = View.VISIBLE
            }
            floatingButtonAdd.visibility = View.GONE
        }else if(viewPager.currentItem==2){
            if(empActionPermission) {
                //if emp and permission is there show add button
                floatingButtonAdd.visibility = View.VISIBLE
            }
           commentBoxView.visibility = View.GONE

        }else if(viewPager.currentItem==1){
            commentBoxView.visibility = View.GONE
            floatingButtonAdd.visibility = View.GONE
        }
    }

    /**
     * The fragment the fragment manager holds under the pager's container id, asserted non-null.
     */
    val currentFragment: Fragment
        get() { return supportFragmentManager.findFragmentById(R.id.htab_viewpager)!!
    }

    /**
     * Returns the fragment instance added at that page position, read straight from the adapter's
     * list rather than looked up through the fragment manager.
     */
    fun getMyItem(pos:Int):Fragment{

       return viewPageAdapter.mFragmentList[pos]
    }

    override fun inject() {
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(this))
            .presenterImplModule(PresenterImplModule(this, this))
            .build()
            .inject(this)
    }

    //Dialog if not allowd to delete
    fun notAllowedDialog(){
        // Shown by onDeleteClick when removing that employee is refused.
        var alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle("Message")
        alertDialog.setMessage("Permission denied")
        alertDialog.setPositiveButton("OK",object : DialogInterface.OnClickListener{
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
            }
        })
        alertDialog.show()
    }

    /**
     * 400 (add employee) reloads the assignee list when a "message" extra came back. 800 (edit
     * task) reloads the whole task through callTaskDetailsApi.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode==400){
                if(data!!.hasExtra("message")){
                    val bundle = data.extras
                    bundle!!.getString("message")
                    mPresenterCallback.callEmpUnderTask(taskDataModel.id.toString())
                }
        }else if(requestCode==800){
            callTaskDetailsApi()
        }
    }

    override fun onBackPressed() {
        finishForActivity("")
    }

    /**
     * Replaces allBucketList with the reply's list, builds the spinner names in the same order,
     * then reselects the current bucket. spFilter1 is looked up here so this does not depend on
     * init having assigned it.
     */
    override fun onBucketListSuccess(response: BucketListRes?) {
        spFilter1 = findViewById(R.id.spFilter1)
        allBucketList.clear()
        allBucketList = response!!.responseData.bucketName as MutableList<BucketList>
        val filter1 = mutableListOf<String>()
        filter1.clear()
        response!!.responseData.bucketName.forEach {
            filter1.add(it.bucket_name)
        }
        spAdapter1 = ArrayAdapter(this@TaskDetailsActivity,
            R.layout.simple_spinner_item_custom, filter1)
        spAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spFilter1.adapter = spAdapter1
        setCurrentBucket()
    }

    override fun onCommentSuccessApi(response: ApiResponse?) {
        try{
            // A comment is logged too, so the Activities tab (page 1) loads again.
            (getMyItem(1) as TaskActivityFragment).getExtras()
            // Comments reload only while the Comments page is showing. On other pages that
            // fragment is left as it is.
            if(viewPager.currentItem==0){
                val tabPage = getMyItem(viewPager.getCurrentItem())
                val taskFrag  = tabPage as TaskCommentFragment
                taskFrag.callTaskComment()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * For user_type "1", Edit is hidden unless permissionList holds "Update Ticket". Other users
     * always see it, though onOptionsItemSelected acts only for assignees.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.project_option_menu, menu)
        val item = menu?.findItem(R.id.action_txt_edit)
        item?.title="Edit"
        if(mPreferenceHelper.getPreferencesString("user_type").equals("1")){
            if(!permissionList.contains("Update Ticket")){
                item!!.isVisible = false
            }
        }
       return super.onCreateOptionsMenu(menu)
    }

    /**
     * Refuses removing oneself, and refuses any removal by a user_type "1" user. Otherwise it asks
     * for confirmation and sends the delete with the logged-in name; the reply arrives in
     * ondeleteEmpApiSuccess.
     */
    override fun onDeleteClick(empInfo: EmpInfo) {
        var loginId =   mPreferenceHelper.getPreferencesInteger("employee_id")
        var loginName = mPreferenceHelper.getPreferencesString("firstname")+" "+
                mPreferenceHelper.getPreferencesString("lastname")
        if(empInfo.employee_id==loginId||mPreferenceHelper.getPreferencesString("user_type").equals("1")) {
            notAllowedDialog()
        }else{
            var alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle("Message")
            alertDialog.setMessage("Are you sure to delete this emp?")
            alertDialog.setNegativeButton("Cancel",object : DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                }
            })
            alertDialog.setPositiveButton("OK",object :DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface, which: Int) {

                    mPresenterCallback.callDeleteEmpForForTask(taskDataModel.id.toString(),taskDataModel.project_id.toString(),empInfo.employee_id.toString(),empInfo.employee_name,loginName,"1")
                    dialog.dismiss()
                }

            })
            alertDialog.show()
        }
    }

    /**
     * The reply's assignee list goes straight to setAdapter.
     */
    override fun onEMPUnderTaskApiSuccess(response: GetEmpListResponse?) {
        setAdapter(response!!.responseData.empInfo)
    }

    /**
     * Tapping an assignee does nothing on this screen.
     */
    override fun onItemClick(empInfo: EmpInfo) {

    }

    /**
     * Edit opens the edit screen only for assignees, but the item is consumed either way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.action_txt_edit -> {
                if(empActionPermission){
                    switchEditScreen()
                }
                return true
            }else -> return super.onOptionsItemSelected(item)
        }

    }

    /**
     * Stores the permission string and the first task in the reply before init, which reads both.
     */
    override fun onTaskDetailsSuccess(taskDetails: TaskListResponse?) {
        empPermission = taskDetails!!.responseData.employee_permission
        taskDataModel = taskDetails.responseData.taskData.get(0)
        init()
    }

    /**
     * Same pattern as the bucket reply: status names in list order, then the current status
     * reselected. It uses spFilter2 as assigned in init.
     */
    override fun onTaskStatusSuccess(response: TaskStatusRes?) {
        allTaskStatus.clear()
        allTaskStatus = response!!.responseData.taskStatus as MutableList<TaskStatus>

        val filter2 = mutableListOf<String>()
        filter2.clear()
        response!!.responseData.taskStatus.forEach {
            filter2.add(it.status)
        }
        spAdapter2 = ArrayAdapter(this@TaskDetailsActivity,
            R.layout.simple_spinner_item_custom, filter2)
        spAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spFilter2.adapter = spAdapter2
        setCurrentStatus()
    }

    /**
     * Any successful update reloads the details, so init runs again with fresh data.
     */
    override fun onUpdateTaskSuccess(response: AddTaskResponse?) {
        callTaskDetailsApi()
    }

    /**
     * Clears the list before asking for it again, so the removed employee disappears at once. If
     * the new list is empty, setAdapter sets no adapter and the list stays empty.
     */
    override fun ondeleteEmpApiSuccess(response: ApiResponse?) {
        mRecycl.adapter = null
        mPresenterCallback.callEmpUnderTask(taskDataModel.id.toString())
    }

    /**
     * Shows the whole description in an alert with a single OK button.
     */
    fun showFullDescription(des:String){
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Description")
        builder.setMessage(des)
        builder.setPositiveButton("OK", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
            }
        })
        builder.show()
    }

    /**
     * Keeps page fragments and titles in two parallel lists indexed by page position. getItem
     * returns the stored instance.
     */
    inner class ViewPagerAdapter : FragmentPagerAdapter {
        val mFragmentList = ArrayList<Fragment>()
        val mFragmentTitleList = ArrayList<String>()

        constructor(fragmentManager: FragmentManager) : super(fragmentManager)

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }
        override fun getCount(): Int {
            return mFragmentList.size
        }
        fun addFragment(fragment: Fragment, title: String,bundle: Bundle) {
            // A fragment already in the list is not added again, which keeps titles aligned with
            // fragments. Arguments are set only on the first add.
            if(!mFragmentList.contains(fragment)) {
                mFragmentList.add(fragment)
                mFragmentTitleList.add(title)
                fragment.arguments = bundle
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }


}
