/*
 * Shows the documents attached to one task in a list, fetched through an injected presenter that
 * reports back through the ViewCallback methods. onCreateView inflates the layout, injects
 * dependencies, reads the TaskData argument (which starts the fetch) and then sets up the list.
 * onResume and becoming visible both lead to another fetch. TaskAttachmentApiSuccess installs a
 * fresh adapter over the returned documents, and adapter row events open, download, share or
 * delete a document. Opening and swipe-to-delete are allowed only when the host
 * TaskDetailsActivity's empActionPermission is true.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.TaskAttachments
import com.belrator.madibaemployee.retrofit.model.TaskData
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.TaskAttachmentResponse
import com.belrator.madibaemployee.ui.activity.view.TaskDetailsActivity
import com.belrator.madibaemployee.ui.adapter.TaskAttachmentAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.TaskAttachmentContract
import com.belrator.madibaemployee.utils.SwipeToDeleteCallback
import com.belrator.madibaemployee.utils.Utils

import java.util.ArrayList

import javax.inject.Inject

/**
 * Acts as both the adapter's row listener and the presenter's view callback, so list events and
 * API results both land in this class.
 */
class TaskAttachmentFragment : BaseFragment(), TaskAttachmentAdapter.onListItemSelection, TaskAttachmentContract.ViewCallback {

    private lateinit var mRecyclerView: RecyclerView
    /**
     * Points at the same list the adapter shows and is replaced on each successful load; swipe
     * positions are used as indexes into it.
     */
    private var mTempList: MutableList<TaskAttachments> = ArrayList()
    private lateinit var mAdapter: TaskAttachmentAdapter
    lateinit var mRootView: View
    /**
     * Assigned only in getExtras. The delete and upload callbacks read it, so they throw if no
     * TaskData argument was ever supplied.
     */
    lateinit var tasData: TaskData

    /**
     * Both fields are filled by inject(), which must run before getExtras calls the presenter.
     */
    @Inject
    lateinit var mPreferenceHelper: PreferenceHelper
    @Inject
    lateinit var mPresenterCallback: TaskAttachmentContract.PresenterCallback

    /**
     * Requests storage write access only when it is missing, using request code 1000.
     */
    private fun askForPermissions() {
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!hasPermissions(*permissions)) {
            ActivityCompat.requestPermissions(requireActivity(), permissions, 1000)
        }
    }

    private fun getExtras() {
        // Without arguments this returns quietly, so no fetch happens and tasData stays unset.
        val bundle = arguments ?: return
        if (bundle.containsKey("argument")) {
            // The !! throws if the key maps to null, and the cast throws if the parcelable is not
            // a TaskData.
            val data = bundle.getParcelable<Parcelable>("argument")!! as TaskData
            tasData = data
            // A fresh view reaches this twice, once from onCreateView and once from onResume, so
            // two fetches are sent.
            callTaskAttachments(tasData.id.toString())
        }
    }

    /**
     * Checks every permission and returns false if any one is not granted; an empty argument list
     * returns true.
     */
    private fun hasPermissions(vararg permissions: String): Boolean {
        var hasAllPermissions = true
        for (permission in permissions) {
            //getting permission status
            val res = ContextCompat.checkSelfPermission(requireActivity(), permission)

            //if permission is not granted keeping the flag false
            if (res != PackageManager.PERMISSION_GRANTED)
                hasAllPermissions = false
        }
        return hasAllPermissions
    }

    @SuppressLint("WrongConstant")
    private fun init() {
        mRecyclerView = mRootView.findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        askForPermissions()
        // The cast throws if the host is not a TaskDetailsActivity. Without empActionPermission no
        // swipe helper is created.
        if ((requireActivity() as TaskDetailsActivity).empActionPermission) {
            // The helper is handed the recycler view and asks for underlay buttons per row through
            // instantiateUnderlayButton.
            val swipeHelper = object : SwipeToDeleteCallback(activity, mRecyclerView) {
                override fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder, underlayButtons: MutableList<UnderlayButton>) {
                    underlayButtons.add(UnderlayButton("Delete", 0, Color.parseColor("#FF3C30"),
                            object : UnderlayButtonClickListener {
                                override fun onClick(c: Int) {
                                    // handle click action
                                    val attachment = mTempList[c]
                                    val builder = AlertDialog.Builder(requireContext())
                                    ///set message for alert dialog
                                    builder.setMessage("Are you sure to delete this document?")
                                    //performing positive action
                                    builder.setPositiveButton("Yes") { dialogInterface, which ->
                                        dialogInterface.dismiss()
                                        // call api and pass flag value
                                        onDeleteDoc(attachment)
                                        // remove the item from the list
                                        mAdapter.removeItem(c)
                                    }
                                    //performing negative function
                                    builder.setNegativeButton("No") { dialogInterface, which ->
                                        ///dismiss the dialog
                                        dialogInterface.dismiss()
                                    }
                                    // Create and show the alert dialog
                                    builder.show()
                                }
                            }
                    ))
                }
            }
        }
    }

    // function to open the document with an app matching its file type
    private fun openFile(url: String) {
        // Picks a MIME type by substring tests in order, and the first match wins. For example,
        // "a.docx" matches ".doc" and gets application/msword. "b.pdf.zip" gets application/pdf
        // because the pdf test comes before the zip test.
        try {
            val uri: Uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW)
            when {
                url.toString().contains(".doc") || url.contains(".docx") -> {
                    // Word document
                    intent.setDataAndType(uri, "application/msword")
                }
                url.contains(".pdf") -> {
                    // PDF file
                    intent.setDataAndType(uri, "application/pdf")
                }
                url.contains(".ppt") || url.contains(".pptx") -> {
                    // Powerpoint file
                    intent.setDataAndType(uri, "application/vnd.ms-powerpoint")
                }
                url.contains(".xls") || url.contains(".xlsx") -> {
                    // Excel file
                    intent.setDataAndType(uri, "application/vnd.ms-excel")
                }
                url.contains(".zip") -> {
                    // ZIP file
                    intent.setDataAndType(uri, "application/zip")
                }
                url.contains(".rar") -> {
                    // RAR file
                    intent.setDataAndType(uri, "application/x-rar-compressed")
                }
                url.contains(".rtf") -> {
                    // RTF file
                    intent.setDataAndType(uri, "application/rtf")
                }
                // Both .wav and .mp3 are given the audio/x-wav type.
                url.contains(".wav") || url.contains(".mp3") -> {
                    // WAV audio file
                    intent.setDataAndType(uri, "audio/x-wav")
                }
                url.contains(".gif") -> {
                    // GIF file
                    intent.setDataAndType(uri, "image/gif")
                }
                // PNG files are labelled image/jpeg as well.
                url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png") -> {
                    // JPG file
                    intent.setDataAndType(uri, "image/jpeg")
                }
                url.contains(".txt") -> {
                    // Text file
                    intent.setDataAndType(uri, "text/plain")
                }
                url.contains(".3gp") || url.contains(".mpg") || url.contains(".mpeg") || url.contains(".mpe") || url.contains(".mp4") || url.contains(".avi") -> {
                    // Video files
                    intent.setDataAndType(uri, "video/*")
                }
                else -> {
                    //for any other file type, Android will show all applications installed on the device
                    //so you can choose which application to use
                    intent.setDataAndType(uri, "*/*")
                }
            }
            // Needed because the start may be made from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Throws if the fragment is no longer attached to a context.
            context!!.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only a missing handler app is caught; other failures from parse or start propagate.
            Toast.makeText(context, "No application found which can open the file", Toast.LENGTH_SHORT).show()
        }
    }

    override fun TaskAttachmentApiSuccess(response: TaskAttachmentResponse?) {
        // Throws if the presenter passes a null response.
        response!!
        // The label is only ever hidden here. An empty result leaves its visibility as it was.
        if ((response.responseData.taskDocuments.size == 0) || (response.responseData.taskDocuments.isNullOrEmpty())) {
        } else {
            val mTextView = mRootView.findViewById(R.id.txtLabel) as TextView
            mTextView.visibility = View.GONE
        }
        try {
            // On a failed cast the exception is printed and the previous adapter and list stay in
            // place.
            mTempList = response.responseData.taskDocuments as MutableList<TaskAttachments>
            mAdapter = TaskAttachmentAdapter(requireContext(), response.responseData.taskDocuments, this)
            mRecyclerView.adapter = mAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun callTaskAttachments(taskId: String) {
        mPresenterCallback.callTaskAttachmentsApi(taskId)
    }

    /**
     * Builds the component with the activity and this fragment as the presenter's view, so results
     * come back to this instance.
     */
    override fun inject() {
        DaggerAppComponent.builder()
                .sharedPrefHelperModule(SharedPrefHelperModule(requireActivity()))
                .presenterImplModule(PresenterImplModule(requireActivity(), this))
                .build().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The order matters: inject must precede getExtras because getExtras calls the presenter.
        // init then sets up the list and swipe handling.
        mRootView = inflater.inflate(R.layout.fragment_task_attacment, container, false)
        inject()
        getExtras()
        init()
        return mRootView
    }

    /**
     * Sends the same request as onDeleteDoc. The user name is the "firstname" and "lastname"
     * preferences joined by a space, and the flag is always "1".
     */
    override fun onDeleteClick(taskAttachments: TaskAttachments) {
        val userName = mPreferenceHelper.getPreferencesString("firstname") + " " + mPreferenceHelper.getPreferencesString("lastname")
        val flag = "1"
        mPresenterCallback.deleteTaskDoc(
                tasData.id.toString(),
                taskAttachments.document_id.toString(),
                tasData.project_id.toString(),
                userName,
                flag,
                taskAttachments.document_name,
                mPreferenceHelper.getPreferencesInteger("employee_id").toString(),
                taskAttachments.document_file
        )
    }

    /**
     * Called from the swipe dialog's Yes handler. The request is identical to onDeleteClick.
     */
    fun onDeleteDoc(taskAttachments: TaskAttachments) {
        val userName = mPreferenceHelper.getPreferencesString("firstname") + " " + mPreferenceHelper.getPreferencesString("lastname")
        val flag = "1"
        mPresenterCallback.deleteTaskDoc(
                tasData.id.toString(),
                taskAttachments.document_id.toString(),
                tasData.project_id.toString(),
                userName,
                flag,
                taskAttachments.document_name,
                mPreferenceHelper.getPreferencesInteger("employee_id").toString(),
                taskAttachments.document_file
        )
    }

    /**
     * Download is skipped when the attachment has no file URL.
     */
    override fun onDownloadClick(taskAttachments: TaskAttachments) {
        val url = taskAttachments.document_file
        if (url != null) {
            Utils.download(url, requireActivity())
        }
    }

    override fun onItemClick(taskAttachments: TaskAttachments) {
        val url = taskAttachments.document_file
        // open the file only if it has a url and the employee is allowed to act on it
        if (url != null) {
            if ((requireActivity() as TaskDetailsActivity).empActionPermission) {
                openFile(url)
            }
        }
    }

    /**
     * Opens the file only under the same empActionPermission check as onItemClick.
     */
    override fun onOpenClick(taskAttachments: TaskAttachments) {
        val url = taskAttachments.document_file
        if ((requireActivity() as TaskDetailsActivity).empActionPermission) {
            openFile(url)
        }
    }

    /**
     * Re-reads the arguments so the list is fetched again on every resume.
     */
    override fun onResume() {
        super.onResume()
        getExtras()
    }

    /**
     * Shares the document's URL as plain text through a system chooser titled "Send".
     */
    override fun onSendMenuClick(projectDocs: TaskAttachments) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, projectDocs.document_file)
        startActivity(Intent.createChooser(intent, "Send"))
    }

    /**
     * After an upload succeeds, the attachment list is fetched again for the same task.
     */
    override fun onUploadDocsApiSuccess(response: ApiResponse?) {
        callTaskAttachments(tasData.id.toString())
    }

    /**
     * Detaching and reattaching rebuilds the view, which reruns onCreateView and triggers a new
     * fetch whenever the page becomes visible. fragmentManager!! throws if the fragment is not
     * attached.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            fragmentManager!!.beginTransaction().detach(this).attach(this).commit()
        }
    }
}
