package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.CartAvailability
import com.torvifen.mc.model.mc.Category
import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.model.mc.McUpsertCartItem
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.mc.ProductDetail
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.settings.ISettingsSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The catalogue of the sales point the customer buys from: its categories, the products of a
 * category or of a text search (with the history of the searches), a product's detail, and
 * putting a product into the cart.
 */
@Reusable
class McProductsRepository @Inject constructor(
    networkSource: NetworkSource,
    localSource: LocalSource,
    private val commonRepository: McCommonRepository,
    @Suppress("UNUSED_PARAMETER") settingsSource: ISettingsSource
) {

    val network: NetworkSource = networkSource

    val local: LocalSource = localSource

    /**
     * A page of the categories of the sales point bought from; fails while none is chosen.
     */
    fun getCategories(offset: Int, limit: Int): Observable<McResult<Page<Category>>> =
        getIdSalesPoint().successConcatMap { network.products.getCategories(it, offset, limit) }

    /**
     * A page of the products of [categoryId], or of those whose description holds [query]; with
     * neither, all the products. The first page of a search keeps [query] in the search history.
     */
    fun getProducts(offset: Int, limit: Int, categoryId: String?, query: String?): Observable<McResult<Page<ProductDetail>>> {
        // A blank query counts as none. "  pizza " searches and stores "pizza", and "   " searches
        // nothing and stores nothing.
        val text = query?.trim()?.ifEmpty { null }
        val products = getIdSalesPoint().successConcatMap { network.products.getProducts(it, categoryId, text, offset, limit) }
        // Stored only with the first page, so paging through one search doesn't store it again.
        // The products are asked for after the insert's result.
        return if (text != null && offset == 0) {
            local.products.insertProductSearch(text).successConcatMap { products }
        } else {
            products
        }
    }

    /** The texts searched before, newest first, again whenever they change. */
    fun getSearches(): Observable<McResult<List<String>>> = local.products.getProductSearches()

    fun deleteSearch(text: String): Observable<McResult<Unit>> = local.products.deleteProductSearch(text)

    /** The details of the sales point bought from, which the catalogue screens show. */
    fun getSalesPointDetails(): Observable<McResult<McSalesPointDetails>> =
        getIdSalesPoint().successConcatMap { commonRepository.getSalesPointDetails(it) }

    /**
     * The product's detail at the sales point bought from; with [cartItemId], the cart line being
     * edited comes with it (ProductDetail.cartItem).
     */
    fun getItemDetailObservable(itemId: String, cartItemId: Long?): Observable<McResult<ProductDetail>> =
        getIdSalesPoint()
            .successConcatMap { network.products.getProductDetail(it, itemId) }
            .successConcatMap { detail ->
                if (cartItemId == null) {
                    // No cart line asked for, so the detail is returned just as the backend gives
                    // it.
                    justResult(detail)
                } else {
                    // The cart line is read once. Later edits of it don't reach this detail.
                    local.cart.getCartItemObservable(cartItemId).take(1).successMap { detail.copy(cartItem = it) }
                }
            }

    /**
     * Puts the line into the cart (a new one, or the one of its id), unless the cart would then
     * hold more of the sku than its stock: then nothing is written and the availability says how
     * much can still be added. Nullable(null) means the line was written.
     */
    fun upsertCartItem(item: McUpsertCartItem): Observable<McResult<Nullable<CartAvailability>>> =
        local.cart.updateStocks(listOf(item.skuId to item.stockLevel))
            .successConcatMap { local.cart.getCartAvailability(item.skuId, item.id, item.quantity) }
            .successConcatMap { availability ->
                if (availability.canAdd) {
                    // Written only when the stock allows it. Nullable(null) then tells the caller
                    // it was written.
                    local.cart.upsertCartItem(item).successMap { Nullable<CartAvailability>(null) }
                } else {
                    // Nothing is written; the availability tells how much of the sku can still be
                    // added.
                    justResult(Nullable(availability))
                }
            }

    /**
     * Read once from the local configuration, unlike McOrderRepository.getIdSalesPoint, which asks
     * the network source.
     */
    private fun getIdSalesPoint(): Observable<McResult<Long>> =
        local.configuration.getBuyFromSalesPointId().take(1).successMap { it.value.requiredField("Sales point") }
}
