/*
 * Shows the comments of one task in a vertical list. When its view is created, the fragment
 * injects its preference helper and its presenter, which is built with this fragment as its
 * callback. It then reads the task from its arguments, asks the presenter for that task's
 * comments, and sets up the list. The presenter answers through TaskCommentsApiSuccess, which
 * fills the list. The request is repeated on every resume, and becoming visible rebuilds the view
 * so the whole sequence runs again.
 */
package com.belrator.madibaemployee.ui.fragment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerAppComponent
import com.belrator.madibaemployee.di.module.PresenterImplModule
import com.belrator.madibaemployee.di.module.SharedPrefHelperModule
import com.belrator.madibaemployee.pref.PreferenceHelper
import com.belrator.madibaemployee.retrofit.model.TaskData
import com.belrator.madibaemployee.retrofit.response.TaskCommentResponse
import com.belrator.madibaemployee.ui.adapter.TaskCommentsAdapter
import com.belrator.madibaemployee.ui.fragment.BaseFragment
import com.belrator.madibaemployee.ui.fragment.contract.TaskCommentContract
import javax.inject.Inject

class TaskCommentFragment : BaseFragment(), TaskCommentContract.ViewCallback {


    private lateinit var mAdapter: TaskCommentsAdapter
    /**
     * Set only by getExtras from the "argument" entry; reading it before then throws, so
     * callTaskComment depends on getExtras having found that entry.
     */
    lateinit var tasData: TaskData
    @Inject lateinit var mPreferenceHelper: PreferenceHelper
    @Inject lateinit var mPresenterCallback: TaskCommentContract.PresenterCallback
    lateinit var mRooView: View
    private lateinit var mRecyclerView: RecyclerView



    private fun init() {

        mRecyclerView = mRooView!!.findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false
        )

    }

    fun callTaskComment() {
        // The task id is sent to the presenter as a string.
        val id= tasData.id.toString()
        mPresenterCallback.callGetCommentsListApi(id)
    }
    override fun TaskCommentsApiSuccess(response: TaskCommentResponse?) {


        // The empty-state label is hidden only when at least one comment exists; a null response
        // throws here before any adapter is built.
        if(response!!.responseData.taskCommentInfo.isNotEmpty()){
              mRooView.findViewById<TextView>(R.id.txtLabel).visibility = View.GONE
         }
          try {
            // Each successful response builds a new adapter and replaces the old one instead of
            // updating it.
            mAdapter = TaskCommentsAdapter(requireContext(), response.responseData.taskCommentInfo )
            mRecyclerView.adapter = mAdapter
          } catch (e:Exception){
              e.printStackTrace()
          }

    }




    fun getExtras() {
        // With no arguments or no "argument" key, no request is made and the list stays empty.
        val bundle = this.arguments ?: return

        if (bundle.containsKey("argument")) {
            tasData =  bundle.getParcelable<TaskData>("argument")!!
            callTaskComment()

          }


    }

    override fun inject() {
        DaggerAppComponent.builder()
            .sharedPrefHelperModule(SharedPrefHelperModule(requireActivity()))
            .presenterImplModule(PresenterImplModule(requireActivity(), this))
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRooView = inflater.inflate(R.layout.fragment_task_comment_fragmnet, container, false)
        // Must run before getExtras, because callTaskComment uses the injected presenter.
        inject()
        getExtras()
        init()
        return mRooView
    }


    override fun onResume() {
        super.onResume()
        // Fetches the comments again on every resume, in addition to the fetch already made in
        // onCreateView.
        getExtras()
    }

    // Re-attach the fragment to reload its content when it becomes visible
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Detaching and reattaching destroys and recreates the view, so onCreateView runs
            // inject, getExtras and init again.
            fragmentManager!!.beginTransaction().detach(this).attach(this).commit()
        }
    }


}
