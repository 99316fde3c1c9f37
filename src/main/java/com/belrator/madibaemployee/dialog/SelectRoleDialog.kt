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
import com.belrator.madibaemployee.retrofit.response.RolesList

/**
 * Reuses the filter layout to pick one role from roleList. The chosen role is reported, and the
 * sheet then closes.
 */
class SelectRoleDialog(roleList: List<RolesList> = emptyList(), itemClick: ItemClickListener? = null) : BottomSheetDialogFragment() {
    private var mListener: ItemClickListener? = itemClick
    var roleList: List<RolesList> = roleList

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val myLayout = view.findViewById<LinearLayout>(R.id.myViewLayout)
        val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
        val txtAll = view.findViewById<TextView>(R.id.txtAll)
        val viewTxtAll = view.findViewById<View>(R.id.viewTxtAll)

        txtTitle.text = "Select Role"

        // The "All" option is not offered when selecting a role
        txtAll.visibility = View.GONE
        viewTxtAll.visibility = View.GONE
        // The separator under the "All" row is hidden with it.
        view.findViewById<View>(R.id.viewLine).visibility = View.GONE

        myLayout.removeAllViews()
        // One row per role; a tap on its name or its radio button selects it.
        for (role in roleList) {
            val row = LayoutInflater.from(requireContext()).inflate(R.layout.my_custom_filter, myLayout, false)
            val txtName = row.findViewById<TextView>(R.id.txtName)
            val radioButton = row.findViewById<RadioButton>(R.id.btnRadio)
            txtName.text = role.role_name
            val select = View.OnClickListener {
                mListener?.onRoleSelection(role)
                dismiss()
            }
            txtName.setOnClickListener(select)
            radioButton.setOnClickListener(select)
            myLayout.addView(row)
        }
    }

    interface ItemClickListener {
        fun onRoleSelection(item: RolesList)
        fun clearRoleSelection()
    }
}
