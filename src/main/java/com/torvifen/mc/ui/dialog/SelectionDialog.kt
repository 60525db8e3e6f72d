package com.torvifen.mc.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.subscribeMcResult
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseDialogFragment
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import unnamed.SwitchMapFunction
import unnamed.ViewBindingConsumer

/**
 * A dialog choosing among the items of [adapter], whose rows emit the item tapped. What a tap, the
 * positive button and a dismissal by back press (or a tap outside) do is up to the subclass, which
 * answers each with the result of its update; a successful positive answer closes the dialog.
 */
abstract class SelectionDialog<T : Any>(val adapter: BaseAdapter<T, T>) : BaseDialogFragment() {

    /**
     * True until the positive button is pressed: a dismissal by back press while it is true is
     * reported through [onBackPressedDismiss].
     */
    var onBackPressed = true

    /**
     * Read once, when the dialog is created.
     */
    abstract fun dialogTitle(): String

    abstract fun onPositiveButtonClick(): Observable<McResult<Unit>>

    abstract fun onBackPressedDismiss(): Observable<McResult<Unit>>

    abstract fun onItemSelected(item: T): Observable<McResult<Unit>>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val list = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SelectionDialog.adapter
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(dialogTitle())
            .setView(list)
            // The listener is set in onResume, so the button does not close the dialog by itself.
            .setPositiveButton(getString(R.string.common_ok), null)
            .create()
    }

    override fun onResume() {
        super.onResume()
        // switchMap drops the update of an earlier tap when another item is tapped before it ends;
        // results are handled on the main thread.
        subscribeResultThenDispose(
            adapter.getAdapterEvents()
                .switchMap { item -> onItemSelected(item) }
                .observeOn(AppScheduler.main)
        )

        // Without an AlertDialog there is no positive button, and only the item taps are
        // subscribed.
        val positiveButton = (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE) ?: return
        @Suppress("UNCHECKED_CAST")
        subscribeResultThenDispose(
            positiveButton.throttleClicks()
                .doOnNext(ViewBindingConsumer(this))
                .switchMap(SwitchMapFunction(this) as Function<Any, ObservableSource<McResult<Unit>>>)
                .observeOn(AppScheduler.main)
        ) { dismiss() }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The dismissal is reported only while onBackPressed is still true.
        if (onBackPressed) {
            // Not tied to onPause, which follows at once: the update must still be delivered.
            onBackPressedDismiss()
                .take(1)
                .observeOn(AppScheduler.main)
                .subscribeMcResult(::onError)
        }
    }
}
