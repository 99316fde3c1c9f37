/*
 * Shows a bottom sheet for editing an employee's permissions and shift, and hands the result back
 * through ItemClickListener. The constructor supplies the employee, the available permissions and
 * the listener. onViewCreated ticks the permissions parsed from the employee's comma-separated
 * fields, builds one checkbox row per available permission and highlights the current shift. Taps
 * change selectedPermission and shift, which the fragment holds. OK joins the selection into
 * comma-separated strings, sends them with the shift and employee id, and closes the sheet.
 */
package com.belrator.madibaemployee.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.EmpInfo
import com.belrator.madibaemployee.retrofit.model.PermissionClass

import java.util.Locale

class EmpPermissionDialog (empInfo: EmpInfo? = null,permissionList:List<PermissionClass> = emptyList(),itemClick: ItemClickListener? = null) : BottomSheetDialogFragment() {
    private var mListener:ItemClickListener?=itemClick
    /**
     * Without an employee, the fallback's string fields are all empty, so the pre-selection block
     * below adds nothing.
     */
    var empInfo:EmpInfo=empInfo ?: EmpInfo(0, "", "", "", 0, "", "", 0, false, "", "", "")
    var permissionList:List<PermissionClass> = permissionList
    /**
     * Holds the ticked permissions: first those parsed from the employee, in stored order, then
     * each newly ticked one appended; OK joins them in this order.
     */
    var selectedPermission:MutableList<PermissionClass> = arrayListOf()
    /**
     * Starts as the employee's shift (Night when emp_shift names it) and follows each shift tap.
     */
    var shift:String="Day Shift"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system recreates the sheet (after a rotation, say) without the employee and
        // listener, so that copy closes.
        if (mListener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.emp_permission_dialog_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val txtDayShift=view.findViewById<TextView>(R.id.txtDayShift)
        val txtNightShift=view.findViewById<TextView>(R.id.txtNightShift)
        val txtCancel=view.findViewById<TextView>(R.id.txtCancel)
        val txtOk=view.findViewById<TextView>(R.id.txtOk)

        // Pre-select the permissions already assigned to the employee
        if (empInfo.permission_id!="" && empInfo.permissions!=""){
            // The two fields are parallel lists, where the id at position i pairs with the name at
            // i; for example "3,7" and "Edit,View" give (3,"Edit") and (7,"View"), each marked
            // "1".
            val pId=empInfo.permission_id.split(",")
            val per=empInfo.permissions.split(",")
            if (pId.isNotEmpty() && per.isNotEmpty()){
                for (i in pId.indices){
                    selectedPermission.add(PermissionClass(pId[i].toInt(),per[i],"1"))
                }
            }
        }

        // Night is tested first, so a value naming both shifts counts as night; a value naming
        // neither leaves shift at Day Shift and both backgrounds as the layout draws them.
        if (!empInfo.emp_shift.isNullOrBlank()){
            if (empInfo.emp_shift!!.lowercase(Locale.getDefault()).contains("night shift")){
                shift="Night Shift"
                txtDayShift.setBackgroundResource(R.drawable.curved_corner_rect_grey)
                txtNightShift.setBackgroundResource(R.drawable.curved_corner_rect_blue)
            }else{
                if (empInfo.emp_shift!!.lowercase(Locale.getDefault()).contains("day shift")){
                    txtDayShift.setBackgroundResource(R.drawable.curved_corner_rect_blue)
                    txtNightShift.setBackgroundResource(R.drawable.curved_corner_rect_grey)
                }
            }
        }
        // Shift taps only change shift and the highlight; nothing reaches the listener until OK.
        txtDayShift.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                shift="Day Shift"
                txtDayShift.setBackgroundResource(R.drawable.curved_corner_rect_blue)
                txtNightShift.setBackgroundResource(R.drawable.curved_corner_rect_grey)
            }
        })

        txtNightShift.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                shift="Night Shift"
                txtDayShift.setBackgroundResource(R.drawable.curved_corner_rect_grey)
                txtNightShift.setBackgroundResource(R.drawable.curved_corner_rect_blue)
            }
        })

        // Cancel closes without calling the listener, so the ticks and shift chosen here are
        // dropped.
        txtCancel.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }

        })

        txtOk.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                var permission_id=""
                var permission=""
                // Join the selected ids and names into comma-separated strings
                if (selectedPermission.isNotEmpty()){
                    if (selectedPermission.size>1){
                        permission_id=selectedPermission[0].id.toString()
                        permission=selectedPermission[0].permission
                        for (i in 1 until selectedPermission.size){
                            permission_id+=","+selectedPermission[i].id.toString()
                            permission+=","+selectedPermission[i].permission
                        }
                    }else if (selectedPermission.size==1){
                        permission_id=selectedPermission[0].id.toString()
                        permission=selectedPermission[0].permission
                    }
                }

                // The shift sent is Day Shift or Night Shift, and the employee id is sent as text.
                mListener!!.onPermissionClick(permission_id,permission,shift,empInfo.emp_id.toString())

                dismiss()
            }

        })

        val myLayout = view.findViewById<LinearLayout>(R.id.myViewLayout)
        val txtTitle=view.findViewById<TextView>(R.id.txtTitle)

        txtTitle.text="Employee Permission"

        // The container is emptied first, so it ends with exactly one row per entry of
        // permissionList.
        myLayout.removeAllViews()
        for (i in permissionList.indices) {
            // The row is inflated with no parent so it can be added to myLayout below; i is
            // captured, so each row's checkbox and label refer to its own permission.
            val view2: View = LayoutInflater.from(requireContext()).inflate(R.layout.permission_adapter, null)
            val txtName = view2.findViewById<TextView>(R.id.txtName)
            val checkbox=view2.findViewById<CheckBox>(R.id.checkbox)

            // The tick is set before the listener is attached, so pre-selected rows don't pass
            // through addPermission; with nothing selected, the checkbox keeps the state from the
            // row layout.
            if (selectedPermission.isNotEmpty()){
                checkbox.isChecked=selectedPermission.contains(permissionList[i])
            }


            checkbox.setOnCheckedChangeListener(object :CompoundButton.OnCheckedChangeListener{
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    if (isChecked) {
                        addPermission(permissionList[i])
                    } else {
                        removePermission(permissionList[i])
                    }
                }
            })

            txtName.text=permissionList[i].permission
            myLayout.addView(view2)
        }
    }

    interface ItemClickListener {
        fun onPermissionClick(permiID:String,permission: String,shift:String,empId:String)
    }

    /**
     * Ticking a permission that is already held adds no second copy.
     */
    private fun addPermission(obj: PermissionClass) {
        if (!selectedPermission.contains(obj)) {
            selectedPermission.add(obj)
        }
    }

    /**
     * Unticking a permission that isn't held changes nothing.
     */
    private fun removePermission(obj: PermissionClass) {
        if (selectedPermission.contains(obj)) {
            selectedPermission.remove(obj)
        }
    }
}
