/*
 * Lets the user type an other-destination value or scan it as a barcode into the same field, then
 * commits it to the shared CreateOrderViewModel. Confirm taps and keyboard actions feed
 * confirmSubject, which onResume turns into an UpdateOtherDestination update followed by leaving
 * the screen. While the screen is resumed, back presses apply BackPressedViewStateUpdate first;
 * the callback then disables itself and re-dispatches the back press.
 */
package com.torvifen.mc.ui.createOrder.otherDestination

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseFragment
import com.torvifen.mc.ui.createOrder.CreateOrderViewModel
import io.reactivex.subjects.BehaviorSubject

class OtherDestinationFragment : BaseFragment(R.layout.fragment_other_destination) {

    lateinit var viewModel: CreateOrderViewModel

    private lateinit var beepManager: BeepManager

    private val barcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Continuous decoding reports the same code frame after frame, so the field is set and
            // the beep plays only when the decoded text differs from the field's current text.
            if (result.text != null && result.text != view?.findViewById<TextInputEditText>(R.id.otherDestination)?.text?.toString()) {
                view?.findViewById<TextInputEditText>(R.id.otherDestination)?.setText(result.text)
                beepManager.playBeepSoundAndVibrate()
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint?>) = Unit
    }

    /**
     * A BehaviorSubject replays its latest event, so a confirm emitted before a pause reaches the
     * new subscription made in the next onResume again.
     */
    private val confirmSubject = BehaviorSubject.create<Any>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        beepManager = BeepManager(requireActivity())
        beepManager.setBeepEnabled(true)
        beepManager.setVibrateEnabled(true)

        // Asks for the camera only when it is not yet granted; CAMERA_PERMISSION_REQUEST tags the
        // request.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(listOf(Manifest.permission.CAMERA).toTypedArray(), CAMERA_PERMISSION_REQUEST)
        }
    }

    override fun onPause() {
        // Pairs with addCallback in onResume, so repeated pause/resume cycles do not stack
        // registrations.
        backPressedCallback.remove()
        requireView().findViewById<CompoundBarcodeView>(R.id.barcodeView).pause()
        super.onPause()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()

        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
        requireView().findViewById<CompoundBarcodeView>(R.id.barcodeView).resume()

        (
            confirmSubject
                .flatMap {
                    // The field text is read when each confirm event arrives, not when the
                    // subscription is made.
                    viewModel.updateViewState(UpdateOtherDestination(
                        requireView().findViewById<TextInputEditText>(R.id.otherDestination).text.toString()))
                }.observeOn(AppScheduler.main)
        ).subscribeResultThenDispose {
            // Disabled before re-dispatching; otherwise onBackPressed would reach this same
            // callback again instead of leaving the screen.
            backPressedCallback.isEnabled = false
            activity?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned here, before onResume and any back press use it.
        viewModel = getNavigationHostViewModel(R.id.createOrderNavigation, CreateOrderViewModel::class)

        requireView().findViewById<Toolbar>(R.id.toolbar).title = viewModel.viewState.otherDeliveryName
        // Toolbar navigation goes through the activity's back dispatch, so while the screen is
        // resumed it reaches backPressedCallback.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { activity?.onBackPressed() }
        requireView().findViewById<TextView>(R.id.otherDestinationInfo).text = viewModel.viewState.otherDeliveryInfo
        requireView().findViewById<TextInputLayout>(R.id.otherDestinationLayout).hint = viewModel.viewState.otherDeliveryName
        requireView().findViewById<TextInputEditText>(R.id.otherDestination).setText(viewModel.viewState.displayOtherDestination)

        requireView().findViewById<CompoundBarcodeView>(R.id.barcodeView).setStatusText(null)
        requireView().findViewById<CompoundBarcodeView>(R.id.barcodeView).barcodeView.cameraSettings.isAutoFocusEnabled = true
        requireView().findViewById<CompoundBarcodeView>(R.id.barcodeView).decodeContinuous(barcodeCallback)

        requireView().findViewById<TextView>(R.id.otherDestination).setOnEditorActionListener { _, _, _ ->
            confirmSubject.onNext(Unit)
            // Returning true consumes the editor action, so the keyboard's default handling does
            // not run as well.
            true
        }
        requireView().findViewById<Button>(R.id.confirmButton).setOnClickListener { confirmSubject.onNext(Unit) }
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        @SuppressLint("CheckResult")
        override fun handleOnBackPressed() {
            (
                viewModel.updateViewState(BackPressedViewStateUpdate)
                    .observeOn(AppScheduler.main)
            ).subscribeResultThenDispose {
                isEnabled = false
                activity?.onBackPressed()
            }
        }
    }

    companion object {

        private const val CAMERA_PERMISSION_REQUEST = 0
    }
}
