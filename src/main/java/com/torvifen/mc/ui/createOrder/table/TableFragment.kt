/*
 * Lets the user pick a table for the order being created, either by scanning a QR code or by
 * keeping the table already in the CreateOrderViewModel's view state. Each decoded code is parsed
 * as JSON into a TableQr and shown in the text field. The confirm button emits on confirmSubject,
 * which, while the screen is resumed, runs SetTableStateUpdater on the view model and then leaves
 * the screen. Back and the toolbar's navigation icon instead apply copy(false) to the view state
 * before leaving. The back callback and the camera are attached in onResume and detached in
 * onPause, and viewModel is set in onViewCreated before either handler can run.
 */
package com.torvifen.mc.ui.createOrder.table

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.TableQr
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.createOrder.CreateOrderViewModel
import com.torvifen.mc.ui.createOrder.viewState.Table

import io.reactivex.subjects.BehaviorSubject
import unnamed.SetTableStateUpdater

class TableFragment : BaseFragment(R.layout.fragment_table) {
    private lateinit var viewModel: CreateOrderViewModel
    private lateinit var beepManager: BeepManager

    /**
     * A BehaviorSubject replays its latest item to each new subscriber, and onResume subscribes to
     * it again on every resume.
     */
    val confirmSubject: BehaviorSubject<Any> = BehaviorSubject.create<Any>()

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Navigation happens only after the view-state update emits on the main thread;
            // disabling the callback first lets the dispatcher fall through to the default back
            // handling instead of re-entering this method.
            viewModel.updateViewState {
                copy(false)
            }.observeOn(AppScheduler.main).subscribeResultThenDispose(onNext = {
                this.isEnabled = false
                activity?.onBackPressed()
            })
        }
    }

    var table: Table? = null
        set(value) {
            // Before onViewCreated or after the view is destroyed, view is null and only the field
            // is stored; otherwise the text field shows the name, or is cleared for null.
            field = value
            view?.findViewById<TextInputEditText>(R.id.tableEditText)?.setText(value?.name)
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        beepManager = BeepManager(requireActivity())
        beepManager.isBeepEnabled = true
        beepManager.isVibrateEnabled = true

        // Asks for camera access only when it has not been granted, using request code 0 from the
        // companion.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PermissionChecker.PERMISSION_GRANTED) {
            requestPermissions(listOf(Manifest.permission.CAMERA).toTypedArray(), CAMERA_PERMISSION_REQUEST)
        }
    }

    override fun onPause() {
        // Removing here and adding in onResume limits back interception to the time this screen is
        // resumed.
        onBackPressedCallback.remove()
        // Stops camera decoding while the screen is not in the foreground; onResume restarts it.
        requireView().findViewById<CompoundBarcodeView>(R.id.barcodeView).pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        requireView().findViewById<CompoundBarcodeView>(R.id.barcodeView).resume()
        // Each confirm tap is mapped to a view-state update, and only when that update emits does
        // the screen disable its back callback and go back.
        confirmSubject.flatMap {
            viewModel.updateViewState(SetTableStateUpdater(this))
        }.observeOn(AppScheduler.main).subscribeResultThenDispose(onNext = {
            this.onBackPressedCallback.isEnabled = false
            activity?.onBackPressed()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before onResume and before any back press, because both use viewModel.
        viewModel = getNavigationHostViewModel(R.id.createOrderNavigation, CreateOrderViewModel::class)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // The toolbar's up arrow reuses the back handler, so both paths update the view state
            // the same way.
            onBackPressedCallback.handleOnBackPressed()
        }

        // Seeds the field from the current view state, so the previously chosen table shows when
        // the screen opens.
        table = viewModel.viewState.table

        requireView().findViewById<CompoundBarcodeView>(R.id.barcodeView).setStatusText(null)
        requireView().findViewById<CompoundBarcodeView>(R.id.barcodeView).barcodeView.cameraSettings.isAutoFocusEnabled = true
        // decodeContinuous calls barcodeCallback for every decoded frame, not only the first,
        // which is why the callback filters repeats.
        requireView().findViewById<CompoundBarcodeView>(R.id.barcodeView).decodeContinuous(barcodeCallback)


        requireView().findViewById<Button>(R.id.confirmButton).setOnClickListener {
            confirmSubject.onNext(Unit)
        }
    }

    private val barcodeCallback: BarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            val text = result.text ?: return

            // Any parse failure, such as malformed JSON, yields null instead of ending the scan
            // loop.
            val table = try {
                val entry = Gson().fromJson(text, TableQr::class.java)
                Table(id = entry.idTable, name = entry.tableName)
            } catch (error: Throwable) {
                null
            }

            // The error is set before the duplicate check, so it is updated on every frame even
            // when the table does not change.
            requireView()
                .findViewById<TextInputLayout>(R.id.tableTextInputLayout)
                .error = if (table == null) getString(R.string.order_table_not_valid) else null

            // The same code is reported many times, and returning on an equal table keeps the beep
            // to one per change. An unreadable code returns here when the table is already null,
            // but after a valid table it sets the table to null, clears the field and beeps.
            if (this@TableFragment.table == table) {
                return
            }

            this@TableFragment.table = table
            beepManager.playBeepSoundAndVibrate()
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }

    companion object {
        private const val CAMERA_PERMISSION_REQUEST: Int = 0
    }
}
