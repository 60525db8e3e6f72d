// Stand-in for the app's backend server: the catalogue part (categories, items and sku stock of a
// sales point), answering the calls of the app's ProductsApi from the seed's "products" section.
package backend

import com.torvifen.cassanova.mobile.commerce.entity.impl.Item
import com.torvifen.cassanova.mobile.commerce.entity.impl.Sku
import com.torvifen.cassanova.mobile.commerce.entity.impl.StockConfig
import java.math.BigDecimal
import java.util.WeakHashMap

/**
 * An item is sold at a sales point when it has an item-level price (no sku) for that sales point or
 * for every sales point; a category is listed there when it holds such an item. Items are answered
 * with all their prices, the app keeps those of its sales point. Stock is one per sku.
 */
object ProductsRoutes {

    /** A category of the seed; [position] orders the list. */
    data class CategoryRecord(
        val id: String? = null,
        val description: String? = null,
        val image: String? = null,
        val position: Int? = null,
    )

    /** The items filter the app sends as JSON in the `filter` query parameter. */
    private data class ItemFilter(
        val idCategory: String? = null,
        val text: String? = null,
        val ids: List<String>? = null,
    )

    private data class SkuFilter(val ids: List<String>? = null)

    /**
     * The catalogue state of one server. Other parts use it too: orders read items and skus, and
     * reserve stock with [addOutgoing].
     */
    class Catalogue(val categories: List<CategoryRecord>, private val items: MutableList<Item>) {

        @Synchronized
        fun items(): List<Item> = items.toList()

        @Synchronized
        fun item(idItem: String): Item? = items.find { it.id == idItem }

        /** The item that holds the sku [idSku], or null. */
        @Synchronized
        fun itemOfSku(idSku: String): Item? = items.find { item -> item.sku.orEmpty().any { it.id == idSku } }

        /**
         * Adds [quantity] (negative to release) to the outgoing quantity of a sku whose stock is
         * tracked; false when the sku is unknown or untracked.
         */
        @Synchronized
        fun addOutgoing(idSku: String, quantity: BigDecimal): Boolean {
            val index = items.indexOfFirst { item -> item.sku.orEmpty().any { it.id == idSku } }
            if (index < 0) return false
            var changed = false
            val item = items[index]
            items[index] = item.copy(sku = item.sku?.map { sku ->
                val status = sku.stockConfigs?.firstOrNull()?.stockStatus
                if (sku.id != idSku || status == null) return@map sku
                changed = true
                val outgoing = ((status.outgoingQuantity ?: BigDecimal.ZERO) + quantity).max(BigDecimal.ZERO)
                sku.copy(stockConfigs = listOf(StockConfig(status.copy(outgoingQuantity = outgoing))) + sku.stockConfigs.drop(1))
            })
            return changed
        }
    }

    private val catalogues = WeakHashMap<BackendServer, Catalogue>()

    /** The catalogue of [server], read from its seed on first use. */
    fun catalogue(server: BackendServer): Catalogue = synchronized(catalogues) {
        catalogues.getOrPut(server) {
            Catalogue(
                server.records("products", "categories", Array<CategoryRecord>::class.java),
                server.records("products", "items", Array<Item>::class.java)
            )
        }
    }

    fun register(server: BackendServer) {
        val catalogue = catalogue(server)

        server.route("GET", "mc/salesPoints/{idSalesPoint}/categories") { call ->
            val idSalesPoint = call.salesPointId()
            val soldCategoryIds = catalogue.items().filter { it.isSoldAt(idSalesPoint) }.mapNotNull { it.idCategory }.toSet()
            val categories = catalogue.categories
                .filter { it.id in soldCategoryIds }
                .sortedWith(compareBy({ it.position == null }, { it.position }, { it.description }))
            page(categories, call)
        }

        server.route("GET", "mc/salesPoints/{idSalesPoint}/items") { call ->
            val idSalesPoint = call.salesPointId()
            val filter = call.query("filter", ItemFilter::class.java) ?: ItemFilter()
            val words = filter.text.orEmpty().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
            val items = catalogue.items()
                .filter { it.isSoldAt(idSalesPoint) }
                .filter { filter.idCategory == null || it.idCategory == filter.idCategory }
                .filter { filter.ids == null || it.id in filter.ids }
                .filter { item -> words.all { word -> item.searchText().contains(word) } }
                .sortedBy { it.description.orEmpty().lowercase() }
            page(items, call)
        }

        server.route("GET", "mc/salesPoints/{idSalesPoint}/items/{idItem}") { call ->
            val idSalesPoint = call.salesPointId()
            catalogue.item(call.path("idItem"))?.takeIf { it.isSoldAt(idSalesPoint) }
                ?: throw HttpError(404, "Item not found")
        }

        server.route("GET", "mc/salesPoints/{idSalesPoint}/skus/stocks") { call ->
            val idSalesPoint = call.salesPointId()
            val ids = call.query("filter", SkuFilter::class.java)?.ids ?: throw HttpError(400, "Missing sku ids")
            catalogue.items()
                .filter { it.isSoldAt(idSalesPoint) }
                .flatMap { it.sku.orEmpty() }
                .filter { it.id in ids }
                .map { Sku(id = it.id, stockConfigs = it.stockConfigs) }
        }
    }

    private fun Call.salesPointId(): Long =
        path("idSalesPoint").toLongOrNull() ?: throw HttpError(400, "Bad sales point id")

    private fun Item.isSoldAt(idSalesPoint: Long): Boolean =
        prices.orEmpty().any { it.idSku == null && (it.idSalesPoint == null || it.idSalesPoint == idSalesPoint) }

    private fun Item.searchText(): String =
        (listOf(description, descriptionExtended) + sku.orEmpty().map { it.descriptionLabel })
            .filterNotNull()
            .joinToString(" ")
            .lowercase()

    // One page of [records] as {"records": [...]}, from the offset and limit query parameters
    private fun <T> page(records: List<T>, call: Call): Map<String, List<T>> {
        val offset = call.intQuery("offset") ?: 0
        val limit = call.intQuery("limit") ?: Int.MAX_VALUE
        if (offset < 0 || limit < 0) throw HttpError(400, "Bad offset or limit")
        return mapOf("records" to records.drop(offset).take(limit))
    }

    private fun Call.intQuery(name: String): Int? =
        query(name)?.let { it.toIntOrNull() ?: throw HttpError(400, "Bad $name") }
}
