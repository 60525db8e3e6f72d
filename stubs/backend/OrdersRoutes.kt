// Stand-in for the app's backend server: the orders part (delivery slots, order creation, the
// customer's orders, cancellation and the TsPay and Stripe payments, which it never confirms),
// answering the calls of the app's McOrderApi from the seed's "orders" section.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.DeliveryMode
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.ExternalOrdersPaymentType
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.ExternalWorkflowStatus
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.PrepaymentStatus
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.PrepaymentType
import com.torvifen.cassanova.mobile.commerce.entity.impl.Bill
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillItem
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillSorts
import com.torvifen.cassanova.mobile.commerce.entity.impl.Item
import com.torvifen.cassanova.mobile.commerce.entity.impl.MobileCommerceOrderFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.MobileCommerceOrderPayedRequest
import com.torvifen.cassanova.mobile.commerce.entity.impl.MobileCommerceOrderResult
import com.torvifen.cassanova.mobile.commerce.entity.impl.Sku
import com.torvifen.cassanova.mobile.commerce.entity.impl.StripeSecretResult
import com.torvifen.cassanova.mobile.commerce.entity.impl.TsPayLinkToSaveUrlResult
import com.torvifen.cassanova.mobile.commerce.entity.impl.WorkingPeriodsAvailableFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.WorkingPeriodsAvailableResponse
import com.torvifen.cassanova.mobile.commerce.entity.impl.WorkingPeriodsAvailableSlot
import com.torvifen.commons.util.date.Datetime
import com.torvifen.commons.util.date.Timestamp
import java.math.BigDecimal
import java.util.UUID
import java.util.WeakHashMap
import org.joda.time.DateTime
import org.joda.time.LocalTime

/**
 * Orders are bills whose order part says how and when they are delivered and paid. Each customer
 * sees only their own. Times are read in the server's default time zone, which is the app's when
 * both run in one process. Slots last a sales point's slotMinutes and start every slotMinutes from
 * the start of each opening period; a slot is full when it has maxOrdersPerSlot orders (or
 * maxPiecesPerSlot pieces) that are neither canceled nor rejected.
 *
 * Payments are never confirmed here: an order paid in advance stays WAITING, whatever the app
 * claims through the payed request, until a test calls [markPayed].
 */
object OrdersRoutes {

    /** An opening period on [dayOfWeek] (1 Monday .. 7 Sunday), from [from] to [to] ("HH:mm"). */
    data class OpeningPeriod(
        val dayOfWeek: Int? = null,
        val from: String? = null,
        val to: String? = null,
    )

    /** A table of a sales point, as its QR code names it. */
    data class Table(
        val id: String? = null,
        val name: String? = null,
    )

    /**
     * What the orders part knows of a sales point; a null maximum means no limit. The orders seed
     * gives the payment types and limits, the rest comes from the configuration seed.
     */
    data class SalesPointRecord(
        val id: Long? = null,
        val currency: String? = null,
        val numberOfDecimals: Int? = null,
        val slotMinutes: Int? = null,
        val maxOrdersPerSlot: Int? = null,
        val maxPiecesPerSlot: BigDecimal? = null,
        val maxDeliveriesPerSlot: Int? = null,
        val openingHours: List<OpeningPeriod>? = null,
        val deliveryModes: List<DeliveryMode>? = null,
        val paymentTypes: List<ExternalOrdersPaymentType>? = null,
        val tables: List<Table>? = null,
    )

    /**
     * A stored order: the [bill] as the app reads it back, and what was issued for its payment.
     * [claimedPayed] is the prepayment type of the app's last payed request, which changes
     * nothing else.
     */
    data class OrderRecord(
        val customerId: String? = null,
        val idSalesPoint: Long? = null,
        val idFidelityIdentifier: Long? = null,
        val bill: Bill? = null,
        val tsPayToken: String? = null,
        val stripeClientSecret: String? = null,
        val claimedPayed: PrepaymentType? = null,
    )

    /** One reason an order is refused, as the app's CreateOrderError reads it. */
    data class CreateOrderErrorAnswer(val code: String, val rowNumbers: List<Int> = emptyList())

    // The sales point as the configuration part's seed describes it: its daily hours and its
    // mobile commerce settings
    private data class ConfiguredSalesPoint(
        val id: Long? = null,
        val openingTime: String? = null,
        val closingTime: String? = null,
        val mobileCommerce: ConfiguredMobileCommerce? = null,
    )

    private data class ConfiguredMobileCommerce(
        val deliveryModes: List<DeliveryMode>? = null,
        val workingTimeSlotSize: Int? = null,
        val tables: List<Table>? = null,
    )

    private data class ConfiguredAccount(val currency: ConfiguredCurrency? = null)

    private data class ConfiguredCurrency(val code: String? = null, val numberOfDecimals: Int? = null)

    /** The orders part's state of one server. */
    class State(val salesPoints: List<SalesPointRecord>, val orders: MutableList<OrderRecord>) {
        var lastNumber: Long = orders.mapNotNull { it.bill?.order?.number }.maxOrNull() ?: 0L
    }

    private val states = WeakHashMap<BackendServer, State>()

    /** The orders state of [server], read from its seed on first use. */
    fun state(server: BackendServer): State = synchronized(states) {
        states.getOrPut(server) {
            val configured = server.records("configuration", "salesPoints", Array<ConfiguredSalesPoint>::class.java)
            val currency = server.records("configuration", "accounts", Array<ConfiguredAccount>::class.java).firstOrNull()?.currency
            val catalogue = ProductsRoutes.catalogue(server)
            State(
                server.records("orders", "salesPoints", Array<SalesPointRecord>::class.java).map { salesPoint ->
                    salesPoint.withConfiguration(configured.find { it.id == salesPoint.id }, currency)
                },
                server.records("orders", "orders", Array<OrderRecord>::class.java).map { record ->
                    record.copy(bill = record.bill?.copy(billItems = record.bill.billItems?.map { it.withCatalogue(catalogue) }))
                }.toMutableList()
            )
        }
    }

    /**
     * Test hook: confirms the payment of the order [idOrder], which the stand-in never does by
     * itself; false when no such order waits for a payment.
     */
    fun markPayed(server: BackendServer, idOrder: String): Boolean {
        val state = state(server)
        synchronized(state) {
            val index = state.orders.indexOfFirst { it.bill?.id == idOrder }
            val record = state.orders.getOrNull(index) ?: return false
            val order = record.bill?.order ?: return false
            if (order.prepay != true || order.prepaymentStatus != PrepaymentStatus.WAITING) return false
            state.orders[index] = record.copy(bill = record.bill.copy(order = order.copy(prepaymentStatus = PrepaymentStatus.PAYED)))
            return true
        }
    }

    /** Test hook: the stored order [idOrder], or null. */
    fun order(server: BackendServer, idOrder: String): OrderRecord? {
        val state = state(server)
        return synchronized(state) { state.orders.find { it.bill?.id == idOrder } }
    }

    fun register(server: BackendServer) {
        val state = state(server)

        server.route("POST", "mc/salesPoints/{idSalesPoint}/workingPeriods/available") { call ->
            call.customerId()
            val salesPoint = state.salesPoint(call)
            val filter = call.body(WorkingPeriodsAvailableFilter::class.java)
            val start = filter.start?.dateTime ?: throw HttpError(400, "Missing start")
            val end = filter.end?.dateTime ?: throw HttpError(400, "Missing end")
            if (end.isBefore(start) || end.millis - start.millis > MAX_SLOT_RANGE_MILLIS) throw HttpError(400, "Bad slot range")
            synchronized(state) {
                WorkingPeriodsAvailableResponse(
                    salesPoint.slotStarts(start, end).map { slotStart -> state.availability(salesPoint, slotStart) }
                )
            }
        }

        server.route("POST", "mc/salesPoints/{idSalesPoint}/orders") { call ->
            val customerId = call.customerId()
            val salesPoint = state.salesPoint(call)
            val idFidelityIdentifier = call.query("idFidelityIdentifier")?.toLongOrNull()
                ?: throw HttpError(400, "Missing fidelity identifier")
            val bill = call.body(Bill::class.java)
            val catalogue = ProductsRoutes.catalogue(server)
            synchronized(state) {
                val check = state.check(salesPoint, bill, catalogue)
                when {
                    check.otherMerchant.isNotEmpty() -> refusal(
                        server, "1404", "Rows ${check.otherMerchant.joinToString()} are not sold at this sales point", emptyList()
                    )
                    check.errors.isNotEmpty() || check.problems.isNotEmpty() -> refusal(
                        server, "1400", (check.errors.map { it.code } + check.problems).joinToString("; "), check.errors
                    )
                    else -> {
                        val record = state.create(customerId, salesPoint, idFidelityIdentifier, bill, catalogue)
                        val order = record.bill!!.order!!
                        MobileCommerceOrderResult(
                            id = record.bill.id,
                            order = order,
                            tspayLinkToSaveUrl = record.tsPayToken?.let { tsPayLink(call, it) },
                            stripeClientSecret = record.stripeClientSecret,
                            requiresAction = false,
                        )
                    }
                }
            }
        }

        server.route("GET", "mc/orders") { call ->
            val customerId = call.customerId()
            val offset = call.intQuery("offset") ?: 0
            val limit = call.intQuery("limit") ?: Int.MAX_VALUE
            if (offset < 0 || limit < 0) throw HttpError(400, "Bad offset or limit")
            val filter = call.query("filter", MobileCommerceOrderFilter::class.java) ?: MobileCommerceOrderFilter()
            val fields = call.query("fields", JsonObject::class.java)
            val sorts = call.query("sorts", BillSorts::class.java)
            val records = synchronized(state) {
                state.orders
                    .filter { it.customerId == customerId }
                    .filter { filter.ids == null || it.bill?.id in filter.ids }
                    .filter { filter.idsSalesPoint == null || it.idSalesPoint in filter.idsSalesPoint }
            }
            val sorted = when (sorts?.datetime) {
                null -> records
                -1L -> records.sortedByDescending { it.bill?.timestamp?.dateTime?.millis ?: 0L }
                else -> records.sortedBy { it.bill?.timestamp?.dateTime?.millis ?: 0L }
            }
            val page = JsonArray()
            sorted.drop(offset).take(limit).forEach { record ->
                val bill = server.gson.toJsonTree(record.bill).asJsonObject
                state.salesPoints.find { it.id == record.idSalesPoint }?.let { bill.add("salesPoint", it.toJson()) }
                page.add(if (fields == null) bill else project(bill, fields))
            }
            JsonObject().apply { add("records", page) }
        }

        server.route("POST", "mc/salesPoints/{idSalesPoint}/orders/{idOrder}/cancel") { call ->
            val found = state.ownOrder(call)
            val catalogue = ProductsRoutes.catalogue(server)
            synchronized(state) {
                val record = state.current(found)
                val order = record.bill?.order
                if (order?.externalWorkflowStatus != ExternalWorkflowStatus.REQUESTED) {
                    throw HttpError(409, "Order ${order?.number} is no longer requested")
                }
                state.replace(record, record.copy(bill = record.bill.copy(order = order.copy(externalWorkflowStatus = ExternalWorkflowStatus.CANCELED))))
                record.bill.billItems.orEmpty().forEach { row ->
                    if (row.idSku != null && row.quantity != null) catalogue.addOutgoing(row.idSku, row.quantity.negate())
                }
            }
            Unit
        }

        server.route("PUT", "mc/salesPoints/{idSalesPoint}/orders/{idOrder}/payed") { call ->
            val found = state.ownOrder(call)
            val prepaymentType = call.body(MobileCommerceOrderPayedRequest::class.java).prepaymentType
                ?: throw HttpError(400, "Missing prepayment type")
            synchronized(state) {
                val record = state.current(found)
                val order = record.bill?.order
                if (order?.prepay != true || order.prepaymentType != prepaymentType) {
                    throw HttpError(400, "Order ${order?.number} is not paid by $prepaymentType")
                }
                if (order.externalWorkflowStatus != ExternalWorkflowStatus.REQUESTED) {
                    throw HttpError(409, "Order ${order.number} is no longer requested")
                }
                // The app's word is kept as its claim; only a confirmed payment (markPayed) pays it.
                state.replace(record, record.copy(claimedPayed = prepaymentType))
            }
            Unit
        }

        server.route("GET", "mc/salesPoints/{idSalesPoint}/orders/{idOrder}/tsPayLink") { call ->
            val record = state.ownOrder(call)
            val token = record.takeIf { it.waitsFor(PrepaymentType.TSPAY) }?.tsPayToken
                ?: throw HttpError(409, "Order is not waiting for a TsPay payment")
            TsPayLinkToSaveUrlResult(tsPayLink(call, token))
        }

        server.route("GET", "mc/salesPoints/{idSalesPoint}/orders/{idOrder}/stripeSecret") { call ->
            val record = state.ownOrder(call)
            val secret = record.takeIf { it.waitsFor(PrepaymentType.STRIPE) }?.stripeClientSecret
                ?: throw HttpError(409, "Order is not waiting for a Stripe payment")
            StripeSecretResult(secret)
        }

        // The page a TsPay link opens: it shows the payment still waiting, since nothing is paid here.
        server.route("GET", "tspay/pay/{token}") { call ->
            val record = synchronized(state) { state.orders.find { it.tsPayToken == call.path("token") } }
                ?: throw HttpError(404, "Unknown payment")
            mapOf(
                "number" to record.bill?.order?.number,
                "amount" to record.bill?.amount,
                "status" to record.bill?.order?.prepaymentStatus
            )
        }
    }

    // What the orders seed leaves out comes from the configuration seed: the delivery modes,
    // tables and slot size of its mobile commerce settings, its daily hours every day of the week,
    // and the account's currency.
    private fun SalesPointRecord.withConfiguration(configured: ConfiguredSalesPoint?, currency: ConfiguredCurrency?) = copy(
        currency = this.currency ?: currency?.code,
        numberOfDecimals = numberOfDecimals ?: currency?.numberOfDecimals,
        slotMinutes = slotMinutes ?: configured?.mobileCommerce?.workingTimeSlotSize,
        openingHours = openingHours ?: configured?.let { (1..7).map { day -> OpeningPeriod(day, it.openingTime, it.closingTime) } },
        deliveryModes = deliveryModes ?: configured?.mobileCommerce?.deliveryModes,
        tables = tables ?: configured?.mobileCommerce?.tables,
    )

    private const val MAX_SLOT_RANGE_MILLIS = 62L * 24 * 60 * 60 * 1000

    /**
     * The link always points at this server's own tspay page, found through the request's Host
     * header over plain http, and never at TsPay itself.
     */
    private fun tsPayLink(call: Call, token: String) = "http://${call.header("Host")}/tspay/pay/$token"

    private fun refusal(server: BackendServer, responseCode: String, message: String, errors: List<CreateOrderErrorAnswer>): JsonObject =
        server.gson.toJsonTree(MobileCommerceOrderResult(responseCode = responseCode, errorMessage = message)).asJsonObject.apply {
            add("errors", server.gson.toJsonTree(errors))
        }

    private fun Call.intQuery(name: String): Int? =
        query(name)?.let { it.toIntOrNull() ?: throw HttpError(400, "Bad $name") }

    private fun State.salesPoint(call: Call): SalesPointRecord {
        val id = call.path("idSalesPoint").toLongOrNull() ?: throw HttpError(400, "Bad sales point id")
        return salesPoints.find { it.id == id } ?: throw HttpError(404, "Sales point $id not found")
    }

    // The customer's order named by the path, at the sales point of the path; 404 otherwise
    private fun State.ownOrder(call: Call): OrderRecord {
        val customerId = call.customerId()
        val idSalesPoint = call.path("idSalesPoint").toLongOrNull()
        val idOrder = call.path("idOrder")
        return synchronized(this) {
            orders.find { it.bill?.id == idOrder && it.customerId == customerId && it.idSalesPoint == idSalesPoint }
        } ?: throw HttpError(404, "Order $idOrder not found")
    }

    // The record as it is now, which another request may have changed since [found] was read
    private fun State.current(found: OrderRecord): OrderRecord = orders.first { it.bill?.id == found.bill?.id }

    private fun State.replace(old: OrderRecord, new: OrderRecord) {
        orders[orders.indexOfFirst { it.bill?.id == old.bill?.id }] = new
    }

    private fun OrderRecord.waitsFor(type: PrepaymentType): Boolean = bill?.order?.let {
        it.prepay == true && it.prepaymentType == type && it.prepaymentStatus == PrepaymentStatus.WAITING &&
            it.externalWorkflowStatus == ExternalWorkflowStatus.REQUESTED
    } ?: false

    // An order still taking up its slot: live, neither canceled nor rejected
    private fun OrderRecord.isActive(): Boolean =
        bill?.live != false && bill?.order?.externalWorkflowStatus == ExternalWorkflowStatus.REQUESTED

    private fun SalesPointRecord.slotMillis(): Long = (slotMinutes ?: 30).coerceAtLeast(1) * 60_000L

    /** The opening periods of [day], as start and end instants. */
    private fun SalesPointRecord.periodsOf(day: DateTime): List<Pair<DateTime, DateTime>> =
        openingHours.orEmpty().filter { it.dayOfWeek == day.dayOfWeek }.mapNotNull { period ->
            val from = period.from?.toLocalTime() ?: return@mapNotNull null
            val to = period.to?.toLocalTime() ?: return@mapNotNull null
            day.withTime(from) to day.withTime(to)
        }

    // "HH:mm" as a time of day; null when it is not one
    private fun String.toLocalTime(): LocalTime? = try {
        LocalTime.parse(this)
    } catch (e: IllegalArgumentException) {
        null
    }

    /** The starts of the slots that lie wholly inside an opening period and start in [start]..[end]. */
    private fun SalesPointRecord.slotStarts(start: DateTime, end: DateTime): List<DateTime> {
        val starts = mutableListOf<DateTime>()
        var day = start.withTimeAtStartOfDay()
        while (!day.isAfter(end)) {
            periodsOf(day).forEach { (from, to) ->
                var slot = from
                while (!slot.plus(slotMillis()).isAfter(to)) {
                    if (!slot.isBefore(start) && !slot.isAfter(end)) starts += slot
                    slot = slot.plus(slotMillis())
                }
            }
            day = day.plusDays(1)
        }
        return starts.sorted()
    }

    /** The slot [instant] falls in, or null outside the opening periods. */
    private fun SalesPointRecord.slotOf(instant: DateTime): DateTime? =
        periodsOf(instant.withTimeAtStartOfDay()).firstNotNullOfOrNull { (from, to) ->
            if (instant.isBefore(from) || !instant.isBefore(to)) return@firstNotNullOfOrNull null
            val slot = from.plus((instant.millis - from.millis) / slotMillis() * slotMillis())
            slot.takeIf { !it.plus(slotMillis()).isAfter(to) }
        }

    private fun State.ordersInSlot(salesPoint: SalesPointRecord, slotStart: DateTime): List<Bill> {
        val slotEnd = slotStart.plus(salesPoint.slotMillis())
        return orders.filter { it.idSalesPoint == salesPoint.id && it.isActive() }.mapNotNull { it.bill }.filter { bill ->
            val due = bill.order?.dueTimestamp?.dateTime ?: return@filter false
            !due.isBefore(slotStart) && due.isBefore(slotEnd)
        }
    }

    private fun Bill.pieces(): BigDecimal =
        billItems.orEmpty().filter { it.idSku != null && it.shippingCost != true }.mapNotNull { it.quantity }.fold(BigDecimal.ZERO, BigDecimal::add)

    private fun State.availability(salesPoint: SalesPointRecord, slotStart: DateTime): WorkingPeriodsAvailableSlot {
        val taken = ordersInSlot(salesPoint, slotStart)
        return WorkingPeriodsAvailableSlot(
            start = Timestamp(slotStart),
            availableOrdersAmount = salesPoint.maxOrdersPerSlot?.let { (it - taken.size).coerceAtLeast(0).toBigDecimal() },
            availablePiecesOrderable = salesPoint.maxPiecesPerSlot?.let {
                it.subtract(taken.map { bill -> bill.pieces() }.fold(BigDecimal.ZERO, BigDecimal::add)).max(BigDecimal.ZERO)
            },
            availableDeliverableOrders = salesPoint.maxDeliveriesPerSlot?.let { max ->
                (max - taken.count { it.order?.deliveryMode == DeliveryMode.HOME_DELIVERY }).coerceAtLeast(0)
            }
        )
    }

    /**
     * Why an order can't be created: [errors] in the codes the app tells apart, [problems] for the
     * rest, and [otherMerchant] the rows of items not sold at the sales point.
     */
    private class Check {
        val errors = mutableListOf<CreateOrderErrorAnswer>()
        val problems = mutableListOf<String>()
        val otherMerchant = mutableListOf<Int>()
    }

    private fun State.check(salesPoint: SalesPointRecord, bill: Bill, catalogue: ProductsRoutes.Catalogue): Check {
        val check = Check()
        val order = bill.order
        if (order == null) {
            check.problems += "missing order"
            return check
        }
        val mode = order.deliveryMode
        if (mode == null || mode !in salesPoint.deliveryModes.orEmpty()) check.errors += CreateOrderErrorAnswer("INVALID_DELIVERY_MODE")
        when (mode) {
            DeliveryMode.TABLE -> when {
                order.idTable.isNullOrBlank() -> check.errors += CreateOrderErrorAnswer("MISSING_TABLE")
                salesPoint.tables.orEmpty().none { it.id == order.idTable } -> check.errors += CreateOrderErrorAnswer("TABLE_NOT_AVAILABLE")
            }
            DeliveryMode.HOME_DELIVERY -> if (order.deliveryStreet.isNullOrBlank()) check.problems += "missing delivery address"
            DeliveryMode.OTHER_DESTINATION -> if (order.otherDeliveryDestination.isNullOrBlank()) check.problems += "missing other destination"
            else -> {}
        }
        val due = order.dueTimestamp?.dateTime
        if (due == null) {
            if (mode == DeliveryMode.TAKE_AWAY || mode == DeliveryMode.HOME_DELIVERY) check.errors += CreateOrderErrorAnswer("MISSING_DUE_DATE")
        } else {
            val slot = salesPoint.slotOf(due)
            val full = slot != null && availability(salesPoint, slot).let { available ->
                available.availableOrdersAmount?.signum() == 0 ||
                    (available.availablePiecesOrderable != null && available.availablePiecesOrderable < bill.pieces()) ||
                    (mode == DeliveryMode.HOME_DELIVERY && available.availableDeliverableOrders == 0)
            }
            if (due.isBefore(DateTime.now().minusMinutes(1)) || slot == null || full) check.errors += CreateOrderErrorAnswer("INVALID_DUE_DATE")
            if (full) check.problems += "the slot is full"
        }
        val paymentType = when {
            order.prepay != true -> ExternalOrdersPaymentType.CASH_ON_DELIVERY
            else -> order.prepaymentType?.let { ExternalOrdersPaymentType.valueOf(it.name) }
        }
        if (paymentType == null || paymentType !in salesPoint.paymentTypes.orEmpty()) check.errors += CreateOrderErrorAnswer("WRONG_PAYMENT")
        if (bill.amount == null || bill.amount.signum() < 0) check.problems += "bad amount"
        checkRows(salesPoint, bill.billItems.orEmpty(), catalogue, check)
        return check
    }

    private fun checkRows(salesPoint: SalesPointRecord, rows: List<BillItem>, catalogue: ProductsRoutes.Catalogue, check: Check) {
        val products = rows.filter { it.shippingCost != true && it.percentageVariation == null }
        if (products.isEmpty()) check.problems += "no items"
        if (rows.any { it.rowNumber == null } || rows.mapNotNull { it.rowNumber }.toSet().size != rows.size) check.problems += "bad row numbers"
        rows.filter { it.shippingCost == true && it.price == null }.forEach { check.problems += "row ${it.rowNumber}: shipping without price" }
        products.forEach { row ->
            val item = row.idItem?.let { catalogue.item(it) }
            val sku = item?.sku.orEmpty().find { it.id == row.idSku }
            when {
                item == null || sku == null -> check.problems += "row ${row.rowNumber}: unknown item or sku"
                !item.isSoldAt(salesPoint.id) -> check.otherMerchant += row.rowNumber ?: 0
                row.quantity == null || row.quantity.signum() <= 0 -> check.problems += "row ${row.rowNumber}: bad quantity"
                row.price == null -> check.problems += "row ${row.rowNumber}: missing price"
                row.itemOptionValues.orEmpty().any { item.optionValue(it.idOptionValue) == null } ->
                    check.problems += "row ${row.rowNumber}: unknown option value"
            }
        }
        // Stock is checked per sku, over every row that orders it.
        products.filter { it.idSku != null && it.quantity != null }.groupBy { it.idSku!! }.forEach { (idSku, skuRows) ->
            val status = catalogue.itemOfSku(idSku)?.sku.orEmpty().find { it.id == idSku }?.stockConfigs?.firstOrNull()?.stockStatus
                ?: return@forEach
            val available = (status.stockLevel ?: BigDecimal.ZERO).subtract(status.outgoingQuantity ?: BigDecimal.ZERO)
            if (available < skuRows.mapNotNull { it.quantity }.fold(BigDecimal.ZERO, BigDecimal::add)) {
                check.problems += "rows ${skuRows.mapNotNull { it.rowNumber }.joinToString()}: not enough stock"
            }
        }
    }

    // The same rule as the catalogue's: an item-level price for this sales point or for all
    private fun Item.isSoldAt(idSalesPoint: Long?): Boolean =
        prices.orEmpty().any { it.idSku == null && (it.idSalesPoint == null || it.idSalesPoint == idSalesPoint) }

    private fun Item.optionValue(idOptionValue: String?) =
        (optionValueBindings.orEmpty() + category?.optionValueBindings.orEmpty()).find { it.idOptionValue == idOptionValue }?.optionValue

    private fun State.create(
        customerId: String,
        salesPoint: SalesPointRecord,
        idFidelityIdentifier: Long,
        bill: Bill,
        catalogue: ProductsRoutes.Catalogue
    ): OrderRecord {
        val now = DateTime.now()
        lastNumber += 1
        val order = bill.order!!.copy(
            number = lastNumber,
            externalWorkflowStatus = ExternalWorkflowStatus.REQUESTED,
            rejectionReason = null,
            prepaymentStatus = if (bill.order.prepay == true) PrepaymentStatus.WAITING else null
        )
        val stored = bill.copy(
            id = UUID.randomUUID().toString(),
            live = true,
            timestamp = bill.timestamp ?: Timestamp(now),
            datetime = bill.datetime ?: Datetime(now.toLocalDateTime()),
            order = order,
            salesPoint = null,
            billItems = bill.billItems?.map { row -> row.withCatalogue(catalogue) }
        )
        // The TsPay token and the Stripe client secret are random strings made here and never sent
        // to either service. Stripe's servers don't know the payment intent the secret seems to
        // name.
        val record = OrderRecord(
            customerId = customerId,
            idSalesPoint = salesPoint.id,
            idFidelityIdentifier = idFidelityIdentifier,
            bill = stored,
            tsPayToken = if (order.prepay == true && order.prepaymentType == PrepaymentType.TSPAY) UUID.randomUUID().toString() else null,
            stripeClientSecret = if (order.prepay == true && order.prepaymentType == PrepaymentType.STRIPE) {
                "pi_${stored.id!!.replace("-", "")}_secret_${UUID.randomUUID().toString().replace("-", "")}"
            } else null
        )
        orders += record
        stored.billItems.orEmpty().forEach { row ->
            if (row.idSku != null && row.quantity != null && row.shippingCost != true) catalogue.addOutgoing(row.idSku, row.quantity)
        }
        return record
    }

    // A product row with the sku, item and option values the app shows in the order's detail
    private fun BillItem.withCatalogue(catalogue: ProductsRoutes.Catalogue): BillItem {
        val item = idItem?.let { catalogue.item(it) } ?: return this
        val sku = item.sku.orEmpty().find { it.id == idSku } ?: return this
        return copy(
            sku = Sku(
                id = sku.id,
                descriptionLabel = sku.descriptionLabel,
                skuOptionValues = sku.skuOptionValues,
                item = Item(description = item.description, soldByWeight = item.soldByWeight, itemImages = item.itemImages)
            ),
            itemOptionValues = itemOptionValues?.map { it.copy(optionValue = item.optionValue(it.idOptionValue)) }
        )
    }

    private fun SalesPointRecord.toJson(): JsonObject {
        val times = openingHours.orEmpty().mapNotNull { period -> period.from?.let { it to period.to } }
        return JsonObject().apply {
            addProperty("id", id)
            add("account", JsonObject().apply {
                addProperty("id", id)
                add("currency", JsonObject().apply {
                    addProperty("id", currency)
                    addProperty("code", currency)
                    addProperty("numberOfDecimals", numberOfDecimals ?: 2)
                })
            })
            add("fidelitySalesPoint", JsonObject().apply {
                addProperty("id", id)
                addProperty("openingTime", times.minOfOrNull { it.first })
                addProperty("closingTime", times.mapNotNull { it.second }.maxOrNull())
            })
        }
    }

    /**
     * The parts of [element] that [fields] asks for: a field set to true is kept whole, a nested
     * object picks the fields of that child (of each element of a list), anything else is left out.
     */
    private fun project(element: JsonElement, fields: JsonObject): JsonElement = when {
        element.isJsonArray -> JsonArray().apply { element.asJsonArray.forEach { add(project(it, fields)) } }
        element.isJsonObject -> JsonObject().apply {
            val source = element.asJsonObject
            for ((name, selection) in fields.entrySet()) {
                val value = source.get(name) ?: continue
                when {
                    selection.isJsonObject -> add(name, if (value.isJsonNull) value else project(value, selection.asJsonObject))
                    selection.isJsonPrimitive && selection.asJsonPrimitive.isBoolean && selection.asBoolean -> add(name, value)
                }
            }
        }
        else -> element
    }
}
