/*
 * Shows a bottom sheet listing projects by name so the caller can filter by one, reporting the
 * choice through ItemClickListener. The constructor supplies the project list and listener, and
 * onViewCreated builds one row per project. Tapping a project's name passes that project to
 * onItemClick, while tapping the All area calls clearFilter; either way the sheet then closes.
 */
package com.belrator.madibaemployee.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.AllProjectListModel

class FilterDialog(projectList:List<AllProjectListModel> = emptyList(),itemClick: ItemClickListener? = null) : BottomSheetDialogFragment(),View.OnClickListener {
    private var mListener:ItemClickListener?=itemClick
    var mProjectList:List<AllProjectListModel> = projectList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system recreates the sheet (after a rotation, say) without its list and listener,
        // so that copy closes.
        if (mListener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.filter_dialog_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val myLayout = view.findViewById<LinearLayout>(R.id.myViewLayout)
        val txtTitle=view.findViewById<TextView>(R.id.txtTitle)
        val txtAll=view.findViewById<TextView>(R.id.txtAll)
        val viewTxtAll=view.findViewById<View>(R.id.viewTxtAll)


        txtTitle.text="Filter by Project"

        // Tapping the All area removes the filter rather than choosing a project.
        viewTxtAll.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                mListener!!.clearFilter()
                dismiss()
            }

        })

        myLayout.removeAllViews()
        // Rows follow the list order; an empty list leaves only the title and the All area.
        for (item in mProjectList) {
            val view2: View = LayoutInflater.from(requireContext()).inflate(R.layout.my_custom_filter, null)
            val txtName = view2.findViewById<TextView>(R.id.txtName)
            val radioButton=view2.findViewById<RadioButton>(R.id.btnRadio)
            radioButton.setOnClickListener(this)
            txtName.text=item.name
            myLayout.addView(view2)
            // item is captured per row, so each name reports its own project.
            txtName.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    mListener!!.onItemClick(item)
                    dismiss()
                }

            })
        }
    }

    interface ItemClickListener {
        fun onItemClick(item: AllProjectListModel)
        fun clearFilter()
    }

    override fun onClick(view: View) {
    }
}
