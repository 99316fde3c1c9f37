/*
 * A to-do text dialog: the layout is set and wired up in onCreate through initUi, and show() then
 * adjusts the window. The constructor's text, listener and mode are read only while the views are
 * set up.
 */
package com.belrator.madibaemployee.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belrator.madibaemployee.R

/**
 * Shows the to-do tasks text. With isViewOnly false the text can be written or edited, and Submit
 * hands the non-empty text to the listener's setComment; with isViewOnly true the text is only
 * shown, with a Close button.
 */
class TodoTaskDialog(
    context: Context,
    private val mTasks: String?,
    private val mListener: ItemClickListener,
    private val isViewOnly: Boolean
) : AlertDialog(context) {

    interface ItemClickListener {
        fun setComment(strComment: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_todo_task_dialog)
        initUi()
    }

    private fun initUi() {
        // All four views must exist in new_todo_task_dialog; a missing id throws here, when the
        // dialog is created.
        val txtTitle = findViewById<TextView>(R.id.txtTitle)!!
        val edtTodoTask = findViewById<EditText>(R.id.edtTodoTask)!!
        val btnSubmit = findViewById<Button>(R.id.btnSubmit)!!
        val btnCancel = findViewById<Button>(R.id.btnCancel)!!

        // A null text opens as an empty field.
        edtTodoTask.setText(mTasks ?: "")
        btnCancel.setOnClickListener { dismiss() }

        if (isViewOnly) {
            txtTitle.text = "Tasks"
            edtTodoTask.isFocusable = false
            edtTodoTask.isCursorVisible = false
            // Removing the key listener as well as focus keeps the text from being typed into.
            edtTodoTask.keyListener = null
            btnSubmit.visibility = View.GONE
            btnCancel.text = "Close"
        } else {
            txtTitle.text = "To-do tasks"
            // Puts the cursor after any existing text, e.g. at 12 for a 12-character text, so
            // editing goes on at the end.
            edtTodoTask.setSelection(edtTodoTask.text.length)
            btnSubmit.setOnClickListener {
                // Trimmed, so text of only spaces counts as empty, and the saved text has no outer
                // spaces.
                val tasks = edtTodoTask.text.toString().trim()
                if (tasks.isEmpty()) {
                    edtTodoTask.error = "Please enter tasks"
                } else {
                    edtTodoTask.error = null
                    // The dialog closes before setComment runs.
                    dismiss()
                    mListener.setComment(tasks)
                }
            }
        }
    }

    override fun show() {
        super.show()
        // Let the text field take focus and bring up the keyboard
        window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // Full screen width, with height fitted to the contents.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
