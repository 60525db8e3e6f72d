package com.torvifen.mc.sources.network.mc.api

import com.torvifen.cassanova.mobile.commerce.entity.impl.Item
import com.torvifen.cassanova.mobile.commerce.entity.impl.Sku
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.api.model.CategoryDto
import com.torvifen.mc.sources.network.mc.api.model.ItemFilter
import com.torvifen.mc.sources.network.mc.api.model.SkuFilter
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The catalogue of one sales point: its categories, its items and the stock of their skus. Items
 * come with every price they have; the app keeps those of the sales point.
 */
interface ProductsApi {

    /**
     * The categories that hold at least one item sold at the sales point, in display order.
     */
    @GET("mc/salesPoints/{idSalesPoint}/categories")
    fun getCategories(
        @Path("idSalesPoint") idSalesPoint: Long,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): Observable<McResult<Page<CategoryDto>>>

    /**
     * The items sold at the sales point that match [filter] (sent as JSON), by description.
     */
    @GET("mc/salesPoints/{idSalesPoint}/items")
    fun getItems(
        @Path("idSalesPoint") idSalesPoint: Long,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("filter") filter: ItemFilter?
    ): Observable<McResult<Page<Item>>>

    /**
     * One item sold at the sales point; 404 when it is unknown there.
     */
    @GET("mc/salesPoints/{idSalesPoint}/items/{idItem}")
    fun getItem(
        @Path("idSalesPoint") idSalesPoint: Long,
        @Path("idItem") idItem: String
    ): Observable<McResult<Item>>

    /**
     * The skus named by [filter], each with its id and stock configs only; unknown ids are left out.
     */
    @GET("mc/salesPoints/{idSalesPoint}/skus/stocks")
    fun getSkuStocks(
        @Path("idSalesPoint") idSalesPoint: Long,
        @Query("filter") filter: SkuFilter
    ): Observable<McResult<List<Sku>>>
}
