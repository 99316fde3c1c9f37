/*
 * Shows a bottom sheet listing organisation names and reports the one tapped through
 * ItemClickListener. It reuses the filter layout, gives it its own title and hides its All option
 * and tap area, then builds one row per string in strList. Tapping a name calls
 * onOrganisationSelection with that string and closes the sheet.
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

class SelectOrganisationDialog(strList:List<String> = emptyList(),itemClick: ItemClickListener? = null) : BottomSheetDialogFragment(),View.OnClickListener {
    private var mListener:ItemClickListener?=itemClick
    var strList:List<String> = strList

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

        txtTitle.text="Select Organisation"

        viewTxtAll.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mListener!!.clearOrganisationSelection()
                dismiss()
            }

        })
        // The "All" option is not offered when selecting an organisation
        txtAll.visibility=View.GONE
        viewTxtAll.visibility=View.GONE
        // The divider line is hidden as well, leaving only the title and the rows.
        view.findViewById<View>(R.id.viewLine).visibility=View.GONE

        // Rows come from strList alone, so the container is emptied before they are added.
        myLayout.removeAllViews()
        for (str in strList) {
            // The row is inflated with no parent so it can be added to myLayout; str is captured,
            // so each row reports its own name, and duplicate strings give duplicate rows
            // reporting the same value.
            val view2=LayoutInflater.from(requireContext()).inflate(R.layout.my_custom_filter, null)
            val txtName=view2.findViewById<TextView>(R.id.txtName)
            val radioButton=view2.findViewById<RadioButton>(R.id.btnRadio)
            radioButton.setOnClickListener(this)
            txtName.text=str
            myLayout.addView(view2)
            txtName.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    mListener!!.onOrganisationSelection(str)
                    dismiss()
                }
            })
        }

    }

    /**
     * onOrganisationSelection receives the tapped name; clearOrganisationSelection is called only
     * from the All area, which this sheet hides.
     */
    interface ItemClickListener {
        fun onOrganisationSelection(item: String)
        fun clearOrganisationSelection()
    }

    override fun onClick(view: View) {

    }
}
