package com.belrator.madibaemployee.dialog

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.di.component.DaggerRetroComponent
import com.belrator.madibaemployee.di.module.RetrofitModule
import com.belrator.madibaemployee.retrofit.APIInterface
import com.belrator.madibaemployee.retrofit.response.ApiResponse
import com.belrator.madibaemployee.retrofit.response.EmpLoginDetails
import com.belrator.madibaemployee.utils.Utils
import java.sql.Time
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateDateTimeDialog(context: Context,empLoginDetails: EmpLoginDetails,itemClick: ItemClickListener) : AlertDialog(context), TodoTaskDialog.ItemClickListener {
    private val mContext = context
    private val mEmpLoginDetails:EmpLoginDetails=empLoginDetails
    lateinit var txtSelectEmp: EditText
    lateinit var editLoginTime: EditText
    lateinit var editLogoutTime: EditText
    lateinit var txtTotalHours: EditText
    lateinit var txtLoginTask: TextView
    lateinit var txtLogoutTask: TextView
    /**
     * Exactly one of these two is set by the login or logout tap handler; datePicker and
     * mTimerPicker read them to decide which field to fill and which checks to run.
     */
    var logOutClick: Boolean = false
    var loginClick: Boolean = false
    private var mListener: ItemClickListener? = itemClick
    var selectedLoginTime: String? = empLoginDetails.login_date_time
    var selectedLogoutTime: String? = empLoginDetails.logout_date_time
    var mTotalHrs: String? = empLoginDetails.total_hours
    val mForrmat = SimpleDateFormat("hh:mm a, dd MMM yy")
    val myDateFormat2: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val dateFormat2: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    var txtLoginTaskClick=false
    var txtLogoutTaskClick=false

    @Inject
    lateinit var mAPIInterface: APIInterface

    /**
     * Called only after the server has accepted the update, so the caller can refresh its data.
     */
    interface ItemClickListener {
        fun onSuccess()
    }

    private fun callUpdateLoginLogoutApi() {
        // Sends the record's id and emp_id along with whatever the fields show now. Edits to the
        // fields are the only thing saved, not the selected* properties.
        val call = mAPIInterface.updateLoginLogout(
            mEmpLoginDetails.id,
            mEmpLoginDetails.emp_id,
            editLoginTime.text.toString(),
            editLogoutTime.text.toString(),
            txtTotalHours.text.toString(),txtLoginTask.text.toString(),txtLogoutTask.text.toString()
        )
        // Stays on screen until the request finishes, and each outcome dismisses it.
        val alertDialog = CustomProgressDialog(mContext)
        alertDialog.show()
        call.enqueue(object : Callback<ApiResponse> {
            // Also reached from onResponse with a null throwable. In that case this dialog stays
            // open, so the user can try again.
            override fun onFailure(
                call: Call<ApiResponse>?,
                t: Throwable?
            ) {
                alertDialog.dismiss()
                Toast.makeText(mContext, "Failed to update details", Toast.LENGTH_SHORT)
                    .show()
            }

            override fun onResponse(
                call: Call<ApiResponse>?,
                response: Response<ApiResponse>?
            ) {
                // An HTTP error and a body whose responseStatus is false are both treated as a
                // failure.
                if (!response?.isSuccessful!!) {
                    onFailure(call, null)
                    return
                }
                val response2 = response!!.body()
                if (!response2!!.responseStatus) {
                    onFailure(call, null)
                    return
                }
                // The caller is told first, then the progress dialog and this dialog are closed.
                mListener!!.onSuccess()
                alertDialog.dismiss()
                dismiss()
            }
        })

    }

    private fun datePicker() {
        val myCalendar = Calendar.getInstance()
        val datePickerDialog= DatePickerDialog(
            mContext,
            { _, year, monthOfYear, dayOfMonth ->
                myCalendar[Calendar.YEAR] = year
                myCalendar[Calendar.MONTH] = monthOfYear
                myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth

                // Formatting and then parsing with the date-only pattern cuts off the time, so
                // both values sit at midnight. A day picked for today therefore passes the <=
                // check.
                val currentDate = dateFormat2.parse(dateFormat2.format(Calendar.getInstance().time))
                val selectedDate = dateFormat2.parse(
                    dateFormat2.format(
                        myCalendar.time
                    )
                )
                // The date-only pattern reads just the leading yyyy-MM-dd of the login text and
                // ignores the time that follows it.
                val startTime = dateFormat2.parse(editLoginTime.text.toString())
                if (selectedDate!! <= currentDate) {
                    // This reads as loginClick || (logOutClick && selectedDate >= startTime). A
                    // logout day equal to the login day goes on to the time picker, where the time
                    // of day is checked.
                    if(loginClick ||(logOutClick)&& selectedDate>=startTime){
                        mTimerPicker(myCalendar.time)
                    }else if(logOutClick && selectedDate<startTime){
                        Utils.mErrorDialog(
                            mContext,
                            "Error",
                            "Logout date should be greater than login date"
                        )
                    }
                } else {
                    Utils.mErrorDialog(
                        mContext,
                        "Error",
                        "Date should not be greater than today's date"
                    )
                }
            }, myCalendar[Calendar.YEAR],
            myCalendar[Calendar.MONTH],
            myCalendar[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.show()
    }
    /**
     * Returns an empty string when either text does not fit yyyy-MM-dd HH:mm:ss, because the parse
     * exception is caught.
     */
    private fun getDifference(startTime: String, endTime: String): String {
        var strTotalHrs = ""
        try {
            val dateOne: Date = myDateFormat2.parse(startTime)
            val dateTwo: Date = myDateFormat2.parse(endTime)
            val diff: Long = dateTwo.getTime() - dateOne.getTime()
            val diffDays = diff / 1000 / 60 / 60 / 24
            // Hours include whole days. Example: 09:15:00 to 17:45:00 on one day gives 8 hours
            // and 30 minutes, and to 15:15:00 the next day gives 30 hours.
            val diffInHours = TimeUnit.MILLISECONDS.toHours(diff)
            // Keeps only the minutes left after whole hours. For example, 510 minutes gives 30,
            // shown next to 8 hours.
            val diffInMin = TimeUnit.MILLISECONDS.toMinutes(diff) % 60

            strTotalHrs = Utils.getTimeInFormat(diffInHours.toInt(), diffInMin.toInt())

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return strTotalHrs
    }

    private fun initUi(){
        txtSelectEmp = findViewById(R.id.txtSelectEmp)!!
        editLoginTime = findViewById(R.id.editLoginTime)!!
        editLogoutTime = findViewById(R.id.editLogoutTime)!!
        txtTotalHours = findViewById(R.id.txtTotalHours)!!
        txtLoginTask = findViewById(R.id.txtLoginTask)!!
        txtLogoutTask = findViewById(R.id.txtLogoutTask)!!

       val txtCancel= findViewById<TextView>(R.id.txtCancel)!!
        txtCancel.setOnClickListener {
            dismiss()
        }

        val viewLoginTime= findViewById<View>(R.id.viewLoginTime)!!
        viewLoginTime.setOnClickListener {
            logOutClick = false
            loginClick = true

            // The login day is kept, and only its time is changed through the picker.
            val date =  dateFormat2.parse(editLoginTime.text.toString())
            mTimerPicker(date!!)

            // Logout and total are cleared as soon as the tap happens, because they were checked
            // and worked out against the old login time.
            editLogoutTime.setText("")
            txtTotalHours.setText("")
        }

        val viewLogoutTime= findViewById<View>(R.id.viewLogoutTime)!!
        viewLogoutTime.setOnClickListener {
            logOutClick = true
            loginClick = false
            datePicker()
        }

        // Shows the name followed by the employee id in brackets.
        txtSelectEmp.setText(mEmpLoginDetails.employee_name + "" + " ("+mEmpLoginDetails.emp_id+")")
        editLoginTime.setText(mEmpLoginDetails.login_date_time)

        if(mEmpLoginDetails.logout_date_time != null || mEmpLoginDetails.logout_date_time != ""){
            editLogoutTime.setText(mEmpLoginDetails.logout_date_time)
        }

        if(mEmpLoginDetails.total_hours != null || mEmpLoginDetails.total_hours != ""){
            txtTotalHours.setText(mEmpLoginDetails.total_hours)
        }

        val btnSubmit= findViewById<Button>(R.id.btnSubmit)!!
        btnSubmit.setOnClickListener {
            val builder = AlertDialog.Builder(mContext)
            builder.setTitle("Message")
            // Shows the values about to be sent, and only OK goes on to call the API.
            val message = "Please confirm details" + "\n" +
                    "Login Time: " + editLoginTime.text.toString() + "\n" +
                    "Logout Time: " + editLogoutTime.text.toString() +"\n" +
                    "Total hours: " + txtTotalHours.text.toString()
            builder.setMessage(message)
            builder.setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            builder.setPositiveButton(
                "OK"
            ) { dialog, which ->
                callUpdateLoginLogoutApi()
                dialog.dismiss()
            }.show()
        }

        val viewLoginTask= findViewById<View>(R.id.viewLoginTask)
        viewLoginTask?.setOnClickListener {
            txtLoginTaskClick=true
            txtLogoutTaskClick=false
            showFullDescription(mEmpLoginDetails.to_do_task)
        }

        val viewLogoutTask= findViewById<View>(R.id.viewLogoutTask)
        viewLogoutTask?.setOnClickListener {
            showFullDescription(mEmpLoginDetails.task_status)
            txtLoginTaskClick=false
            txtLogoutTaskClick=true
        }

        // Fills the task labels only when the record has text for them, otherwise the layout's own
        // text stays.
        val strLoginTask=mEmpLoginDetails.to_do_task
        if(strLoginTask !=null){
            val txtLoginTask=findViewById<TextView>(R.id.txtLoginTask)
            txtLoginTask?.text=strLoginTask
        }

        val strLogoutTask=mEmpLoginDetails.task_status
        if(strLogoutTask !=null){
            val txtLogoutTask=findViewById<TextView>(R.id.txtLogoutTask)
            txtLogoutTask?.text=strLogoutTask
        }
    }

    /**
     * Must run before any submit, because mAPIInterface is lateinit and reading it before
     * injection throws.
     */
    private fun inject(){
        DaggerRetroComponent.builder()
            .retrofitModule( RetrofitModule())
            .build()
            .inject(this)
    }

    /**
     * The picker opens at the current clock time in 12-hour mode, not at the time already in the
     * field.
     */
    private fun mTimerPicker(selectedDate: Date) {
        try {
            var strTime=""
            val c = Calendar.getInstance()
            var mHour = c[Calendar.HOUR_OF_DAY]
            var mMinute = c[Calendar.MINUTE]

            // This is the full login timestamp, used to reject a logout that comes before it.
            val date: Date = myDateFormat2.parse(editLoginTime.text.toString())

            // TimePicker Dialog
            val timePickerDialog = TimePickerDialog(
                mContext,
                { view, hourOfDay, minute ->
                    mHour=hourOfDay
                    mMinute=minute
                    // Turns the picked hour and minute into text such as 14:05:00 for hour 14 and
                    // minute 5.
                    val datetime = Time(hourOfDay, minute, 0)
                    val formatter = SimpleDateFormat("HH:mm:ss")
                    strTime = formatter.format(datetime);

                    // Joins the chosen day and time into the same yyyy-MM-dd HH:mm:ss form the
                    // fields hold, so it can be compared with the login time.
                    val strSelectedDateTime= dateFormat2.format(selectedDate)+" "+strTime
                    val selectedDateTime = myDateFormat2.parse(strSelectedDateTime)

                    // A login edit needs no order check here, because the logout field was already
                    // cleared by the tap handler.
                    if(loginClick){
                        editLoginTime.setText(dateFormat2.format(selectedDate)+" "+strTime)
                    }else if(logOutClick && selectedDateTime>=date){
                        // Total hours are worked out again from the field texts right after the
                        // new logout is written.
                        editLogoutTime.setText(dateFormat2.format(selectedDate)+" "+strTime)
                        txtTotalHours.setText(
                            getDifference(
                                editLoginTime.text.toString(),
                                editLogoutTime.text.toString()
                            )
                        )
                    }else if(logOutClick && selectedDateTime<date){
                        Utils.mErrorDialog(
                            mContext,
                            "Error",
                            "Logout time should be greater than login time"
                        )
                    }
                }, mHour, mMinute, false
            )
            timePickerDialog.show()

        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    private fun showFullDescription(des:String?){
        // Passes this dialog as the listener, so the edited text comes back through setComment.
        TodoTaskDialog(context,des,this,false).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initUi, because findViewById looks views up in it.
        setContentView(R.layout.update_date_time_dialog)
        inject()
        initUi()
    }

    /**
     * Routes returned text to the login or logout task label according to which task view was
     * tapped last.
     */
    override fun setComment(strComment: String){
        if(txtLoginTaskClick){
            val txtLoginTask=findViewById<TextView>(R.id.txtLoginTask)
            txtLoginTask?.text=strComment
        }else if(txtLogoutTaskClick){
            val txtLogoutTask=findViewById<TextView>(R.id.txtLogoutTask)
            txtLogoutTask?.text=strComment
        }
    }

    override fun show() {
        super.show()
        // Let the dialog's text fields take focus and bring up the keyboard
        window!!.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        // A white background, and the dialog is stretched to the full screen width while its
        // height fits the content.
        window!!.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
