package com.torvifen.mc.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.model.fi.FiAccount
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import unnamed.ActionConsumer

/**
 * A list of sales point contacts to choose from; the choice is published on [selections] and
 * closes the dialog (ActionConsumer). Open it through [show].
 */
class SalesPointChangeDialog : AppCompatDialogFragment() {

    /**
     * A PublishSubject replays nothing: a subscriber added after a tap does not see that tap.
     */
    private val selectionSubject = PublishSubject.create<FiAccount.SalesPoint>()

    /**
     * The contact chosen; emits at most once per dialog.
     */
    val selections: Observable<FiAccount.SalesPoint> = selectionSubject.hide()

    /**
     * Read in onCreateDialog, so it must be set before the dialog is created; an empty list makes
     * onStart close the dialog.
     */
    private var entries: List<Pair<String, FiAccount.SalesPoint>> = emptyList()
    private var dismissOnSelection: Disposable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(requireArguments().getString(ARG_TITLE))
            .setItems(entries.map { it.first }.toTypedArray()) { _, which ->
                selectionSubject.onNext(entries[which].second)
            }
            .create()

    override fun onStart() {
        super.onStart()
        // The entries live only as long as the instance: a dialog recreated by the system has
        // none, so it closes.
        if (entries.isEmpty()) {
            dismissAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Subscribed from resume to pause only; the dispose in onPause keeps repeated resumes from
        // stacking subscriptions.
        dismissOnSelection = selectionSubject.subscribe(ActionConsumer(this))
    }

    override fun onPause() {
        dismissOnSelection?.dispose()
        dismissOnSelection = null
        super.onPause()
    }

    companion object {
        private const val TAG = "SalesPointChangeDialog"
        private const val ARG_TITLE = "title"

        /**
         * Shows the dialog on [fragmentManager] with [entries]: each entry's label and the sales
         * point contact it stands for.
         */
        fun show(
            fragmentManager: FragmentManager,
            title: String,
            entries: List<Pair<String, FiAccount.SalesPoint>>
        ): SalesPointChangeDialog {
            val dialog = SalesPointChangeDialog()
            dialog.arguments = Bundle().apply { putString(ARG_TITLE, title) }
            // Set before show: a dialog shown with an empty list closes itself in onStart.
            dialog.entries = entries
            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }
}
