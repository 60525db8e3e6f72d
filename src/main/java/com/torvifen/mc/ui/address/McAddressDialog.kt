package com.torvifen.mc.ui.address

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.base.BaseDialogFragment
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.dialog_address.*
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ActionConsumer
import unnamed.AddressDialogFunction
import unnamed.MapNotValidDialogAction
import unnamed.PlaceAddressLookup
import unnamed.SaveDefaultAddressDialog
import unnamed.SwitchMapFunction
import unnamed.ViewBindingConsumer

/**
 * Picks an address: typed into its fields, found through the place search, or the device's
 * location. An address is only taken with its coordinates: a typed one is placed by the device's
 * geocoder when confirmed. Without a map view here, a map's tap is [onMapClick], for a map to call.
 *
 * Open it with [show]: the address chosen goes to the caller's confirm callback, which may first
 * keep it as the customer's (asked when [askForSave]); closing it otherwise goes to the cancel
 * callback.
 */
class McAddressDialog : BaseDialogFragment() {

    companion object {
        private const val TAG = "McAddressDialog"
        private const val ARG_ASK_FOR_SAVE = "askForSave"
        private const val ARG_STREET = "street"
        private const val ARG_ZIP_CODE = "zipCode"
        private const val ARG_CITY = "city"
        private const val ARG_DISTRICT = "district"
        private const val ARG_COUNTRY = "country"
        /**
         * Coordinates are stored only when the address has them; onViewCreated reads their absence
         * as NaN.
         */
        private const val ARG_LATITUDE = "latitude"
        private const val ARG_LONGITUDE = "longitude"

        /**
         * Shows the dialog in [fragmentManager], its fields filled with [address] when there is
         * one. The address confirmed is handed to [onConfirm]: when that returns an Observable of
         * results, the dialog closes once it succeeds and stays open, showing the error, when it
         * fails. Closing the dialog without an address calls [onCancel]. With [askForSave] the
         * customer is asked whether to keep the address as theirs first.
         */
        fun show(
            fragmentManager: FragmentManager,
            address: Address?,
            askForSave: Boolean,
            onConfirm: (Address) -> Any,
            onCancel: () -> Any
        ): McAddressDialog {
            val dialog = McAddressDialog()
            dialog.arguments = Bundle().apply {
                putBoolean(ARG_ASK_FOR_SAVE, askForSave)
                address?.let {
                    putString(ARG_STREET, it.street)
                    putString(ARG_ZIP_CODE, it.zipCode)
                    putString(ARG_CITY, it.city)
                    putString(ARG_DISTRICT, it.district)
                    putString(ARG_COUNTRY, it.country)
                    it.latLng?.let { latLng ->
                        putDouble(ARG_LATITUDE, latLng.latitude)
                        putDouble(ARG_LONGITUDE, latLng.longitude)
                    }
                }
            }
            // What onConfirm returns decides when the dialog closes (see finish).
            dialog.onConfirm = onConfirm
            dialog.onCancel = onCancel
            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }

    /**
     * Reports the dialog's closing as a cancel while enabled; DismissAddressDialogAction disables
     * it before closing the dialog with an address.
     */
    class CancelSubject {
        private val subject = PublishSubject.create<Unit>()

        /**
         * Volatile, so a change made from any thread is seen by the next onClosed.
         */
        @Volatile
        private var enabled = true

        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }

        fun onClosed() {
            // onDismiss calls this on every close, including closing with an address; only the
            // flag tells the two apart.
            if (enabled) subject.onNext(Unit)
        }

        /**
         * Subscribers get only an Observable, so nothing outside can emit a cancel.
         */
        fun cancels(): Observable<Unit> = subject.hide()
    }

    lateinit var viewModel: McAddressViewModel

    /** The customer's steps towards confirming, turned into results by SwitchMapFunction. */
    val confirmActions: PublishSubject<ConfirmAction> = PublishSubject.create()

    val cancelSubject = CancelSubject()

    /** Each item opens the place search (PlaceAddressLookup). */
    val addressSubject = MutableSharedFlow<Unit>()

    /** The device's location provider, or null where it can't be had. */
    var fusedLocationClient: FusedLocationProviderClient? = null

    /** Completed with the place search's pick (null: none) by [placeAutocompleteLauncher]. */
    var placeResult: CompletableDeferred<Place?>? = null

    /**
     * Both launchers are registered in onCreate because registerForActivityResult may only be
     * called before the fragment is created.
     */
    lateinit var placeAutocompleteLauncher: ActivityResultLauncher<Intent>

    private lateinit var locationPermissionLauncher: ActivityResultLauncher<String>

    private var onConfirm: ((Address) -> Any)? = null

    private var onCancel: (() -> Any)? = null

    /** Subscriptions that last as long as the dialog, not just until it pauses. */
    private val dialogDisposables = CompositeDisposable()

    /** The coordinates of the address shown; null until it has been placed. */
    private var latLng: LatLng? = null

    /** Set while the fields are filled by code, so that filling them keeps the coordinates. */
    private var filling = false

    private var geocoder: AddressGeocoder? = null

    /** Whether the customer is asked to keep the address as theirs. */
    val askForSave: Boolean
        get() = arguments?.getBoolean(ARG_ASK_FOR_SAVE) ?: false

    /** The address shown, with its coordinates when placed; null without a street. */
    val selectedAddress: Address?
        get() {
            // The safe call covers the view not existing yet; in that case there is no address.
            val street = streetEditText?.text?.toString()?.trim()
            if (street.isNullOrEmpty()) return null
            // Blank fields become null, never ""; the coordinates are whatever was last placed,
            // and null after any edit.
            return Address(
                street,
                zipCodeEditText.text?.toString()?.trim()?.ifEmpty { null },
                cityEditText.text?.toString()?.trim()?.ifEmpty { null },
                districtEditText.text?.toString()?.trim()?.ifEmpty { null },
                countryEditText.text?.toString()?.trim()?.ifEmpty { null },
                latLng
            )
        }

    /** The address to go on with once the customer answered whether to keep it. */
    val address: Address?
        get() = selectedAddress

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewModel(McAddressViewModel::class)
        geocoder = AddressGeocoder(requireContext())
        // Any failure in getting the client leaves it null.
        fusedLocationClient = runCatching { LocationServices.getFusedLocationProviderClient(requireContext()) }.getOrNull()
        placeAutocompleteLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val deferred = placeResult
            placeResult = null
            // A cancelled search, or a result the place search can't read, completes with null.
            val place = if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data -> runCatching { Autocomplete.getPlaceFromIntent(data) }.getOrNull() }
            } else {
                null
            }
            deferred?.complete(place)
        }
        // On a grant, the same step as the location button runs; a denial only shows a toast.
        locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) ViewBindingConsumer(this).accept(Unit) else showToast(R.string.address_dialog_location_denied)
        }
        // This subscription lasts the dialog's whole life rather than one resume, so a close while
        // paused still reaches onCancel. Errors from an Observable that onCancel returns are
        // ignored.
        cancelSubject.cancels()
            .subscribe { (onCancel?.invoke() as? Observable<*>)?.subscribe({}, {}) }
            .let(dialogDisposables::add)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_address, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            arguments?.let { args ->
                val latitude = args.getDouble(ARG_LATITUDE, Double.NaN)
                val longitude = args.getDouble(ARG_LONGITUDE, Double.NaN)
                fill(
                    args.getString(ARG_STREET),
                    args.getString(ARG_ZIP_CODE),
                    args.getString(ARG_CITY),
                    args.getString(ARG_DISTRICT),
                    args.getString(ARG_COUNTRY),
                    if (latitude.isNaN() || longitude.isNaN()) null else LatLng(latitude, longitude)
                )
            }
        }
        // Typing in a field moves the address away from the point it was placed at.
        val unplaceOnEdit = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Any edit by the customer drops the coordinates, so a changed address is placed
                // again on confirm.
                if (!filling) setLatLng(null)
            }
        }
        listOf(streetEditText, zipCodeEditText, cityEditText, districtEditText, countryEditText)
            .forEach { it.addTextChangedListener(unplaceOnEdit) }
        showLocation()
        loadingSpinner.setLoading(false)
        cancelButton.setOnClickListener { dialog?.cancel() }

        // Each search opens the place search; a new one drops the search still open.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a search still open when a new one comes; the view's scope
            // ends the collection with the view.
            addressSubject.collectLatest {
                // Only these two failures become a toast; any other exception leaves the
                // coroutine.
                val found = try {
                    PlaceAddressLookup(this@McAddressDialog).lookup()
                } catch (e: IllegalStateException) {
                    showToast(R.string.address_dialog_search_unavailable)
                    null
                } catch (e: android.content.ActivityNotFoundException) {
                    showToast(R.string.address_dialog_search_unavailable)
                    null
                }
                // No pick leaves the fields as they are.
                found?.let { fill(it.street, it.zipCode, it.city, it.district, it.country, it.latLng) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        searchAddressButton.throttleClicks().subscribe(ActionConsumer(this)).thenDispose()
        // A missing permission drops the click and asks for the permission; the grant callback
        // then takes over.
        myLocationButton.throttleClicks()
            .filter { hasLocationPermission() }
            .subscribe(ViewBindingConsumer(this))
            .thenDispose()
        confirmButton.throttleClicks()
            .subscribe { onConfirmPressed() }
            .thenDispose()

        // switchMap drops the pending result of an earlier confirm action when a new one comes.
        @Suppress("UNCHECKED_CAST")
        subscribeResultThenDispose(
            confirmActions
                .switchMap(SwitchMapFunction(this) as Function<ConfirmAction, Observable<McResult<ConfirmResult>>>)
                .observeOn(AppScheduler.main),
            onError = ::onConfirmError,
            onNext = ::onConfirmResult
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every close; CancelSubject reports it as a cancel only while enabled.
        cancelSubject.onClosed()
    }

    override fun onDestroy() {
        dialogDisposables.dispose()
        super.onDestroy()
    }

    /** The coordinates of a device location. */
    fun toLatLng(location: Location): LatLng = LatLng(location.latitude, location.longitude)

    /** A point picked on a map: the address there, or just the point when none is known. */
    fun onMapClick(latLng: LatLng) = onLocationFound(latLng)

    /**
     * The device's location, or a map's point, was found: the address there fills the fields, or
     * the point alone places the address shown when no address is known there.
     */
    fun onLocationFound(latLng: LatLng?) {
        // Without a point, the fields and the coordinates stay as they are.
        if (latLng == null) {
            showToast(R.string.address_dialog_location_unavailable)
            return
        }
        lifecycleScope.launch {
            showLoading(true)
            val found = geocoder?.addressAt(latLng)
            showLoading(false)
            if (found != null) {
                fill(found.street, found.zipCode, found.city, found.district, found.country, latLng)
            } else {
                // When no address is known there, the typed fields stay and only the coordinates
                // change.
                setLatLng(latLng)
            }
        }
    }

    /** The buttons are held while an address is being confirmed. */
    fun prepareForConfirm() {
        // Safe calls, because this may run after the view is gone.
        confirmButton?.isEnabled = false
        cancelButton?.isEnabled = false
        showLoading(true)
    }

    /** The customer chose to keep the address as theirs. */
    fun onAddressConfirmed() = prepareForConfirm()

    private fun endConfirm() {
        confirmButton?.isEnabled = true
        cancelButton?.isEnabled = true
        showLoading(false)
    }

    /** A typed address is placed by the geocoder first; then the confirm goes on. */
    private fun onConfirmPressed() {
        lifecycleScope.launch {
            // The buttons are held before the lookup, so neither can be pressed while it runs.
            prepareForConfirm()
            val typed = selectedAddress
            // Only a typed address without coordinates is looked up; a failed lookup leaves it
            // without coordinates, which is what ConfirmResult.NotValid stands for.
            if (typed != null && typed.latLng == null) {
                geocoder?.locate(typed)?.let { setLatLng(it) }
            }
            // This is sent even when the lookup failed; the result decides what follows.
            confirmActions.onNext(ConfirmAction.ConfirmPressed)
        }
    }

    private fun onConfirmResult(result: ConfirmResult) {
        when (result) {
            is ConfirmResult.NotValid -> {
                // The buttons are released before the next dialog asks anything.
                endConfirm()
                MapNotValidDialogAction(this)()
            }
            is ConfirmResult.AskForSave -> {
                endConfirm()
                SaveDefaultAddressDialog(this)()
            }
            is ConfirmResult.Done -> finish(result.address)
        }
    }

    /** Hands [address] to the caller, then closes once the caller's work succeeded. */
    private fun finish(address: Address) {
        @Suppress("UNCHECKED_CAST")
        val confirmed = onConfirm?.invoke(address) as? Observable<McResult<Any>> ?: justResult<Any>(Unit)
        // The dialog closes only after a success; a failure leaves it open, with the buttons
        // released by onConfirmError.
        @Suppress("UNCHECKED_CAST")
        subscribeResultThenDispose(
            confirmed
                .successConcatMap { AddressDialogFunction(this)(Unit) as Observable<McResult<Unit>> }
                .observeOn(AppScheduler.main),
            onError = ::onConfirmError
        )
    }

    private fun onConfirmError(t: Throwable) {
        // The buttons are released first, so the customer can correct the address and try again.
        endConfirm()
        onError(t)
    }

    private fun hasLocationPermission(): Boolean {
        // When the permission isn't granted, this also asks for it, once per check.
        val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        if (!granted) locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        return granted
    }

    private fun fill(street: String?, zipCode: String?, city: String?, district: String?, country: String?, latLng: LatLng?) {
        filling = true
        streetEditText.setText(street)
        zipCodeEditText.setText(zipCode)
        cityEditText.setText(city)
        districtEditText.setText(district)
        countryEditText.setText(country)
        filling = false
        setLatLng(latLng)
    }

    private fun setLatLng(latLng: LatLng?) {
        this.latLng = latLng
        showLocation()
    }

    private fun showLocation() {
        locationTextView?.text = latLng?.let { getString(R.string.address_dialog_located, it.latitude, it.longitude) }
            ?: getString(R.string.address_dialog_not_located)
    }

    private fun showLoading(loading: Boolean) {
        loadingSpinner?.setLoading(loading)
    }

    private fun showToast(messageId: Int) {
        // The toast is skipped once the dialog is detached from its context.
        context?.let { Toast.makeText(it, messageId, Toast.LENGTH_SHORT).show() }
    }
}
