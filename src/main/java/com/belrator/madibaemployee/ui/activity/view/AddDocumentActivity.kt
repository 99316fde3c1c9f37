/*
 * Lets a user pick one image, video, audio or office file, upload it Base64-encoded, and list,
 * open, share, download or delete the documents already stored for a project or task. The activity
 * holds two modes. When the "from" extra equals the simple name of TaskDetailsActivity it runs in
 * task mode: it opens the file chooser at once and sends uploads and deletes through
 * uploadTaskDoc. Otherwise it loads the project's documents into a list and uses uploadDocsApi and
 * deleteDocsApi. onCreate must inject the dependencies, then read the extras, then build the
 * views, because each step relies on the one before it. Server replies come back through the
 * ViewCallback methods, and the screen always ends through finishThisActivity.
 */
package com.belrator.madibaemployee.ui.activity.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.ProjectDocs
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.GetDocsResponse
import com.belrator.madibaemployee.ui.activity.BaseActivity
import com.belrator.madibaemployee.ui.activity.contract.AddDocumentActivityContract
import com.belrator.madibaemployee.ui.adapter.AddDocsAdapter
import com.belrator.madibaemployee.utils.SwipeToDeleteCallback
import com.belrator.madibaemployee.utils.Utils
import com.vincent.filepicker.activity.AudioPickActivity
import com.vincent.filepicker.activity.ImagePickActivity
import com.vincent.filepicker.activity.NormalFilePickActivity
import com.vincent.filepicker.activity.VideoPickActivity
import com.vincent.filepicker.filter.entity.AudioFile
import com.vincent.filepicker.filter.entity.ImageFile
import com.vincent.filepicker.filter.entity.NormalFile
import com.vincent.filepicker.filter.entity.VideoFile
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import javax.inject.Inject

/**
 * Serves as the presenter's view callback, the list adapter's item listener and the click listener
 * for the Add button.
 */
class AddDocumentActivity : BaseActivity(),
    AddDocumentActivityContract.ViewCallback, AddDocsAdapter.onListItemSelection,
    View.OnClickListener {


    override fun onListItemClick(projectDocs: ProjectDocs) {
        projectDocs.document_file

    }

    /**
     * Opens the stored document in DocActionActivity under request code 1; onActivityResult
     * returns early for that code, so nothing follows when it closes.
     */
    override fun onOpenClick(projectDocs: ProjectDocs) {
        if (projectDocs.document_file != null) {
            val intent = Intent(this, DocActionActivity::class.java)
            intent.putExtra("docUrl", projectDocs.document_file)
            startActivityForResult(intent, 1)
        }
    }

    /**
     * Shares the document's stored file value as plain text through the system chooser rather than
     * attaching the file itself; items with no file value are ignored.
     */
    override fun onSendMenuClick(projectDocs: ProjectDocs) {
        if (projectDocs.document_file != null) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, projectDocs.document_file)
            startActivity(Intent.createChooser(intent, "Send"))
        }
    }

    /**
     * In both modes the request carries the delete flag "1", the same argument slot that
     * callUploadDocs fills with "0" for a new upload.
     */
    override fun onDeleteClick(projectDocs: ProjectDocs) {
        val mFullName: String = mPreferenceHelper.getPreferencesString("firstname").toString() + " " +
                mPreferenceHelper.getPreferencesString("lastname").toString()
        // Task mode sends the item's stored file value through uploadTaskDoc, along with the
        // employee id, the project id and the user's full name, instead of calling deleteDocsApi.
        if (from == TaskDetailsActivity::class.java.simpleName) {
            mPresenterCallback.uploadTaskDoc(
                id,
                projectDocs.document_name,
                projectDocs.document_file,
                "1",
                mPreferenceHelper.getPreferencesInteger("employee_id").toString(),
                projectId,
                mFullName
            )
        } else {
            // Project mode sends a delete only for items that have a file value, and it passes the
            // item's numeric id as the document id.
            if (projectDocs.document_file != null) {
                try {
                    mPresenterCallback.deleteDocsApi(
                        id,
                        projectDocs.document_name,
                        projectDocs.document_file,
                        "1",
                        projectDocs.id.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Hands the file value to Utils.download; items with no file value do nothing.
     */
    override fun onDownloadClick(projectDocs: ProjectDocs) {
        if (projectDocs.document_file != null) {
            Utils.download(projectDocs.document_file, this)
        }
    }

    //inject annotation is for creating objects for the dependencies required by the object
    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper

    /**
     * Both injected fields are filled by inject(), so they must not be read before onCreate has
     * called it.
     */
    @Inject
    lateinit var mPresenterCallback: AddDocumentActivityContract.PresenterCallback

    /**
     * Holds the documents that the adapter shows; the swipe handler looks items up by adapter
     * position, so this list and the adapter's data must stay in the same order.
     */
    private var mPDocsList: MutableList<ProjectDocs> = ArrayList()
    private lateinit var mAdapter: AddDocsAdapter
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Holds the project id, turned to a string, or the task id if the "taskId" extra is present;
     * every presenter call uses it as the target id.
     */
    lateinit var id: String
    lateinit var dialog: Dialog
    /**
     * Compared with TaskDetailsActivity's simple name to choose task mode; it is sent back to the
     * caller in finishThisActivity.
     */
    var from = ""
    /**
     * Read from the "project_id" extra and used only by the task-mode calls.
     */
    var projectId = ""
    var downloadFlag = false

    override fun inject() {
        DaggerAppComponent
            .builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(this))
            .presenterImplModule(PresenterImplModule(this, this))
            .build()
            .inject(this@AddDocumentActivity)


    }

    /**
     * An empty name, or a file that cannot be read, stops the request and shows a snackbar. Task
     * mode uploads through uploadTaskDoc together with the employee id, project id and full name.
     * Other modes use uploadDocsApi.
     */
    private fun callUploadDocs(doc: String?, mDocsName: String?, mDeleteFlag: String, mDocId: String?) {
        val mFullName: String = mPreferenceHelper.getPreferencesString("firstname").toString() + " " +
                mPreferenceHelper.getPreferencesString("lastname").toString()
        val base64 = getBase64FromPath(doc)
        if (mDocsName.isNullOrEmpty()) {
            Utils.showSnackBar(
                findViewById<View>(R.id.mainConstraints),
                "File name invalid",
                ContextCompat.getColor(this, R.color.dark_green_2)
            )
        } else if (base64.isEmpty()) {
            Utils.showSnackBar(
                findViewById<View>(R.id.mainConstraints),
                "File could not be read",
                ContextCompat.getColor(this, R.color.dark_green_2)
            )
        } else if (from == TaskDetailsActivity::class.java.simpleName) {
            mPresenterCallback.uploadTaskDoc(
                id,
                mDocsName,
                base64,
                mDeleteFlag,
                mPreferenceHelper.getPreferencesInteger("employee_id").toString(),
                projectId,
                mFullName
            )
        } else {
            if (!id.isNullOrEmpty() || !mDocsName.isNullOrEmpty() || !mDocId.isNullOrEmpty()) {
                mPresenterCallback.uploadDocsApi(id, mDocsName, base64, mDeleteFlag, mDocId!!)
            }
        }

    }

    private fun encodeImage(bm: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b = baos.toByteArray()
        return Base64.encodeToString(b, Base64.DEFAULT)
    }

    /**
     * Returns the Base64 text of the file at path, or "" when an IOException occurs;
     * callUploadDocs treats "" as a file it could not read.
     */
    fun getBase64FromPath(path: String?): String {
        var base64 = ""
        try {
            val file = File(path)
            // Sizes the buffer 100 bytes larger than the file's length, so a single read can take
            // in the whole file.
            val buffer = ByteArray(file.length().toInt() + 100)
            // Encodes only as many bytes as that one read returned, so the extra buffer space is
            // never encoded. For example, a 2,000-byte file gives a 2,100-byte buffer and 2,000
            // encoded bytes.
            base64 = Base64.encodeToString(buffer, 0, FileInputStream(file).use { it.read(buffer) }, Base64.DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return base64
    }

    /**
     * With no extras at all, id becomes "" and the activity stays in project mode.
     */
    private fun getExtras() {
        val extras = intent.extras
        if (extras == null) {
            id = ""
        } else {
            // Starts the project document fetch at once, using the project id. A taskId extra read
            // just below then overwrites id, so every later call targets the task.
            if (extras.containsKey("projectId")) {
                id = extras.getInt("projectId").toString()
                mPresenterCallback.callGetProjectDocs(id)
            }

            if (extras.containsKey("taskId")) {
                id = extras.getString("taskId")!!
            }

            if (extras.containsKey("from")) {
                from = extras.getString("from")!!
            }

            if (extras.containsKey("project_id")) {
                projectId = extras.getString("project_id")!!
            }
        }
    }

    /**
     * Returns true only when every listed permission is granted; an empty list gives true.
     */
    private fun hasPermissions(vararg permissions: String): Boolean {
        for (s in permissions) {
            if (ContextCompat.checkSelfPermission(this, s) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Sets up the toolbar, the Add button, the list and swipe-to-delete. It reads "from", so
     * getExtras must have run first.
     */
    @SuppressLint("WrongConstant")
    private fun init() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        val toolbarTitle = toolbar.findViewById<View>(R.id.toolbar_title) as AppCompatTextView
        toolbarTitle.text = "Add Document"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_arrow_back)
        // Both the toolbar's back arrow and onBackPressed leave through finishThisActivity, so the
        // caller always gets RESULT_OK with the "from" extra.
        toolbar.setNavigationOnClickListener { finishThisActivity() }

        findViewById<Button>(R.id.btnAdd).setOnClickListener(this)

        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        if (from == TaskDetailsActivity::class.java.simpleName) {
            //need to show file picker automatically
            askForPermissions()
        }


        // The callback object is created but not stored. It attaches itself to mRecyclerView
        // through its constructor arguments and adds one Delete button under each swiped row.
        object : SwipeToDeleteCallback(this, mRecyclerView) {
            override fun instantiateUnderlayButton(
                viewHolder: RecyclerView.ViewHolder,
                underlayButtons: MutableList<UnderlayButton?>
            ) {
                underlayButtons.add(
                    UnderlayButton(
                        "Delete",
                        0,
                        Color.parseColor("#FF3C30"),
                        object : UnderlayButtonClickListener {
                            override fun onClick(pos: Int) {
                                // Looks up the item by the swiped position in mPDocsList, so it
                                // relies on that list matching the adapter's order.
                                val mProjectDoc = mPDocsList[pos]
                                val builder = AlertDialog.Builder(this@AddDocumentActivity)
                                builder.setMessage("Are you sure to delete this document?")
                                builder.setPositiveButton(
                                    "Yes",
                                    DialogInterface.OnClickListener { dialog, which ->
                                        dialog.dismiss()
                                        // Sends the delete request first, then removes the row
                                        // from the adapter right away, without waiting for the
                                        // server's answer.
                                        onDeleteClick(mProjectDoc)
                                        mAdapter.removeItem(pos)
                                    })
                                builder.setNegativeButton(
                                    "No",
                                    DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })

                                builder.show()

                            }
                        })
                )
            }


        }
    }

    /**
     * Shows the file-type chooser when storage write permission is already granted. Otherwise it
     * asks for the permission under request code 1000, and onRequestPermissionsResult opens the
     * chooser if the user grants it.
     */
    private fun askForPermissions() {
        val MY_PERMISSIONS = arrayOf<String>(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (!hasPermissions(*MY_PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, MY_PERMISSIONS, 1000)
        } else {
            docChooserDialog();
        }
    }

    /**
     * Hides the label and shows the server's document list in a new adapter.
     */
    override fun onGetDocsApiSuccess(response: GetDocsResponse?) {
        findViewById<TextView>(R.id.txtLabel).visibility = View.INVISIBLE
        // The server's list is cast and kept as mPDocsList, so the adapter and the swipe handler
        // share that same list.
        mPDocsList = response!!.responseData.projectDocumentsInfo as MutableList<ProjectDocs>
        mAdapter = AddDocsAdapter(this, mPDocsList, this, "")
        mRecyclerView!!.adapter = mAdapter
    }

    /**
     * In project mode it asks for the list again before closing; in both modes the screen finishes
     * right after a successful upload.
     */
    override fun onUploadDocsApiSuccess(response: ApiResponse?) {
        if (from != TaskDetailsActivity::class.java.simpleName) {
            mPresenterCallback.callGetProjectDocs(id)
        }
        finishThisActivity()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnAdd -> askForPermissions()
        }
    }

    /**
     * Builds and shows the file-type chooser and stores it in dialog so onBackPressed can close
     * it. Each type button dismisses the dialog after starting its picker.
     */
    fun docChooserDialog() {
        val dialogView = View.inflate(this, R.layout.dialog_doc_chooser, null)
        dialog = Dialog(this, R.style.MyAlertDialogStyle)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(dialogView)

        val mTxtTitle = dialog!!.findViewById<TextView>(R.id.txtTitle) as TextView
        val btn1 = dialog!!.findViewById<View>(R.id.btn1) as Button
        val btn2 = dialog!!.findViewById<View>(R.id.btn2) as Button
        val btn3 = dialog!!.findViewById<View>(R.id.btn3) as Button
        val btn4 = dialog!!.findViewById<View>(R.id.btn4) as Button
        val btn5 = dialog!!.findViewById<View>(R.id.btn5) as Button
        val btnok = dialog!!.findViewById<View>(R.id.btnok) as Button
        mTxtTitle.text = "Choose File Type"
        btn1.setOnClickListener {
            setButtonClick(btn1)
            dialog!!.dismiss()
        }
        btn2.setOnClickListener {
            setButtonClick(btn2)
            dialog!!.dismiss()
        }

        btn3.setOnClickListener {
            setButtonClick(btn3)
            dialog!!.dismiss()
        }

        btn4.setOnClickListener {
            setButtonClick(btn4)
            dialog!!.dismiss()
        }

        // btn5 has no case in setButtonClick, so pressing it only dismisses the dialog.
        btn5.setOnClickListener {
            setButtonClick(btn5)
            dialog!!.dismiss()
        }
        // In task mode, OK also closes the screen, since that mode opened the chooser
        // automatically. In project mode it only dismisses the dialog.
        btnok.setOnClickListener {
            if (from == TaskDetailsActivity::class.java.simpleName) {
                dialog!!.dismiss()
                finishThisActivity()
            } else {
                dialog!!.dismiss()
            }

        }
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.show()
    }

    /**
     * Maps each type button to a picker activity and a request code (image 256, video 512, audio
     * 768, file 1024), and onActivityResult dispatches on those same codes. Every picker is
     * limited to one file.
     */
    private fun setButtonClick(btn: Button) {
        val intent: Intent
        val resultCode: Int
        when (btn.id) {
            R.id.btn1 -> {
                intent = Intent(this@AddDocumentActivity, ImagePickActivity::class.java)
                intent.putExtra("IsNeedCamera", true)
                intent.putExtra("MaxNumber", 1)
                intent.putExtra("isNeedFolderList", true)
                resultCode = 256
            }
            R.id.btn2 -> {
                intent = Intent(this@AddDocumentActivity, VideoPickActivity::class.java)
                intent.putExtra("IsNeedCamera", true)
                intent.putExtra("MaxNumber", 1)
                intent.putExtra("isNeedFolderList", true)
                resultCode = 512
            }
            R.id.btn3 -> {
                intent = Intent(this@AddDocumentActivity, NormalFilePickActivity::class.java)
                intent.putExtra("MaxNumber", 1)
                intent.putExtra("isNeedFolderList", true)
                intent.putExtra(
                    "Suffix",
                    arrayOf("xlsx", "xls", "doc", "dOcX", "ppt", ".pptx", "pdf")
                )
                resultCode = 1024
            }
            R.id.btn4 -> {
                intent = Intent(this@AddDocumentActivity, AudioPickActivity::class.java)
                intent.putExtra("IsNeedRecorder", true)
                intent.putExtra("MaxNumber", 1)
                intent.putExtra("isNeedFolderList", true)
                resultCode = 768
            }
            else -> return
        }

        // The local named resultCode is passed as the request code; the picker returns it as
        // requestCode to onActivityResult.
        startActivityForResult(intent, resultCode)
    }

    /**
     * Does nothing unless the result is RESULT_OK. For each known request code it reads the
     * picker's result list, takes the file path and builds an upload name with a fixed or derived
     * extension.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            var docName = ""
            var doc: String?
            var fileName = ""
            val sb = StringBuilder()
            // Any other request code, such as 1 from DocActionActivity, returns before anything is
            // uploaded.
            when (requestCode) {
                256 -> {
                    val imgList: List<ImageFile> =
                        data!!.getParcelableArrayListExtra("ResultPickImage")!!
                    for (imgFile in imgList) {
                        docName = imgFile.getPath()
                        // The name gets a fixed suffix whatever the real format is; an image named
                        // "IMG_1" is uploaded as "IMG_1.png", and video and audio get ".mp4" and
                        // ".mp3".
                        fileName = imgFile.getName() + ".png"
                        sb.append(docName)
                    }
                }
                512 -> {
                    val videoList: List<VideoFile>? =
                        data!!.getParcelableArrayListExtra("ResultPickVideo")
                    if (videoList != null) {
                        for (videoFile in videoList) {
                            docName = videoFile.getPath()
                            fileName = videoFile.getName() + ".mp4"
                            sb.append(docName)
                        }
                    }
                }
                768 -> {
                    val audioList: List<AudioFile>? =
                        data!!.getParcelableArrayListExtra("ResultPickAudio")
                    if (audioList != null) {
                        for (audioFile in audioList) {
                            docName = audioFile.getPath()
                            fileName = audioFile.getName() + ".mp3"
                            sb.append(docName)
                        }
                    }
                }
                1024 -> {
                    val docList: List<NormalFile>? =
                        data!!.getParcelableArrayListExtra("ResultPickFILE")
                    if (docList != null) {
                        for (docFile in docList) {
                            docName = docFile.path
                            var fname = docFile.name
                            // The extension comes from the file path, so "report" at
                            // "/docs/report.pdf" becomes "report.pdf".
                            fileName = "$fname.${File(docName).extension}"
                            sb.append(docName)
                        }
                    }
                }
                else -> return
            }

            // The paths of all returned files are joined together; with MaxNumber 1 this is
            // normally a single path.
            doc = sb.toString()
            // Uploads with delete flag "0" and an empty document id.
            callUploadDocs(doc, fileName, "0", "")
        }
    }

    /**
     * Checks only the first grant result and ignores the request code; if the user denies, nothing
     * happens until Add is pressed again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            docChooserDialog()
        }
    }

    override fun onBackPressed() {
        // Closes the chooser only in task mode and only if it was ever created, since reading an
        // uninitialized lateinit field would throw.
        if (from == TaskDetailsActivity::class.java.simpleName && ::dialog.isInitialized) {
            dialog!!.dismiss()
        }
        finishThisActivity()
    }

    /**
     * Returns RESULT_OK with the "from" value so the calling screen can tell which flow launched
     * this one, then closes.
     */
    fun finishThisActivity() {
        val returnIntent = Intent()
        val mFrom = from
        returnIntent.putExtra("from", mFrom)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_document)
        // inject() must come before getExtras(), because getExtras may call mPresenterCallback
        // when a projectId extra is present.
        inject()
        getExtras()
        init()
    }
}
