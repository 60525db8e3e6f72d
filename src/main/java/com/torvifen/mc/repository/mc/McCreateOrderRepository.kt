package com.torvifen.mc.repository.mc

import arrow.core.Either
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.local.SalesPointCompleteDb
import com.torvifen.mc.model.mc.Cart
import com.torvifen.mc.model.mc.CartItem
import com.torvifen.mc.model.mc.CreateOrder
import com.torvifen.mc.model.mc.CreateOrderErrors
import com.torvifen.mc.model.mc.CreateOrderResult
import com.torvifen.mc.model.mc.DeliveryDay
import com.torvifen.mc.model.mc.McCustomer
import com.torvifen.mc.model.mc.PaymentType
import com.torvifen.mc.model.mc.ProductDetail
import com.torvifen.mc.model.mc.SkuStock
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import dagger.Reusable
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject

/**
 * What creating an order needs: the cart, the settings of the sales point bought from (delivery
 * modes, tables, minimum amount, shipping), its delivery days and times, the payment types, the
 * customer's profile; checking the cart against the catalogue; and sending the order.
 */
@Reusable
class McCreateOrderRepository @Inject constructor(
    localSource: LocalSource,
    private val commonRepository: McCommonRepository,
    networkSource: NetworkSource,
    preferencesSource: PreferencesSource
) {

    val local: LocalSource = localSource

    val network: NetworkSource = networkSource

    private val preferences: PreferencesSource = preferencesSource

    /** The cart, again whenever it changes. */
    fun getCart(): Observable<McResult<Cart>> = local.getCart()

    /**
     * The sales point bought from with its settings (delivery modes, tables, minimum order amount,
     * shipping cost and threshold, time slots); fails while none is chosen.
     */
    fun getSalesPoint(): Observable<McResult<SalesPointCompleteDb>> =
        local.configuration.getBuyFromSalesPoint().take(1).successMap { it.value.requiredField("Sales point") }

    /** The delivery days of the sales point bought from, each with its times. */
    fun getDeliveryDays(): Observable<McResult<List<DeliveryDay>>> =
        getSalesPoint().successConcatMap {
            network.order.getOrderTimeSlots(it.idSalesPoint, it.workingTimeSlotSize, it.minimumOrderProcessingTime)
        }

    /** The ways to pay the app offers: all but those its settings exclude. */
    fun getPaymentTypes(): Observable<McResult<List<PaymentType>>> =
        fromCallableResult {
            val excluded = commonRepository.settings.excludedPayments().map { it.name }
            PaymentType.values().filter { it.name !in excluded }
        }

    /** The customer's profile: what the order starts from (name, phone, address, lottery code). */
    fun getCustomer(): Observable<McResult<McCustomer>> = network.profile.getCustomer()

    /**
     * The fidelity identifier an order is created for: the stored one of the logged-in customer,
     * else the customer's id (the same number, as the log-in keeps it).
     */
    fun getIdFidelityIdentifier(): Observable<McResult<Long>> =
        local.configuration.getIdFidelityIdentifierNullable()
            .take(1)
            .successMap { (it.value ?: preferences.customerId?.toLongOrNull()).requiredField("Fidelity identifier") }

    /**
     * Checks the cart against the catalogue of the sales point bought from: stores the current
     * stock of its skus, marks the lines whose product or sku is no longer sold as not available
     * and those whose price or options changed as changed. True when every line can be ordered as
     * it is (none marked, none over its stock).
     */
    fun checkCart(): Observable<McResult<Boolean>> =
        getSalesPoint().successConcatMap { salesPoint ->
            local.cart.getCartObservable().take(1).successConcatMap { items ->
                successCombineLatest(
                    network.products.getProductDetails(salesPoint.idSalesPoint, items.map { it.itemId }),
                    network.products.getSkuStocks(salesPoint.idSalesPoint, items.map { it.skuId })
                ) { details, stocks -> CartCheck(items, details, stocks) }
                    .take(1)
                    .successConcatMap { check ->
                        local.cart.updateStocks(check.stocks)
                            .successConcatMap {
                                local.cart.updateCartItemsWithCreateOrderErrors(
                                    skusToEdit = emptyList(),
                                    idsToEdit = check.idsToEdit,
                                    skusToDelete = check.skusToDelete,
                                    idsToDelete = emptyList()
                                )
                            }
                            .successMap { check.canOrder }
                    }
            }
        }

    /**
     * Sends the order. A created order empties the cart; Left holds the created order, Right why it
     * was refused.
     */
    fun createOrder(createOrder: CreateOrder): Observable<McResult<Either<CreateOrderResult, CreateOrderErrors>>> =
        network.order.createOrder(createOrder).successConcatMap { result ->
            when (result) {
                is Either.Left -> local.cart.clearCart().successMap { result }
                is Either.Right -> justResult(result)
            }
        }

    /**
     * The lines of the cart compared with the catalogue: [details] the current products of its
     * items, [stocks] the current stock of its skus.
     */
    private class CartCheck(items: List<CartItem>, details: List<ProductDetail>, stocks: List<SkuStock>) {

        private val skuStocks: Map<String, SkuStock> = stocks.associateBy { it.skuId }

        /** The stock of each sku of the cart (null: not tracked), as the cart stores it. */
        val stocks: List<Pair<String, BigDecimal?>> = items.map { it.skuId }.distinct().map { skuId ->
            skuId to skuStocks[skuId]?.stockStatus?.let { it.stockLevel - it.outgoingQuantity }
        }

        private val stockLevels: Map<String, BigDecimal?> = this.stocks.toMap()

        private val products: Map<String, ProductDetail> = details.associateBy { it.itemId }

        /** Skus no longer sold: their product or the sku itself is gone. */
        val skusToDelete: List<String> = items.filter { item ->
            products[item.itemId]?.skus?.none { it.skuId == item.skuId } ?: true
        }.map { it.skuId }.distinct()

        /** Lines whose price or options are no longer those of the catalogue. */
        val idsToEdit: List<Long> = items.filter { item ->
            val product = products[item.itemId] ?: return@filter false
            val sku = product.skus.firstOrNull { it.skuId == item.skuId } ?: return@filter false
            val optionValueIds = product.options.flatMap { option -> option.optionValues.map { it.optionValueId } }
            // The cart keeps the sku's price as the product detail gives it (ProductDetailViewState)
            sku.skuPrice.price.compareTo(item.price) != 0 ||
                item.options.any { it.optionValueId !in optionValueIds }
        }.map { it.id }

        private val overStock: Boolean = items.groupBy { it.skuId }.any { (skuId, lines) ->
            val stockLevel = stockLevels[skuId] ?: return@any false
            lines.fold(BigDecimal.ZERO) { sum, line -> sum + line.quantity } > stockLevel
        }

        /** Every line can be ordered as it is; lines marked before count too. */
        val canOrder: Boolean = items.none { it.productChanged || it.productNotAvailable } &&
            skusToDelete.isEmpty() && idsToEdit.isEmpty() && !overStock
    }
}
