/*
 * Wraps McOrderApi calls for a mobile-commerce client: it asks for delivery windows, builds and
 * submits new orders, and reads order lists and single order details. Cancel, paid-marking and
 * payment-link calls are forwarded unchanged. Outgoing requests are built from app models such as
 * CreateOrder and McPrepaymentType into API entities such as Bill, Order, filters and field
 * selections. Incoming Bill records are turned back into McOrder, McOrderDetail and DeliveryDay.
 * The list and detail reads first call the abstract getIdSalesPoint, which subclasses supply, and
 * use its value as a filter, while the settings' buyFromLicenseType is read on each mapped order
 * to set isMarketplace and copyEnabled.
 */
package com.torvifen.mc.sources.network.mc

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.github.debop.kodatimes.days
import com.github.debop.kodatimes.minutes
import com.google.gson.Gson
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.ExternalWorkflowStatus
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.OptionValueType
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.PrepaymentType
import com.torvifen.cassanova.mobile.commerce.entity.impl.AccountFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.Bill
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillItem
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillItemFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillItemOptionValue
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillItemOptionValueFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.BillSorts
import com.torvifen.cassanova.mobile.commerce.entity.impl.CurrencyFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelitySalesPointFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.ItemFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.ItemImageFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.MobileCommerceOrderFilter
import com.torvifen.cassanova.mobile.commerce.entity.impl.MobileCommerceOrderPayedRequest
import com.torvifen.cassanova.mobile.commerce.entity.impl.OptionValueFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.Order
import com.torvifen.cassanova.mobile.commerce.entity.impl.OrderFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.SalesPointFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.SkuFields
import com.torvifen.cassanova.mobile.commerce.entity.impl.StripeSecretResult
import com.torvifen.cassanova.mobile.commerce.entity.impl.TsPayLinkToSaveUrlResult
import com.torvifen.cassanova.mobile.commerce.entity.impl.WorkingPeriodsAvailableFilter
import com.torvifen.commons.util.date.Datetime
import com.torvifen.commons.util.date.Timestamp
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.common.rxjava2.successPageMap
import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.sumBigDecimals
import com.torvifen.mc.model.mapping.toModelDeliveryMode
import com.torvifen.mc.model.mapping.toModelVariationType
import com.torvifen.mc.model.mc.CreateOrder
import com.torvifen.mc.model.mc.CreateOrderErrors
import com.torvifen.mc.model.mc.CreateOrderResult
import com.torvifen.mc.model.mc.DeliveryDay
import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.McDeliveryMode
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.McExternalWorkflowStatus
import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.mc.McOrderDetail
import com.torvifen.mc.model.mc.McPrepaymentStatus
import com.torvifen.mc.model.mc.McPrepaymentType
import com.torvifen.mc.model.mc.McUpsertCartItem
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.mc.PaymentType
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.singleton.getString
import com.torvifen.mc.sources.network.mc.api.McOrderApi
import com.torvifen.mc.sources.settings.ISettingsSource
import io.reactivex.Observable
import java.math.BigDecimal
import java.util.Currency
import kotlin.math.max
import org.joda.time.DateTime

/**
 * Subclasses must supply getIdSalesPoint; everything else is built here on the injected api. The
 * constructor property named order is the API, and the local Order variable inside createOrder
 * shadows it.
 */
abstract class McOrderNetworkSource(
	private val order: McOrderApi,
	private val settings: ISettingsSource
) {
    /** The settings, for the order parts that decide on the license the app buys with. */
    internal val sharedSettings: ISettingsSource get() = settings

    /**
     * Forwards straight to the API with no mapping of the result.
     */
    fun cancelOrder(salesPointId: Long, idOrder: String): Observable<McResult<Unit?>> =
        order.cancelOrder(salesPointId, idOrder)

    /**
     * Asks for the working periods between now plus the processing time and the end of the day 31
     * days later, then groups the answer into days. Example: called at 10:00 with
     * minimumOrderProcessingTime 45, the window runs from 10:45 today to 23:59:59 on the 31st day
     * after. A null processing time counts as 0, and workingTimeSlotSize only sets the length of
     * each returned slot.
     */
    fun getOrderTimeSlots(
        idSalesPoint: Long,
        workingTimeSlotSize: Int?,
        minimumOrderProcessingTime: Int?
    ): Observable<McResult<List<DeliveryDay>>> {
        // Clamps negatives to zero, so a processing time of -30 gives a window that starts now
        // rather than 30 minutes in the past.
        fun Int.positiveOrZero() = max(0, this)

        // now plus minimumOrderProcessingTime minutes
        val deliveryDate = DateTime()
            .plus((minimumOrderProcessingTime ?: 0).positiveOrZero().minutes())

        // last second of the day 31 days after deliveryDate
        val maxSlotEnd = deliveryDate
            .plus(31.days())
            .withHourOfDay(23)
            .withMinuteOfHour(59)
            .withSecondOfMinute(59)

        // Only the two time bounds go in the filter body; the sales point is passed beside it to
        // getWorkingPeriods.
        val body = WorkingPeriodsAvailableFilter(
            Timestamp(deliveryDate),
            Timestamp(maxSlotEnd)
        )
        // A new mapper is made on each call because it holds workingTimeSlotSize, which sets each
        // slot's end time.
        return order.getWorkingPeriods(idSalesPoint, body).successMap(
            DeliveryDaysMapper(workingTimeSlotSize)
        )
    }


    /**
     * Builds a Bill holding one Order from CreateOrder and submits it. The resulting Either
     * carries success on the Left as CreateOrderResult and failures on the Right as
     * CreateOrderErrors, the reverse of the usual Arrow convention, so callers must treat Left as
     * success.
     */
    fun createOrder(createOrder: CreateOrder): Observable<McResult<Either<CreateOrderResult, CreateOrderErrors>>> {
        // One instant feeds both the bill's timestamp and its local datetime, so the two always
        // describe the same moment.
        val creationTime = DateTime.now()
        // Both whens here have no else branch, so a new PaymentType value stops compilation until
        // it is handled in each.
        val prepay = when (createOrder.paymentType) {
            PaymentType.CN_CREDIT, PaymentType.TSPAY, PaymentType.STRIPE -> true
            PaymentType.CASH_ON_DELIVERY -> false
        }
        // Cash on delivery is the only case with no prepayment type, matching prepay false above.
        val prepaymentType = when (createOrder.paymentType) {
            PaymentType.CN_CREDIT -> PrepaymentType.CN_CREDIT
            PaymentType.TSPAY -> PrepaymentType.TSPAY
            PaymentType.CASH_ON_DELIVERY -> null
            PaymentType.STRIPE -> PrepaymentType.STRIPE
        }
        // A null dueDate leaves both due fields null, and a null destinationAddress leaves every
        // delivery address field null. The due datetime is the local-time view of the same dueDate
        // as the timestamp.
        val order = Order(
            dueTimestamp = createOrder.dueDate?.let { Timestamp(it) },
            dueDatetime = createOrder.dueDate?.let { Datetime(it.toLocalDateTime()) },
            deliveryMode = createOrder.deliveryMode.toModelDeliveryMode(),
            deliveryStreet = createOrder.destinationAddress?.street,
            deliveryCountry = createOrder.destinationAddress?.country,
            deliveryCity = createOrder.destinationAddress?.city,
            deliveryZipCode = createOrder.destinationAddress?.zipCode,
            deliveryDistrict = createOrder.destinationAddress?.district,
            deliveryNotes = createOrder.transportNote,
            phoneNumber = createOrder.phoneNumber,
            otherDeliveryDestination = createOrder.otherDeliveryDestination,
            idTable = createOrder.idTable,
            prepay = prepay,
            prepaymentType = prepaymentType
        )
        // The bill amount is taken as given from createOrder.amount and is not recomputed from the
        // items.
        val bill = Bill(
            amount = createOrder.amount,
            timestamp = Timestamp(creationTime),
            datetime = Datetime(creationTime.toLocalDateTime()),
            billItems = createOrder.items.map {
                // hasVariation is true only when both the variation and its type are present. A
                // variation with no type is still sent as percentageVariation but flagged false.
                BillItem(
                    rowNumber = it.rowNumber,
                    idItem = it.idItem,
                    idSku = it.idSku,
                    idCategory = it.idCategory,
                    idDepartment = it.idDepartment,
                    idTax = it.idTax,
                    quantity = it.quantity,
                    price = it.price,
                    percentageVariation = it.variation,
                    variationType = it.variationType?.toModelVariationType(),
                    hasVariation = it.variation != null && it.variationType != null,
                    shippingCost = it.shippingCost,
                    note = it.note,
                    itemOptionValues = it.optionValues?.map { option ->
                        val (optionPrice, optionPercentagePrice) = when {
                            // A nonzero absolute price wins over a percentage. With no price and
                            // no percentage the option is sent as an absolute zero. A zero price of
                            // any scale (0.00 too) counts as no price.
                            option.price != null && option.price.signum() != 0 -> option.price to null
                            // Examples: price 2.50 with percentage 10 gives (2.50, null); price
                            // 0.00 with percentage 10 gives (null, 10); both null gives (0, null).
                            option.percentagePrice != null -> null to option.percentagePrice
                            else -> BigDecimal.ZERO to null
                        }
                        // Only the option id and the chosen price reach the server; optionValue is
                        // always sent as null.
                        BillItemOptionValue(
                            idOptionValue = option.idOptionValue,
                            price = optionPrice,
                            percentagePrice = optionPercentagePrice,
                            optionValue = null
                        )
                    }
                )
            },
            order = order,
            note = createOrder.note
        )
        // this.order is the API field, since the local order above shadows it. An upstream stream
        // error is replaced through onErrorReturn by the value MAP_ERROR gives, so subscribers
        // receive an item instead of onError.
        return this.order
            .createOrder(createOrder.idSalesPoint, createOrder.idFidelityIdentifier, bill)
            .map { result ->
                result.map { createdOrder ->
                    val orderNumber = createdOrder.order?.number
                    val id = createdOrder.id
                    return@map when {
                        // Success needs both a bill id and an order number. The payment link,
                        // Stripe secret and redirect URL are copied as they come.
                        orderNumber != null && id != null -> CreateOrderResult(
                            idSalesPoint = createOrder.idSalesPoint,
                            orderId = id,
                            paymentType = createOrder.paymentType,
                            amount = createOrder.amount,
                            linkUrl = createdOrder.tsPayLinkToSaveUrl,
                            stripeSecret = createdOrder.stripeSecret,
                            redirectUrl = createdOrder.outputUrl
                        ).left()
                        // Without both, only response code "1404" is told apart, as
                        // MULTI_MERCHANT_ERROR. Any other response, including a created bill that
                        // lacks a number, becomes GENERIC_ERROR.
                        createdOrder.responseCode == "1404" -> CreateOrderErrors.MULTI_MERCHANT_ERROR.right()
                        else -> CreateOrderErrors.GENERIC_ERROR.right()
                    }
                }
            }
            .onErrorReturn(MAP_ERROR)
    }

    // Reads any error payload as CreateOrderErrors through a JSON round trip; null when it does not fit
    fun Any?.toCreateOrderErrors(): Either<CreateOrderResult, CreateOrderErrors>? =
        try {
            val gson = Gson()
            Either.Right(gson.fromJson(gson.toJson(this), CreateOrderErrors::class.java))
        } catch (e: Throwable) {
            null
        }


	/**
	 * Resolves the sales point, then asks for one page of bills with the fields below and turns
	 * each into an McOrder. When getIdSalesPoint yields no value the filter is null, so the query
	 * is not limited to any sales point.
	 */
	fun getOrders(
		offset: Int?,
		limit: Int?
	): Observable<McResult<Page<McOrder>>> =
		getIdSalesPoint().successConcatMap { nullableIdSalesPoint ->
			val filter = nullableIdSalesPoint.value?.let {
				MobileCommerceOrderFilter(idsSalesPoint = listOf(it))
			}
			val billSorts = BillSorts(datetime = -1L)
			// Each true flag asks for that field. The mapping below yields null for a bill missing
			// id, number, externalWorkflowStatus, deliveryMode, amount or prepay, so these
			// selections must stay in step with it.
			val billFields = BillFields(
				amount = true,
				note = true,
				salesPoint = SalesPointFields(
					true,
					account = AccountFields(
						true,
						currency = CurrencyFields(true, true, true)
					),
					fidelitySalesPoint = FidelitySalesPointFields(
						closingTime = true,
						openingTime = true,
					)
				),
				order = OrderFields(
					deliveryMode = true,
					dueDatetime = true,
					externalWorkflowStatus = true,
					prepay = true,
					prepaymentStatus = true,
					prepaymentType = true,
					rejectionReason = true,
					number = true,
				),
				billItems = BillItemFields(
					idSku = true,
					rowNumber = true,
					quantity = true,
					shippingCost = true,
					price = true,
					percentageVariation = true,
					variationType = true,
					hasVariation = true,
					sku = SkuFields(
						id = true,
						descriptionLabel = true,
						skuOptionValues = true,
					),
					itemOptionValues = BillItemOptionValueFields(
						true,
						price = true,
						percentagePrice = true,
						optionValue = OptionValueFields(true, true, true, true, null, null, true)
					),
				),
				live = true,
				id = true,
				timestamp = true,
			)
			// For each bill the lambda yields an McOrder or null. It yields null when live is
			// false, though a null live is kept. It also yields null when id, number,
			// externalWorkflowStatus, deliveryMode, amount or prepay is missing, or when a prepaid
			// bill has a null prepaymentType or no prepaymentStatus.
			order
				.getOrders(offset, limit, filter, billFields, billSorts)
				.successPageMap { bill ->
                    bill.takeIf { it.live != false }?.id?.let { id ->
                        bill.order?.number?.let { number ->
                            val externalWorkflowStatus: ExternalWorkflowStatus = bill.order?.externalWorkflowStatus ?: return@successPageMap null
                            val deliveryMode = bill.order?.deliveryMode ?: return@successPageMap null
                            // A missing due datetime stays null; a present one is parsed from its
                            // string form into a Joda DateTime.
                            val dueDatetime = bill.order?.dueDatetime?.let { DateTime(it.toString()) }
                            return@let bill.amount?.let { amount ->
                                val prepay = bill.order?.prepay ?: return@successPageMap null
                                // For a prepaid bill, TSPAY, CN_CREDIT and STRIPE map across and
                                // the else branch catches a null type and drops the bill. A bill
                                // that is not prepaid is always CASH_ON_DELIVERY, whatever
                                // prepaymentType it holds.
                                val prepaymentType = when {
                                    prepay -> {
                                        when (bill.order?.prepaymentType) {
                                            PrepaymentType.TSPAY -> McExternalOrdersPaymentType.TSPAY
                                            PrepaymentType.CN_CREDIT -> McExternalOrdersPaymentType.CN_CREDIT
                                            PrepaymentType.STRIPE -> McExternalOrdersPaymentType.STRIPE
                                            else -> return@successPageMap null
                                        }
                                    }
                                    else -> McExternalOrdersPaymentType.CASH_ON_DELIVERY
                                }
                                // A status is required only for prepaid bills; cash-on-delivery
                                // orders carry none.
                                val prepaymentStatus = when {
                                    prepay -> bill.order?.prepaymentStatus ?: return@successPageMap null
                                    else -> null
                                }
                                // valueOf matches enum names exactly and throws
                                // IllegalArgumentException when the server value has no
                                // McExternalWorkflowStatus, McDeliveryMode or McPrepaymentStatus
                                // of the same name. requiresAction is always false from this
                                // source.
                                McOrder(
                                    id = id,
                                    number = number,
                                    externalWorkflowStatus = McExternalWorkflowStatus.valueOf(externalWorkflowStatus.toString()),
                                    deliveryMode = McDeliveryMode.valueOf(deliveryMode.toString()),
                                    dueDateTime = dueDatetime,
                                    amount = amount,
                                    prepaymentType = prepaymentType,
                                    prepaymentStatus = prepaymentStatus?.toString()?.let { McPrepaymentStatus.valueOf(it) },
                                    requiresAction = false,
                                    rejectionReason = bill.order?.rejectionReason,
                                    salesPoint = bill.salesPoint,
                                    isMarketplace = settings.buyFromLicenseType == LicenseType.MARKETPLACE,
                                    note = bill.note
                                )
                            }
                        }
                    }
				}
		}

    /**
     * Fetches one bill by id with offset 0, limit 1 and no sort, also filtered by sales point when
     * getIdSalesPoint yields one, then builds its header and rows. Unlike getOrders, missing data
     * does not skip the record: it is handed to requiredField or thrown.
     */
    fun getOrderDetail(orderId: String): Observable<McResult<McOrderDetail>> =
        getIdSalesPoint().successConcatMap { nullableIdSalesPoint ->
            val filter = MobileCommerceOrderFilter(
                ids = listOf(orderId),
                idsSalesPoint = nullableIdSalesPoint.value?.let(::listOf)
            )
            // Beyond the list selection this also asks for the item, category, department and tax
            // ids and the item description, weight flag and images, which the cart copy below
            // needs.
            val billFields = BillFields(
                id = true,
                live = true,
                amount = true,
                note = true,
                timestamp = true,
                billItems = BillItemFields(
                    idItem = true,
                    idSku = true,
                    idCategory = true,
                    idDepartment = true,
                    idTax = true,
                    rowNumber = true,
                    shippingCost = true,
                    percentageVariation = true,
                    quantity = true,
                    price = true,
                    itemOptionValues = BillItemOptionValueFields(
                        true,
                        price = true,
                        percentagePrice = true,
                        optionValue = OptionValueFields(true, true, true, true, null, null, true),
                    ),
                    sku = SkuFields(
                        id = true,
                        descriptionLabel = true,
                        skuOptionValues = true,
                        item = ItemFields(
                            description = true,
                            soldByWeight = true,
                            itemImages = ItemImageFields(true, true, true)
                        )
                    )
                ),
                order = OrderFields(
                    number = true,
                    externalWorkflowStatus = true,
                    deliveryMode = true,
                    dueDatetime = true,
                    prepay = true,
                    prepaymentType = true,
                    prepaymentStatus = true,
                    rejectionReason = true
                ),
                salesPoint = SalesPointFields(
                    true,
                    account = AccountFields(
                        true,
                        currency = CurrencyFields(true, true, true)
                    ),
                    fidelitySalesPoint = FidelitySalesPointFields(
                        true,
                        closingTime = true,
                        openingTime = true
                    )
                )
            )
            order
                .getOrders(0, 1, filter, billFields, null)
                .successConcatMap { ordersPage ->
                    val bill = ordersPage.records.firstOrNull().requiredField("Bill")
                    if (bill.live == false) {
                        // A bill with live explicitly false is rejected by throwing; a null live
                        // counts as live, as in getOrders.
                        throw Throwable("Order not live")
                    }
                    val billId = bill.id.requiredField("Id")
                    // The whole detail is built inside fromCallableResult, so the requiredField
                    // checks and throws below run inside that callable.
                    return@successConcatMap fromCallableResult {
                        McOrderDetail(
                            order = McOrder(
                                id = billId,
                                number = bill.order?.number.requiredField("Number"),
                                externalWorkflowStatus = McExternalWorkflowStatus.valueOf(bill.order?.externalWorkflowStatus.requiredField("External workflow status").toString()),
                                deliveryMode = McDeliveryMode.valueOf(bill.order?.deliveryMode.requiredField("Delivery mode").toString()),
                                dueDateTime = bill.order?.dueDatetime?.toString()?.let { DateTime(it) },
                                amount = bill.amount.requiredField("Amount"),
                                prepaymentType = when {
                                    // The inner when lists every PrepaymentType and so needs no
                                    // else. A null type throws here, where getOrders would skip
                                    // the order.
                                    bill.order?.prepay.requiredField("Prepay") -> when (bill.order?.prepaymentType ?: throw Throwable("PaymentType null")) {
                                        PrepaymentType.TSPAY -> McExternalOrdersPaymentType.TSPAY
                                        PrepaymentType.STRIPE -> McExternalOrdersPaymentType.STRIPE
                                        PrepaymentType.CN_CREDIT -> McExternalOrdersPaymentType.CN_CREDIT
                                    }

                                    else -> McExternalOrdersPaymentType.CASH_ON_DELIVERY
                                },
                                prepaymentStatus = when {
                                    // Prepay is read again here; for a prepaid bill a status is
                                    // required and mapped by name.
                                    bill.order?.prepay.requiredField("Prepay") -> McPrepaymentStatus.valueOf(bill.order?.prepaymentStatus.requiredField("PrepaymentStatus").toString())
                                    else -> null
                                },
                                requiresAction = false,
                                rejectionReason = bill.order?.rejectionReason,
                                salesPoint = bill.salesPoint,
                                isMarketplace = settings.buyFromLicenseType == LicenseType.MARKETPLACE,
                                note = bill.note
                            ),
                            orderItems = bill.billItems.requiredField("bill items null").map { item ->
                                val rowNumber = item.rowNumber.requiredField(billId)
                                // A row flagged shippingCost is shown as a shipping fee and its
                                // percentageVariation is ignored. Otherwise a row with
                                // percentageVariation becomes a variation row, and any other row
                                // is a product row. A null shippingCost counts as false.
                                val isShippingFee = item.shippingCost ?: false
                                val isVariation = !isShippingFee && item.percentageVariation != null
                                when {
                                    isShippingFee -> McOrderDetail.McOrderItem.shipping(
                                        number = rowNumber,
                                        description = getString(com.torvifen.mc.core.R.string.order_shipping_fee_item),
                                        price = item.price.requiredField("price")
                                    )
                                    isVariation -> McOrderDetail.McOrderItem.variation(
                                        number = rowNumber,
                                        description = getString(com.torvifen.mc.core.R.string.order_variation_item),
                                        variation = item.percentageVariation.requiredField("variation")
                                    )
                                    else -> {
                                        val skuDescription = item.sku?.descriptionLabel.requiredField(billId)
                                        // Example: options POSITIVE Cheese and NEGATIVE Onion give
                                        // "+ Cheese, - Onion". Other value types get no sign, and
                                        // a row with no option list gets a null variant.
                                        val variant = item.itemOptionValues?.joinToString(", ") {
                                            val prefix = when (it.optionValue?.valueType) {
                                                OptionValueType.POSITIVE -> "+ "
                                                OptionValueType.NEGATIVE -> "- "
                                                else -> ""
                                            }
                                            "$prefix${it.optionValue?.value ?: ""}"
                                        }
                                        val quantity = item.quantity.requiredField(billId)
                                        val idSku = item.idSku.requiredField(billId)
                                        val price = item.price.requiredField(billId)
                                        // Absolute option prices are summed, and percentages are
                                        // summed separately and applied once to base plus options.
                                        // Example: price 10, option prices 1 and 0.50 and one 10
                                        // percent option give 11.50 plus 1.15, so 12.65 per unit,
                                        // and quantity 2 gives 25.30 for the row. Dividing by 100
                                        // always ends in a finite decimal, so divide needs no
                                        // rounding mode here.
                                        val itemVariantsPrice: BigDecimal = item.itemOptionValues?.mapNotNull { it.price }?.sumBigDecimals() ?: BigDecimal.ZERO
                                        val cumulativePercentage: BigDecimal = item.itemOptionValues?.mapNotNull { it.percentagePrice }?.sumBigDecimals() ?: BigDecimal.ZERO
                                        val itemWithVariantsPriceNoPercentage = price.add(itemVariantsPrice)
                                        val itemWithVariantsPrice = itemWithVariantsPriceNoPercentage.add(
                                            itemWithVariantsPriceNoPercentage.multiply(cumulativePercentage).divide(100.toBigDecimal())
                                        )
                                        // The shown row price is this total, while the cart copy
                                        // below gets the per-unit itemWithVariantsPrice as its
                                        // totalPrice.
                                        val totalPrice = itemWithVariantsPrice.multiply(item.quantity)
                                        val mcUpsertCartItem = when {
                                            !isShippingFee -> {
                                                // Only options with a price or a percentage are
                                                // copied, and an option lacking its id, value type
                                                // or description is dropped. When both are set only
                                                // the price is kept, so price 1.00 with 5 percent
                                                // becomes price 1.00 and no percentage.
                                                val options = item.itemOptionValues?.mapNotNull { optionValue ->
                                                    when {
                                                        optionValue.price != null || optionValue.percentagePrice != null -> {
                                                            McUpsertCartItem.Option(
                                                                optionValueId = optionValue.idOptionValue.let { idOptionValue ->
                                                                    if (idOptionValue == null) return@mapNotNull null
                                                                    idOptionValue
                                                                },
                                                                type = optionValue.optionValue?.let { innerOptionValue ->
                                                                    McOptionValueType.valueOf(innerOptionValue.valueType?.toString() ?: return@mapNotNull null)
                                                                } ?: return@mapNotNull null,
                                                                price = optionValue.price,
                                                                percentagePrice = if (optionValue.price == null) optionValue.percentagePrice else null,
                                                                optionValueDescription = optionValue.optionValue?.value ?: return@mapNotNull null
                                                            )
                                                        }
                                                        else -> null
                                                    }
                                                } ?: emptyList()
                                                // Sku option bindings without an id or a value
                                                // description are dropped; a sku with no bindings
                                                // gives an empty list.
                                                val skuOptions = item.sku?.skuOptionValues?.mapNotNull { skuOptionBinding ->
                                                    skuOptionBinding.optionValueBinding?.idOptionValue.let { idOptionValue ->
                                                        if (idOptionValue == null) return@mapNotNull null
                                                        McUpsertCartItem.SkuOption(
                                                            optionValueId = idOptionValue,
                                                            optionValueDescription = skuOptionBinding.optionValueBinding?.optionValue?.value ?: return@mapNotNull null
                                                        )
                                                    }
                                                } ?: emptyList()
                                                // These values exist only because the detail field
                                                // selection above asks for them.
                                                val itemName = item.sku?.item?.description
                                                val itemId = item.idItem
                                                val itemCategoryId = item.idCategory
                                                val itemDepartmentId = item.idDepartment
                                                val ecommerceTaxId = item.idTax
                                                // the cart item needs the item name and all of its ids
                                                if (itemName != null && itemId != null && itemCategoryId != null &&
                                                    itemDepartmentId != null && ecommerceTaxId != null
                                                ) {
                                                    // If any of these fields is null, copyItem is
                                                    // null, but the row is still listed.
                                                    McUpsertCartItem(
                                                        null,
                                                        idSku,
                                                        null,
                                                        price = price,
                                                        quantity = quantity,
                                                        totalPrice = itemWithVariantsPrice,
                                                        soldByWeight = item.sku?.item?.soldByWeight ?: false,
                                                        itemDescription = itemName,
                                                        skuDescription = skuDescription,
                                                        itemId = itemId,
                                                        categoryId = itemCategoryId,
                                                        departmentId = itemDepartmentId,
                                                        taxId = ecommerceTaxId,
                                                        imageUrl = item.sku?.item?.itemImages?.firstOrNull()?.imageUrl,
                                                        options = options,
                                                        skuOptions = skuOptions
                                                    )
                                                } else {
                                                    null
                                                }
                                            }
                                            else -> null
                                        }
                                        // The currency comes from the sales point account's
                                        // currency code through Currency.getInstance, which throws
                                        // IllegalArgumentException for a code that is not a known
                                        // ISO 4217 code. A missing code gives a null currency.
                                        McOrderDetail.McOrderItem.item(
                                            number = rowNumber,
                                            description = skuDescription,
                                            variant = variant,
                                            quantity = quantity,
                                            price = totalPrice,
                                            copyItem = mcUpsertCartItem,
                                            currency = bill.salesPoint?.account?.currency?.code?.let(Currency::getInstance)
                                        )
                                    }
                                }
                            },
                            // As unnamed/SaveOrderCallable.kt has it: copy to cart only in a mobile-commerce app.
                            copyEnabled = settings.buyFromLicenseType == LicenseType.MOBILE_COMMERCE
                        )
                    }
                }
        }

    /**
     * The app prepayment type is turned into the API enum by name, so both enums must share
     * constant names. A name missing from PrepaymentType makes valueOf throw
     * IllegalArgumentException before any request is made.
     */
    fun putOrderPayed(
        salesPointId: Long,
        orderId: String,
        prepaymentType: McPrepaymentType
    ): Observable<McResult<Unit?>> = order.putOrderPayed(
        salesPointId, orderId, MobileCommerceOrderPayedRequest(prepaymentType = PrepaymentType.valueOf(prepaymentType.toString()))
    )

    /**
     * Like getStripeSecret below, forwards to the API unchanged and returns its nullable payload
     * as is.
     */
    fun getTsPayLinkToSaveUrl(idSalesPoint: Long, idOrder: String): Observable<McResult<TsPayLinkToSaveUrlResult?>> =
        order.getTsPayLinkToSaveUrl(idSalesPoint, idOrder)

    fun getStripeSecret(idSalesPoint: Long, idOrder: String): Observable<McResult<StripeSecretResult?>> =
        order.getStripeSecret(idSalesPoint, idOrder)

	/**
	 * Supplies the sales point used to filter getOrders and getOrderDetail. A Nullable with no
	 * value removes that condition: getOrders then sends no filter at all, and getOrderDetail
	 * filters by order id only.
	 */
	abstract fun getIdSalesPoint(): Observable<McResult<Nullable<Long>>>
}
