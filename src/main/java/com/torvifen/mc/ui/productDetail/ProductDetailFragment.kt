package com.torvifen.mc.ui.productDetail

import android.graphics.Color
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.Either
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.common.toQuantityString
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.CartAvailability
import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_product_detail.*
import unnamed.ActionConsumer
import unnamed.ActionFunction
import unnamed.AppBarOffsetListener
import unnamed.DialogClickListener
import unnamed.ProductDetailClickConsumer
import unnamed.ProductDetailConsumer
import unnamed.SwitchConsumer
import unnamed.TapTouchListener
import unnamed.ViewModelFunction

/**
 * A product of the catalogue, or a cart line being edited (ProductDetailFragmentArgs): its images
 * (a tap opens the gallery), description and price, the choice of its sku (FeaturesDialog), of its
 * options (OptionsFragment) and of the quantity (QuantityPickerDialog), and the button that puts
 * it into the cart. Those screens share this screen's view model through the
 * productDetailNavigation graph.
 *
 * Adding without a sku or a quantity opens their choice first, with the view state's addingToCart
 * set: once chosen, the add goes on by itself.
 */
class ProductDetailFragment : BaseFragment(R.layout.fragment_product_detail) {

    /**
     * Used once per view, for the first state that has images.
     */
    private companion object {
        // The images are shown a moment after the first state, once the layout has settled.
        const val IMAGES_DELAY_MILLIS = 300L
    }

    lateinit var viewModel: ProductDetailViewModel

    /**
     * Read on first use; requireArguments throws when the fragment was given no arguments.
     */
    private val args: ProductDetailFragmentArgs by lazy { ProductDetailFragmentArgs.fromBundle(requireArguments()) }

    /** The id of the cart line being edited, null when the product is being added. */
    val editedCartItem: Long?
        get() = args.cartItemId.takeIf { it >= 0 }

    /** A tap on the add to cart button (ProductDetailClickConsumer), or an add going on. */
    val clickSubject: PublishSubject<Any> = PublishSubject.create()

    /** Whether the app bar shows the images; collapsed, the toolbar shows the product's name. */
    var isAppBarExpanded: Boolean = true
        set(value) {
            // Only a real change of state retitles the toolbar; the offset listener sets this on
            // every scroll step.
            if (field != value) {
                field = value
                updateToolbarTitle()
            }
        }

    private val optionValuesAdapter = ProductDetailOptionValuesAdapter()

    /**
     * A new adapter comes with each view, since the old pager goes with the old view.
     */
    private var imagesAdapter: ProductDetailImagesPagerAdapter? = null

    /**
     * Reset in onViewCreated, so a new view waits for the delay again before showing the images.
     */
    private var imagesShown = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model belongs to the productDetailNavigation graph, not to this fragment, so
        // the choice screens of that graph see the same state.
        viewModel = getNavigationHostViewModel(R.id.productDetailNavigation, ProductDetailViewModel::class)

        toolbar.setNavigationOnClickListener { ProductDetailClickConsumer(this, 1).accept(Unit) }
        appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))

        // A new view has not shown its images yet.
        imagesShown = false
        imagesAdapter = ProductDetailImagesPagerAdapter(view.context).also { imagesViewPager.adapter = it }
        val tapDetector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
            // The touch is claimed from its start so that the single tap can be recognised.
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Goes through navigate, so a tap that arrives after leaving this destination does
                // nothing.
                navigate(ProductDetailFragmentDirections.actionProductDetailToProductGallery())
                return true
            }
        })
        imagesViewPager.setOnTouchListener(TapTouchListener(tapDetector))

        optionValuesRecyclerView.layoutManager = LinearLayoutManager(view.context)
        optionValuesRecyclerView.adapter = optionValuesAdapter

        // Editing a cart line updates it; otherwise the product is added.
        addToCartButton.setText(if (editedCartItem == null) R.string.product_detail_add_to_cart else R.string.product_detail_update_cart)
        // Coming back to a view model that already has a state shows no spinner.
        loadingSpinner.setLoading(viewModel.viewState == null)
    }

    override fun onResume() {
        super.onResume()

        // editedCartItem is null when adding a product, or the id of the cart line being edited.
        viewModel.getViewState(args.itemId, editedCartItem)
            .observeOn(AppScheduler.main)
            .subscribeViewStateThenDispose(
                onError = { t ->
                    loadingSpinner?.setLoading(false)
                    onError(t)
                }
            ) { viewState ->
                loadingSpinner.setLoading(false)
                // The state is shown first; only then may a pending add go on.
                render(viewState)
                // This may feed clickSubject, which runs the add like a tap.
                continuePendingAdd(viewState)
            }

        // Rows opening the choice of the sku (SwitchConsumer), of the options and of the quantity.
        featuresLayout.throttleClicks().subscribe(SwitchConsumer(this)).thenDispose()
        // The options row opens the choice of the options (ProductDetailConsumer).
        editOptionsLayout.throttleClicks().subscribe(ProductDetailConsumer(this, 0)).thenDispose()
        quantityLayout.throttleClicks()
            .subscribe { navigate(ProductDetailFragmentDirections.actionProductDetailToQtPicker()) }
            .thenDispose()

        // The remove buttons of the chosen option values (ViewModelFunction).
        @Suppress("UNCHECKED_CAST")
        optionValuesAdapter.getAdapterEvents()
            .concatMap(ViewModelFunction(this) as Function<ProductDetailOptionValuesAdapter.Event, Observable<McResult<Unit>>>)
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose()

        // Add to cart: any pending add ends, then the checked item goes into the cart
        // (ActionFunction).
        addToCartButton.throttleClicks().subscribe(ProductDetailClickConsumer(this, 0)).thenDispose()
        // addingToCart is cleared before the add runs. Otherwise each state emitted during the add
        // would pass continuePendingAdd and start the add again. concatMap runs one add at a time.
        @Suppress("UNCHECKED_CAST")
        clickSubject
            .concatMap { viewModel.updateViewState { it.copy(addingToCart = false) } }
            .concatMap(ActionFunction(this) as Function<McResult<Unit>, Observable<McResult<Either<ProductDetailViewState.Check, Nullable<CartAvailability>>>>>)
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose(onNext = ::onAddToCartResult)
    }

    private fun render(viewState: ProductDetailViewState) {
        // Null only before the view is created.
        imagesAdapter?.updateItems(viewState.imagesUrls)
        // Without images the toolbar stands alone and takes the primary colour; over the images it
        // is transparent.
        toolbar.setBackgroundColor(
            if (viewState.imagesUrls.isEmpty()) ContextCompat.getColor(requireContext(), R.color.colorPrimary) else Color.TRANSPARENT
        )
        // No images: the pager is hidden and there is nothing to delay.
        if (viewState.imagesUrls.isEmpty()) {
            imagesViewPager.visibility = View.GONE
        } else if (!imagesShown) {
            imagesShown = true
            // The timer fires on the main thread, where ActionConsumer touches the views.
            Observable.timer(IMAGES_DELAY_MILLIS, TimeUnit.MILLISECONDS, AppScheduler.main)
                .subscribe(ActionConsumer(this))
                .thenDispose()
        }

        // The collapsed title follows the description of this state.
        updateToolbarTitle()
        salesPointChangedTextView.isVisible = viewState.salesPointChanged
        descriptionTextView.text = viewState.description
        descriptionExtendedTextView.text = viewState.descriptionExtended
        descriptionExtendedTextView.isVisible = !viewState.descriptionExtended.isNullOrBlank()
        priceTextView.text = viewState.displayTotalPrice
        // No sku chosen, or no stock text, leaves the line empty, and it is hidden.
        val stock = viewState.selectedSku?.displayStockLevel.orEmpty()
        stockTextView.text = stock
        stockTextView.isVisible = stock.isNotEmpty()

        // The row shows when there are features or skus to choose from.
        featuresLayout.isVisible = viewState.detailFeaturesVisible || viewState.detailSkusVisible
        // Until a sku is chosen the row asks for one.
        featuresValueTextView.text = viewState.detailDisplaySku ?: getString(R.string.product_detail_features_choose)

        editOptionsLayout.isVisible = viewState.detailEditOptionsVisible
        optionValuesRecyclerView.isVisible = viewState.detailSelectedOptionVisible
        optionValuesAdapter.updateItems(viewState.selectedOptionValues)

        // Until a quantity is chosen the row asks for one.
        qtTextView.text = viewState.qtDisplay ?: getString(R.string.product_detail_quantity_choose)
    }

    private fun updateToolbarTitle() {
        // The toolbar is null once the view is gone. Expanded, the images stand in for the title,
        // so it is empty.
        toolbar?.title = if (isAppBarExpanded) "" else viewModel.viewState?.description.orEmpty()
    }

    /**
     * An add waiting for the sku or the quantity goes on once the choice is made; a cancelled
     * choice has reset addingToCart.
     */
    private fun continuePendingAdd(viewState: ProductDetailViewState) {
        // Only an add started by startPendingAdd goes on here.
        if (!viewState.addingToCart) return
        val check = viewState.canAddToCart()
        // Still missing the sku or the quantity would open the same choice again, so the add
        // waits. Any other check goes through the add, which shows its outcome.
        if (check != ProductDetailViewState.Check.NO_SKU && check != ProductDetailViewState.Check.NO_QT) {
            // Handed to clickSubject like a tap on the button.
            clickSubject.onNext(Any())
        }
    }

    private fun onAddToCartResult(result: Either<ProductDetailViewState.Check, Nullable<CartAvailability>>) {
        when (result) {
            is Either.Right -> {
                // A null availability means the item went in; a non-null one holds the quantities
                // that stopped it.
                val availability = result.value.value
                if (availability == null) {
                    // The toast for adding or for updating, then the detail is left.
                    showToast(getString(if (editedCartItem == null) R.string.product_detail_added_to_cart else R.string.product_detail_updated_cart))
                    leave()
                } else {
                    // The cart could not take the quantity: shows how much can still be added and
                    // how much is already in the cart.
                    showSnackBar(
                        getString(
                            R.string.product_detail_cart_availability,
                            availability.addable.toQuantityString(),
                            availability.alreadyInCart.toQuantityString()
                        )
                    )
                }
            }
            is Either.Left -> when (val check = result.value) {
                // Nothing else happens; the customer stays on the detail.
                ProductDetailViewState.Check.NO_STOCK -> showSnackBar(getString(R.string.product_detail_no_stock))
                // The choice opens with the add pending: once made, the add goes on.
                ProductDetailViewState.Check.NO_SKU -> startPendingAdd {
                    // The two arguments say whether this is an add rather than an edit, and that
                    // an add is pending.
                    navigator.goTo(Screen.McScreen.ProductDetailsScreen.ProductDetailFeatures(editedCartItem == null, true))
                }
                ProductDetailViewState.Check.NO_QT -> startPendingAdd {
                    navigate(ProductDetailFragmentDirections.actionProductDetailToQtPickerAddingToCart())
                }
                is ProductDetailViewState.Check.ORDER_LIMIT -> showOrderLimit(check.salesPointDetails)
                // Nothing to report here; the Right result carries the outcome of the add.
                ProductDetailViewState.Check.CAN_ADD -> Unit
            }
        }
    }

    /**
     * Leaves the product detail with whatever it opened on top (a choice dialog closing as the
     * add goes on); without the graph on the back stack, goes back (ProductDetailConsumer).
     */
    private fun leave() {
        // Pops the whole graph, this detail and any dialog of it included. It returns false when
        // the graph is not on the back stack.
        if (!findNavController().popBackStack(R.id.productDetailNavigation, true)) {
            ProductDetailConsumer(this, 1).accept(Unit)
        }
    }

    private fun startPendingAdd(openChoice: () -> Unit) {
        // The flag is stored before the choice opens, so the state seen after the choice carries
        // it.
        viewModel.updateViewState { it.copy(addingToCart = true) }
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose { openChoice() }
    }

    /**
     * The sales point takes no more orders from the app now: the customer may call it.
     */
    private fun showOrderLimit(salesPointDetails: McSalesPointDetails) {
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.product_detail_order_limit_title)
            .setMessage(getString(R.string.product_detail_order_limit_message, salesPointDetails.name))
        // Without a phone number there is nothing to call, so only an OK button.
        if (salesPointDetails.phone != null) {
            builder.setPositiveButton(R.string.product_detail_order_limit_call, DialogClickListener(salesPointDetails, this))
                .setNegativeButton(R.string.common_cancel, null)
        } else {
            builder.setPositiveButton(R.string.common_ok, null)
        }
        builder.show()
    }

    /**
     * Navigates by an action of this destination; an action the graph lacks is skipped rather
     * than failing.
     */
    private fun navigate(directions: NavDirections) {
        // Actions are looked up from whatever destination is current now.
        val navController = findNavController()
        // When the current destination lacks the action (a second tap after navigating, say),
        // nothing happens; navigate would throw IllegalArgumentException.
        if (navController.currentDestination?.getAction(directions.actionId) != null) {
            navController.navigate(directions)
        }
    }
}
