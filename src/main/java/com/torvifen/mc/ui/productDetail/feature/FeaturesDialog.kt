package com.torvifen.mc.ui.productDetail.feature

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.base.BaseBottomSheetDialogFragment
import com.torvifen.mc.ui.productDetail.ProductDetailViewModel
import com.torvifen.mc.ui.productDetail.ProductDetailViewState
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.math.BigDecimal
import kotlinx.android.synthetic.main.dialog_features.view.*
import unnamed.ActionFunction

/**
 * The choice of the product's sku, in the product detail's view model (shared through the
 * productDetailNavigation graph): the features' values and, where they can't pick a sku alone,
 * the skus. Choosing a sku, or the feature values that leave one sku, closes the dialog.
 *
 * Cancelling it ends an add to cart waiting for the choice (ProductDetailViewState.addingToCart).
 */
class FeaturesDialog : BaseBottomSheetDialogFragment() {

    /**
     * Set in onViewCreated. onCancel checks it first, because a cancel can come before the view
     * exists.
     */
    lateinit var viewModel: ProductDetailViewModel

    private val featuresAdapter = FeaturesAdapter()

    private val skusAdapter = SkusAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_features, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is taken from the productDetailNavigation graph's store, so this dialog
        // edits the same state as the product detail.
        val owner = NavHostFragment.findNavController(this).getViewModelStoreOwner(R.id.productDetailNavigation)
        viewModel = ViewModelProvider(owner, viewModelFactory).get(ProductDetailViewModel::class.java)

        view.featuresRecyclerView.layoutManager = LinearLayoutManager(view.context)
        view.featuresRecyclerView.adapter = featuresAdapter
        view.skusRecyclerView.layoutManager = LinearLayoutManager(view.context)
        view.skusRecyclerView.adapter = skusAdapter
    }

    override fun onResume() {
        super.onResume()

        // Visibility needs the view, but the adapters are updated even when it is gone.
        viewModel.getViewState()
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose { viewState ->
                view?.let { view ->
                    view.featuresRecyclerView.isVisible = viewState.features.isNotEmpty()
                    // The sku list shows only where the feature values can't pick a sku alone.
                    view.skusTitleTextView.isVisible = viewState.detailSkusVisible
                    view.skusRecyclerView.isVisible = viewState.detailSkusVisible
                }
                featuresAdapter.updateItems(viewState.features)
                skusAdapter.updateItems(viewState.skus)
            }

        // Taps that come before the state exists are dropped. concatMap applies the toggles one
        // after another, in tap order.
        featuresAdapter.getAdapterEvents()
            .filter { viewModel.viewState != null }
            .concatMap { event ->
                when (event) {
                    is FeaturesAdapter.Event.FeatureValue -> viewModel.updateViewState { it.selectFeatureValue(event.optionValueId) }
                }
            }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose {
                // The dialog closes only when a sku is selected and every feature has a value. A
                // toggle that leaves several skus keeps it open.
                if (viewModel.viewState?.let { it.selectedSku != null && it.features.all { feature -> feature.hasSelectedValue } } == true) {
                    dismiss()
                }
            }

        // ActionFunction selects the tapped sku and closes the dialog (ViewBindingConsumer).
        @Suppress("UNCHECKED_CAST")
        skusAdapter.getAdapterEvents()
            .filter { viewModel.viewState != null }
            .concatMap(ActionFunction(this) as Function<SkusAdapter.Event, Observable<McResult<Unit>>>)
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (::viewModel.isInitialized && viewModel.viewState?.addingToCart == true) {
            viewModel.updateViewState { it.copy(addingToCart = false) }.subscribe()
        }
    }

    /**
     * Toggles the feature value; when every feature then has a value and one available sku is
     * left, that sku is selected, unless it has no stock (as in the sku list, ConsumerDispatcher).
     */
    private fun ProductDetailViewState.selectFeatureValue(optionValueId: String): ProductDetailViewState {
        val toggled = toggleFeatureValue(optionValueId)
        // A sku matches when it is available and its stock is unknown or above zero. A null stock
        // matches, and a stock of 0 doesn't.
        val matching = toggled.skus.filter { it.available && it.stockLevel?.let { level -> level > BigDecimal.ZERO } != false }
        // Two or more matches leave the choice to the sku list. No match selects nothing.
        return if (toggled.features.all { it.hasSelectedValue } && matching.size == 1) {
            toggled.toggleSku(matching.single().skuId, true)
        } else {
            toggled
        }
    }
}
