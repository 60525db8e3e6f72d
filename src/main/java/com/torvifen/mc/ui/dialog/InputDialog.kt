package com.torvifen.mc.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.torvifen.mc.core.R
import unnamed.DialogClickListener2

/**
 * A dialog asking for one line of text, prefilled with the current value; its positive button
 * (DialogClickListener2) hands the text to [callback]. Open it through [show].
 */
class InputDialog : AppCompatDialogFragment() {

    /**
     * Receives the text when the positive button is pressed.
     */
    lateinit var callback: (String) -> Unit

    /**
     * True until the positive button delivers the text, so a dismissal while it is still true is a
     * cancel, which delivers nothing.
     */
    var cancelled = true

    /**
     * Enables the positive button only for the texts it accepts; null accepts every text.
     */
    private var inputValidator: ((String) -> Boolean)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = MaterialAlertDialogBuilder(requireContext())
        // Inflated with the builder's context so the view takes the dialog's theme; there is no
        // parent because the dialog takes the view through setView.
        val view = LayoutInflater.from(builder.context).inflate(R.layout.dialog_input, null)
        requireNotNull(view.findViewById<TextInputEditText>(R.id.input)).apply {
            inputType = args.getInt(ARG_INPUT_TYPE, InputType.TYPE_CLASS_TEXT)
            setText(args.getString(ARG_TEXT))
            // Puts the cursor after the prefilled text; a null or empty text puts it at 0.
            setSelection(text?.length ?: 0)
        }
        builder
            .setTitle(args.getString(ARG_TITLE))
            .setView(view)
            .setPositiveButton(getString(R.string.common_ok), DialogClickListener2(this))
            .setNegativeButton(getString(R.string.common_cancel), null)
        // A null message leaves the dialog without a message line.
        args.getString(ARG_MESSAGE)?.let { builder.setMessage(it) }
        val dialog = builder.create()
        // The positive button exists only once the dialog is shown, so the validator is wired in
        // the show listener.
        dialog.setOnShowListener { applyValidator(dialog) }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The callback and the validator live only as long as the instance: a dialog recreated by
        // the system has neither, so it closes.
        if (!this::callback.isInitialized) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Keeps the positive button enabled only while the validator accepts the text.
     */
    private fun applyValidator(dialog: AlertDialog) {
        // Any of these being null returns early and leaves the button in its default enabled
        // state.
        val validator = inputValidator ?: return
        val input = dialog.findViewById<TextInputEditText>(R.id.input) ?: return
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE) ?: return
        // Checked once for the prefilled text, then again after every edit; a null text is checked
        // as an empty one.
        positiveButton.isEnabled = validator(input.text?.toString().orEmpty())
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                positiveButton.isEnabled = validator(s?.toString().orEmpty())
            }
        })
    }

    companion object {
        private const val TAG = "InputDialog"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_TEXT = "text"
        private const val ARG_INPUT_TYPE = "inputType"

        /**
         * Shows the dialog on [fragmentManager].
         *
         * @param text the initial text, or null for an empty field
         * @param inputType an [InputType] value for the text field
         * @param inputValidator enables the positive button only for the texts it accepts
         */
        fun show(
            title: String,
            message: String?,
            text: String?,
            callback: (String) -> Unit,
            fragmentManager: FragmentManager,
            inputType: Int = InputType.TYPE_CLASS_TEXT,
            inputValidator: ((String) -> Boolean)? = null
        ) {
            val dialog = InputDialog()
            dialog.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                putString(ARG_TEXT, text)
                putInt(ARG_INPUT_TYPE, inputType)
            }
            // Callback and validator are plain fields, not arguments: they are not saved with the
            // fragment, which is why onStart closes a recreated one.
            dialog.callback = callback
            dialog.inputValidator = inputValidator
            dialog.show(fragmentManager, TAG)
        }
    }
}
