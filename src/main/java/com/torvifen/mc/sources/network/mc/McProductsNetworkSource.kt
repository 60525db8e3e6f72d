package com.torvifen.mc.sources.network.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.Item
import com.torvifen.cassanova.mobile.commerce.entity.impl.OptionValueBinding
import com.torvifen.cassanova.mobile.commerce.entity.impl.Sku
import com.torvifen.mc.common.mapPage
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mapping.filterPriceBySalesPointAndSalesMode
import com.torvifen.mc.model.mapping.toProductDetail
import com.torvifen.mc.model.mc.Category
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.mc.ProductDetail
import com.torvifen.mc.model.mc.SkuStock
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.api.ProductsApi
import com.torvifen.mc.sources.network.mc.api.model.CategoryDto
import com.torvifen.mc.sources.network.mc.api.model.ItemFilter
import com.torvifen.mc.sources.network.mc.api.model.SkuFilter
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Wraps the catalogue API of a sales point: categories, products (a category's or a text search's),
 * a product's detail and the stock of skus. Items keep only the prices of the sales point asked for
 * before they are mapped, so a product shows that sales point's prices.
 */
class McProductsNetworkSource @Inject constructor(
    private val productsApi: ProductsApi
) {

    /**
     * Categories missing an id or a description are left out of the page.
     */
    fun getCategories(idSalesPoint: Long, offset: Int?, limit: Int?): Observable<McResult<Page<Category>>> =
        productsApi.getCategories(idSalesPoint, offset, limit)
            .successMap { page -> mapPage(page) { it.toCategory() } }

    /**
     * The products of a category, or those whose description holds [text]; with neither, all the
     * products of the sales point. Items the app can't show (no price there, missing ids) are left
     * out of the page.
     */
    fun getProducts(
        idSalesPoint: Long,
        idCategory: String?,
        text: String?,
        offset: Int?,
        limit: Int?
    ): Observable<McResult<Page<ProductDetail>>> =
        productsApi.getItems(idSalesPoint, offset, limit, ItemFilter(idCategory = idCategory, text = text?.trim()?.ifEmpty { null }))
            .successMap { page -> mapPage(page) { it.toProductDetailOrNull(idSalesPoint) } }

    /**
     * Fails with McException.NullField when the item lacks an id, its description or a price at
     * the sales point.
     */
    fun getProductDetail(idSalesPoint: Long, itemId: String): Observable<McResult<ProductDetail>> =
        productsApi.getItem(idSalesPoint, itemId)
            .successMap { item -> item.forSalesPoint(idSalesPoint).toProductDetail() }

    /**
     * The current prices and stock of the given items, e.g. to refresh the cart; items no longer
     * sold at the sales point are missing from the list.
     */
    fun getProductDetails(idSalesPoint: Long, itemIds: List<String>): Observable<McResult<List<ProductDetail>>> =
        if (itemIds.isEmpty()) {
            // No request is made for an empty id list; an empty success comes back at once.
            justResult(emptyList())
        } else {
            // Duplicate ids are sent once. The list follows the order of the backend's records,
            // not of itemIds.
            productsApi.getItems(idSalesPoint, null, null, ItemFilter(ids = itemIds.distinct()))
                .successMap { page -> page.records.mapNotNull { it.toProductDetailOrNull(idSalesPoint) } }
        }

    /**
     * A sku without stock configuration has a null stock status: its stock is not tracked.
     */
    fun getSkuStocks(idSalesPoint: Long, skuIds: List<String>): Observable<McResult<List<SkuStock>>> =
        if (skuIds.isEmpty()) {
            // As above, an empty list skips the request and duplicate sku ids are sent once. A sku
            // without an id is left out.
            justResult(emptyList())
        } else {
            productsApi.getSkuStocks(idSalesPoint, SkuFilter(skuIds.distinct()))
                .successMap { skus -> skus.mapNotNull { it.toSkuStock() } }
        }

    private fun CategoryDto.toCategory(): Category? {
        val id = id ?: return null
        val description = description ?: return null
        return Category(id = id, imageUrl = image, description = description)
    }

    /**
     * Any exception from filtering or mapping drops the item instead of failing the whole page,
     * e.g. McException.NullField for a missing price at the sales point.
     */
    private fun Item.toProductDetailOrNull(idSalesPoint: Long): ProductDetail? =
        try {
            forSalesPoint(idSalesPoint).toProductDetail()
        } catch (e: Exception) {
            null
        }

    /**
     * Only the first stock configuration is read. A missing level or outgoing quantity counts as
     * zero.
     */
    private fun Sku.toSkuStock(): SkuStock? {
        val skuId = id ?: return null
        return SkuStock(
            skuId = skuId,
            stockStatus = stockConfigs?.firstOrNull()?.stockStatus?.let {
                SkuStock.StockStatus(
                    stockLevel = it.stockLevel ?: BigDecimal.ZERO,
                    outgoingQuantity = it.outgoingQuantity ?: BigDecimal.ZERO
                )
            }
        )
    }

    // Drops the prices of other sales points from the item, its skus and its option values
    private fun Item.forSalesPoint(idSalesPoint: Long): Item = copy(
        prices = prices?.filterPriceBySalesPointAndSalesMode(idSalesPoint),
        sku = sku?.map { it.copy(prices = it.prices?.filterPriceBySalesPointAndSalesMode(idSalesPoint)) },
        optionValueBindings = optionValueBindings?.forSalesPoint(idSalesPoint),
        category = category?.let { it.copy(optionValueBindings = it.optionValueBindings?.forSalesPoint(idSalesPoint)) }
    )

    /**
     * Every binding is kept, even one left without prices. Only its price list is narrowed, and a
     * null list stays null.
     */
    private fun List<OptionValueBinding>.forSalesPoint(idSalesPoint: Long): List<OptionValueBinding> =
        map { it.copy(prices = it.prices?.filterPriceBySalesPointAndSalesMode(idSalesPoint)) }
}
