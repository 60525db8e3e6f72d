package com.torvifen.mc.ui.productDetail

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.common.toQuantityString
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseDialogFragment
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.android.synthetic.main.dialog_quantity_picker.view.*
import unnamed.SwitchConsumer
import unnamed.WeightEditorActionListener

/**
 * The choice of the quantity of the product shown by the product detail (its view model, shared
 * through the productDetailNavigation graph): a number of pieces, up to the selected sku's stock,
 * or a weight typed for products sold by weight. The quantity chosen ([quantitySubject]) is set
 * and closes the dialog.
 *
 * Cancelling it ends an add to cart waiting for the quantity (ProductDetailViewState.addingToCart).
 */
class QuantityPickerDialog : BaseDialogFragment() {

    private companion object {
        // The most pieces offered when the sku's stock is unknown.
        const val MAX_PIECES = 99
    }

    /**
     * Set in onViewCreated. onCancel checks it first, because a cancel can come before the view
     * exists.
     */
    lateinit var viewModel: ProductDetailViewModel

    /** The quantities chosen (SwitchConsumer, WeightEditorActionListener). */
    val quantitySubject: PublishSubject<BigDecimal> = PublishSubject.create()

    /**
     * Made in onResume and disposed in onPause and before each new subscription, so the confirm
     * button never has two listeners.
     */
    private var confirmClicks: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has its own title.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_quantity_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getNavigationHostViewModel(R.id.productDetailNavigation, ProductDetailViewModel::class)
        view.weightEditText.setOnEditorActionListener(WeightEditorActionListener(this))
        // Defaults until the state arrives. The minimum of 1 means zero pieces can't be picked.
        view.numberPicker.minValue = 1
        view.numberPicker.maxValue = MAX_PIECES
        // Scrolling past the maximum stops there instead of wrapping back to 1.
        view.numberPicker.wrapSelectorWheel = false
    }

    override fun onResume() {
        super.onResume()

        // The picker is set up from the state when the dialog opens; later changes are its own.
        subscribeViewStateThenDispose(viewModel.getViewState().take(1).observeOn(AppScheduler.main)) { viewState ->
            val view = view ?: return@subscribeViewStateThenDispose
            view.numberPicker.isVisible = !viewState.soldByWeight
            view.weightInputLayout.isVisible = viewState.soldByWeight
            if (viewState.soldByWeight) {
                view.weightEditText.setText(viewState.qt?.toQuantityString().orEmpty())
                view.weightEditText.requestFocus()
            } else {
                // The stock is rounded down to whole pieces: 3.7 gives 3. No stock, or a stock
                // below 1, falls back to MAX_PIECES.
                val stock = viewState.selectedSku?.stockLevel?.setScale(0, RoundingMode.DOWN)?.toInt()
                view.numberPicker.maxValue = stock?.takeIf { it >= 1 } ?: MAX_PIECES
                // The current quantity is truncated and clamped to the range. A quantity of 0
                // shows as 1, 2.5 shows as 2, and 120 with a stock of 5 shows as 5.
                view.numberPicker.value = (viewState.qt?.toInt() ?: 1).coerceIn(1, view.numberPicker.maxValue)
            }
            confirmClicks?.dispose()
            confirmClicks = view.confirmButton.throttleClicks().subscribe(
                if (viewState.soldByWeight) {
                    // Confirming a weight runs the same path as the keyboard's done action, so
                    // both read the typed text the same way.
                    Consumer<Any> { WeightEditorActionListener(this).onEditorAction(view.weightEditText, EditorInfo.IME_ACTION_DONE, null) }
                } else {
                    SwitchConsumer(this)
                }
            )
        }

        // Zero or negative quantities are dropped, and so is anything before the state exists.
        // concatMap stores the quantities in order, and the dialog is dismissed only once one is
        // stored.
        subscribeResultThenDispose(
            quantitySubject
                .filter { it > BigDecimal.ZERO && viewModel.viewState != null }
                .concatMap { qt -> viewModel.updateViewState { it.setQuantity(qt) } }
                .observeOn(AppScheduler.main)
        ) { dismiss() }
    }

    override fun onPause() {
        confirmClicks?.dispose()
        confirmClicks = null
        super.onPause()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only an add to cart that is waiting for this dialog is ended. A plain quantity change
        // leaves the state as it is.
        if (::viewModel.isInitialized && viewModel.viewState?.addingToCart == true) {
            viewModel.updateViewState { it.copy(addingToCart = false) }.subscribe()
        }
    }
}
