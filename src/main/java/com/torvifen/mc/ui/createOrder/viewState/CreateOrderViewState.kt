package com.torvifen.mc.ui.createOrder.viewState

import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.common.toSignedPriceString
import com.torvifen.mc.core.R
import com.torvifen.mc.model.local.SalesPointCompleteDb
import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.model.mc.Cart
import com.torvifen.mc.model.mc.CartItem
import com.torvifen.mc.model.mc.CreateOrder
import com.torvifen.mc.model.mc.DateTimeRange
import com.torvifen.mc.model.mc.DeliveryDay
import com.torvifen.mc.model.mc.DeliveryTime
import com.torvifen.mc.model.mc.McCustomer
import com.torvifen.mc.model.mc.McDeliveryMode
import com.torvifen.mc.model.mc.McVariationType
import com.torvifen.mc.model.mc.PaymentType
import com.torvifen.mc.model.mc.TableQr
import com.torvifen.mc.singleton.getString
import java.math.BigDecimal
import org.joda.time.format.DateTimeFormat

/**
 * The order form: what the customer chose so far (delivery type and its destination, day and
 * time, payment type, contact, notes), what the sales point offers to choose from, the cart being
 * ordered, and the flow flags the screen reacts to.
 *
 * [creatingOrder] (the first property: `copy(true)` / `copy(false)`) is set by the confirm button
 * and makes the screen send the order, or ask for the first missing input; it stays set while the
 * customer fills a text input or a destination screen, so the order goes on once that is done, and
 * it is cleared when a selection dialog closes, a destination screen is left by back, or the order
 * is sent. [selectingDeliveryTime] asks the screen for the time dialog once a day was picked on
 * the way to it. [errorResult] and [successResult] are handled once by the screen, which clears them.
 */
data class CreateOrderViewState(
    val creatingOrder: Boolean = false,
    val selectingDeliveryTime: Boolean = false,
    /** Set once the customer tried to send the order: missing required fields show an error. */
    val requiredFieldsChecked: Boolean = false,

    // What is ordered, and from where
    val idSalesPoint: Long? = null,
    /** "name;city" of the sales point bought from, when the cart shows it (see McCartRepository). */
    val salesPoint: String? = null,
    val items: List<CartItem> = emptyList(),
    val minimumOrderAmount: BigDecimal? = null,
    /** The customer's price variation in percent: 10 takes 10% off the goods. */
    val variation: BigDecimal? = null,
    val shippingCost: BigDecimal? = null,
    val shippingFeeThreshold: BigDecimal? = null,

    // What the sales point offers
    val deliveryModes: List<McDeliveryMode> = emptyList(),
    val tables: List<TableQr> = emptyList(),
    val deliveryDays: List<DeliveryDay> = emptyList(),
    val paymentTypes: List<PaymentType> = emptyList(),
    val stripePublishableKey: String? = null,

    // What the customer chose
    val deliveryMode: McDeliveryMode? = null,
    val address: Address? = null,
    /** The customer accepted an address that could not be located on the map. */
    val addressAccepted: Boolean = false,
    val table: Table? = null,
    val otherDestination: String? = null,
    val deliveryDay: DeliveryDay? = null,
    val deliveryTime: DeliveryTime? = null,
    val paymentType: PaymentType? = null,
    val phoneNumber: String? = null,
    val name: String? = null,
    val note: String? = null,
    val lotteryCode: String? = null,

    // What the backend refused last time (ErrorFlagsStateUpdater)
    val isTableErrorEnabled: Boolean = false,
    val isWrongPaymentErrorEnabled: Boolean = false,
    val isInvalidServiceDateErrorEnabled: Boolean = false,
    val isInvalidDeliveryModeErrorEnabled: Boolean = false,
    val isInvalidTakeAwayDateErrorEnabled: Boolean = false,

    val errorResult: ErrorResult? = null,
    val successResult: SuccessResult? = null
) {

    /* ---------------- Delivery type ---------------- */

    val availableDeliveryTypes: List<DeliveryType>
        get() = deliveryModes.map { DeliveryType(it, it == deliveryMode) }

    // The dialog is worth opening only with a choice; withData picks a single mode at once.
    val moreThanOneDeliveryType: Boolean get() = deliveryModes.size > 1

    val displayDelivery: String? get() = deliveryMode?.displayName()

    val displayDeliveryTypeError: String?
        get() = when {
            isInvalidDeliveryModeErrorEnabled -> getString(R.string.order_error_delivery_type)
            // A backend refusal shows before the required-field error, and even before any attempt
            // to send.
            requiredFieldsChecked && deliveryMode == null -> getString(R.string.order_error_required)
            else -> null
        }

    /* ---------------- Address ---------------- */

    val addressVisible: Boolean get() = deliveryMode == McDeliveryMode.HOME_DELIVERY

    val addressEnabled: Boolean get() = true

    val displayAddress: String? get() = address?.display?.trim()

    val displayAddressError: String?
        get() = when {
            // This shows as soon as an unlocated address is set, without waiting for an attempt to
            // send; setAddress clears the acceptance, so each new address must be accepted again.
            address != null && address.latLng == null && !addressAccepted -> getString(R.string.order_error_address_not_located)
            requiredFieldsChecked && address == null -> getString(R.string.order_error_required)
            else -> null
        }

    /* ---------------- Table ---------------- */

    val tableVisible: Boolean get() = deliveryMode == McDeliveryMode.TABLE

    /** Tables can only be scanned at a sales point that has some. */
    val tableEnabled: Boolean get() = tables.isNotEmpty()

    val displayTable: String? get() = table?.name

    val displayTableError: String?
        get() = when {
            isTableErrorEnabled -> getString(R.string.order_error_table)
            // A sales point without tables shows this at once, ahead of the required-field error.
            !tableEnabled -> getString(R.string.order_error_no_tables)
            requiredFieldsChecked && table == null -> getString(R.string.order_error_required)
            else -> null
        }

    /* ---------------- Other destination ---------------- */

    val otherDestinationVisible: Boolean get() = deliveryMode == McDeliveryMode.OTHER_DESTINATION

    val otherDestinationEnabled: Boolean get() = true

    /** The name of the destination field and of its screen. */
    val otherDeliveryName: String get() = getString(R.string.order_other_destination)

    /** What the destination screen asks for. */
    val otherDeliveryInfo: String get() = getString(R.string.order_other_destination_info)

    val displayOtherDestination: String? get() = otherDestination

    // A blank destination counts as missing, like in validate.
    val displayOtherDestinationError: String?
        get() = if (requiredFieldsChecked && otherDestination.isNullOrBlank()) getString(R.string.order_error_required) else null

    /* ---------------- Day and time ---------------- */

    /** Take-away and home delivery are due at a chosen time slot. */
    val deliveryTimeVisible: Boolean
        get() = deliveryMode == McDeliveryMode.TAKE_AWAY || deliveryMode == McDeliveryMode.HOME_DELIVERY

    val deliveryTimeEnabled: Boolean get() = deliveryDays.isNotEmpty()

    /** The time slots of the chosen day. */
    val slots: List<DeliveryTime> get() = deliveryDay?.times.orEmpty()

    /** The chosen day, or every day when none is, has no slot left. */
    val noSlotsAvailable: Boolean
        get() = (deliveryDay?.let { listOf(it) } ?: deliveryDays).none { day -> day.times.any { it.isAvailable } }

    // Full weekday name, day of month and full month name in the default locale, with no year.
    val displayDeliveryDay: String? get() = deliveryDay?.day?.toString(DAY_FORMAT)

    val displayDeliveryTime: String? get() = deliveryTime?.displayRange()

    /** The backend refused the time of this delivery mode. */
    private val dueDateRefused: Boolean
        get() = (deliveryMode == McDeliveryMode.HOME_DELIVERY && isInvalidServiceDateErrorEnabled) ||
            (deliveryMode == McDeliveryMode.TAKE_AWAY && isInvalidTakeAwayDateErrorEnabled)

    val displayDeliveryDayError: String?
        get() = when {
            !deliveryTimeEnabled -> getString(R.string.order_error_no_days)
            // With a day chosen, noSlotsAvailable looks at that day only.
            deliveryDay != null && noSlotsAvailable -> getString(R.string.order_error_no_slots)
            requiredFieldsChecked && deliveryDay == null -> getString(R.string.order_error_required)
            else -> null
        }

    val displayDeliveryTimeError: String?
        get() = when {
            // The refusal counts only for the mode it was raised for, so switching between home
            // delivery and take-away hides the other's refusal.
            dueDateRefused -> getString(R.string.order_error_due_date)
            requiredFieldsChecked && deliveryTime == null -> getString(R.string.order_error_required)
            else -> null
        }

    /* ---------------- Payment ---------------- */

    /** Each payment type the app offers; the prepaid credit is checked by the backend. */
    val availablePaymentTypes: List<CreateOrderPaymentType>
        get() = paymentTypes.map { CreateOrderPaymentType(it, it == paymentType, insufficientCredit = false) }

    val moreThanOnePaymentType: Boolean get() = paymentTypes.size > 1

    val displayPaymentType: String? get() = paymentType?.displayName()

    val displayPaymentTypeTimeError: String?
        get() = when {
            isWrongPaymentErrorEnabled -> getString(R.string.order_error_payment)
            requiredFieldsChecked && paymentType == null -> getString(R.string.order_error_required)
            else -> null
        }

    /** A phone number is needed where the order is delivered or picked up at a time. */
    private val phoneRequired: Boolean get() = deliveryTimeVisible

    /* ---------------- Amounts ---------------- */

    /** The goods: each line's unit price (options included) times its quantity. */
    val subTotal: BigDecimal
        get() = items.fold(BigDecimal.ZERO) { sum, item -> sum + item.totalPrice.multiply(item.quantity) }

    /** What the variation takes off the goods (a negative variation adds to them). */
    val variationAmount: BigDecimal
        get() = variation?.let { subTotal.multiply(it).divide(HUNDRED) } ?: BigDecimal.ZERO

    // With subTotal 20.00 and variation 10: variationAmount is 20.00 × 10 / 100 = 2.00, so
    // goodsTotal is 18.00. Dividing by 100 always gives an exact decimal, so divide needs no
    // rounding mode.
    val goodsTotal: BigDecimal get() = subTotal - variationAmount

    /** Shipping is charged on home deliveries only. */
    val shippingFeeVisible: Boolean
        get() = deliveryMode == McDeliveryMode.HOME_DELIVERY && shippingCost != null && shippingCost.signum() > 0

    /** False when the goods reach the threshold above which shipping is free. */
    val shippingFeeEnabled: Boolean
        get() = shippingFeeThreshold == null || shippingFeeThreshold.signum() <= 0 || goodsTotal < shippingFeeThreshold

    // With cost 3.00 and threshold 25.00: goods of 18.00 pay 3.00 (total 21.00), while goods of
    // 25.00 pay nothing. The threshold is compared with the goods after the variation.
    val shippingFee: BigDecimal
        get() = if (shippingFeeVisible && shippingFeeEnabled) shippingCost ?: BigDecimal.ZERO else BigDecimal.ZERO

    val total: BigDecimal get() = goodsTotal + shippingFee

    val variationVisible: Boolean get() = variation != null && variation.signum() != 0

    // The subtotal line is only worth showing when something lies between the goods and the total.
    val subTotalVisible: Boolean get() = variationVisible || shippingFeeVisible

    val displaySubTotal: String get() = subTotal.toPriceString()

    // Negated, so a discount shows as a negative amount and a surcharge as a positive one.
    val displayVariation: String get() = variationAmount.negate().toSignedPriceString()

    // This is always the sales point's cost, even when the threshold waives it; shippingFeeEnabled
    // tells whether it is charged.
    val displayShippingFee: String? get() = shippingCost?.toPriceString()

    val displayTotal: String get() = total.toPriceString()

    /* ---------------- Updates ---------------- */

    /**
     * Picks the delivery type; a selection inside a dialog pauses the order flow, so it doesn't go
     * on while the dialog is still open.
     */
    fun selectDeliveryType(type: McDeliveryMode): CreateOrderViewState =
        copy(creatingOrder = false, deliveryMode = type, isInvalidDeliveryModeErrorEnabled = false)

    // A new table clears the backend's refusal of the old one.
    fun setTable(table: Table?): CreateOrderViewState = copy(table = table, isTableErrorEnabled = false)

    // Trimmed, with blank stored as null so validate treats it as missing.
    fun setOtherDestination(otherDestination: String?): CreateOrderViewState =
        copy(otherDestination = otherDestination?.trim()?.ifEmpty { null })

    // A new address has to be accepted again if it can't be located.
    fun setAddress(address: Address?): CreateOrderViewState = copy(address = address, addressAccepted = false)

    /** The customer accepted the address even though it could not be located on the map. */
    fun acceptAddress(): CreateOrderViewState = copy(addressAccepted = true)

    /**
     * Picks the day; the time stays chosen when the new day still offers it. [selectingTime] asks
     * for the time dialog next.
     */
    fun selectDeliveryDay(day: DeliveryDay, selectingTime: Boolean): CreateOrderViewState = copy(
        creatingOrder = false,
        selectingDeliveryTime = selectingTime,
        deliveryDay = day,
        deliveryTime = deliveryTime?.takeIf { time -> day.times.any { it.sameRange(time) && it.isAvailable } },
        isInvalidServiceDateErrorEnabled = false,
        isInvalidTakeAwayDateErrorEnabled = false
    )

    /** Picks the time slot of the chosen day that spans [range]; an unavailable slot is not taken. */
    fun selectDeliveryTime(range: DateTimeRange): CreateOrderViewState {
        // An unknown or unavailable range changes no choice and keeps selectingDeliveryTime as it
        // is, but still pauses the order flow.
        val time = slots.firstOrNull { it.sameRange(range) }?.takeIf { it.isAvailable } ?: return copy(creatingOrder = false)
        return copy(
            creatingOrder = false,
            selectingDeliveryTime = false,
            deliveryTime = time,
            isInvalidServiceDateErrorEnabled = false,
            isInvalidTakeAwayDateErrorEnabled = false
        )
    }

    fun selectPaymentType(type: PaymentType): CreateOrderViewState =
        copy(creatingOrder = false, paymentType = type, isWrongPaymentErrorEnabled = false)

    // Blank becomes null, so the next withData fills it again from the customer's profile.
    fun setPhoneNumber(phoneNumber: String): CreateOrderViewState = copy(phoneNumber = phoneNumber.trim().ifEmpty { null })

    fun setName(name: String): CreateOrderViewState = copy(name = name.trim().ifEmpty { null })

    fun setNote(note: String): CreateOrderViewState = copy(note = note.trim().ifEmpty { null })

    fun setLotteryCode(lotteryCode: String): CreateOrderViewState = copy(lotteryCode = lotteryCode.trim().ifEmpty { null })

    /**
     * The form with freshly loaded data: the cart, the sales point's settings and days, the payment
     * types and the customer. The customer's choices are kept where the new data still allows them;
     * the customer's profile fills what was not chosen yet. A single delivery or payment type is
     * chosen at once.
     */
    fun withData(
        cart: Cart,
        salesPoint: SalesPointCompleteDb,
        deliveryDays: List<DeliveryDay>,
        paymentTypes: List<PaymentType>,
        customer: McCustomer
    ): CreateOrderViewState {
        // A chosen mode stays only while the sales point still offers it; otherwise a lone mode is
        // picked, else none.
        val deliveryMode = deliveryMode?.takeIf { it in salesPoint.deliveryModes } ?: salesPoint.deliveryModes.singleOrNull()
        // The day is matched by date and replaced by the fresh one, so its slots are current.
        val deliveryDay = deliveryDay?.let { chosen -> deliveryDays.firstOrNull { it.day == chosen.day } }
        // The time is looked up in the fresh day and dropped when it is gone or full.
        val deliveryTime = deliveryTime?.let { chosen -> deliveryDay?.times?.firstOrNull { it.sameRange(chosen) && it.isAvailable } }
        // The address, phone, name and lottery code come from the profile only when they are null;
        // the note never does.
        return copy(
            idSalesPoint = salesPoint.idSalesPoint,
            salesPoint = cart.salesPoint ?: "${salesPoint.name};${salesPoint.city}",
            items = cart.items,
            minimumOrderAmount = cart.minimumOrderAmount ?: salesPoint.minimumOrderAmount,
            variation = cart.variation,
            shippingCost = salesPoint.shippingCost,
            shippingFeeThreshold = salesPoint.shippingFeeThreshold,
            deliveryModes = salesPoint.deliveryModes,
            tables = salesPoint.tables,
            deliveryDays = deliveryDays,
            paymentTypes = paymentTypes,
            stripePublishableKey = customer.stripePublishableKey,
            deliveryMode = deliveryMode,
            address = address ?: customer.address,
            deliveryDay = deliveryDay,
            deliveryTime = deliveryTime,
            paymentType = paymentType?.takeIf { it in paymentTypes } ?: paymentTypes.singleOrNull(),
            phoneNumber = phoneNumber ?: customer.phone,
            name = name ?: customer.name,
            lotteryCode = lotteryCode ?: customer.lotteryCode
        )
    }

    /* ---------------- Validation and order ---------------- */

    /** The first input the order still lacks, or null when it can be sent. */
    fun validate(): Validation? = when {
        deliveryMode == null -> Validation.DELIVERY_TYPE
        addressVisible && address == null -> Validation.ADDRESS_NULL
        // Only reached with an address set, since the null case is caught on the line above.
        addressVisible && address?.latLng == null && !addressAccepted -> Validation.ADDRESS_NOT_LOCATED
        tableVisible && table == null -> Validation.TABLE_NULL
        otherDestinationVisible && otherDestination.isNullOrBlank() -> Validation.OTHER_DESTINATION_NULL
        deliveryTimeVisible && deliveryDay == null -> Validation.DELIVERY_DUE_DAY
        deliveryTimeVisible && deliveryTime == null -> Validation.DELIVERY_DUE_TIME
        paymentType == null -> Validation.PAYMENT_TYPE
        phoneRequired && phoneNumber.isNullOrBlank() -> Validation.PHONE_NUMBER
        name.isNullOrBlank() -> Validation.NAME
        // The minimum is compared with the goods before the variation and shipping. With a minimum
        // of 15.00 and a subtotal of 14.00 this fails even when shipping lifts the total above
        // 15.00. A non-positive total also fails.
        items.isEmpty() || total.signum() <= 0 ||
            (minimumOrderAmount != null && subTotal < minimumOrderAmount) -> Validation.INVALID_AMOUNT
        else -> null
    }

    /**
     * The order to send, for a form that passed [validate]: one row per cart line, then the
     * customer's variation and the shipping fee as rows of their own. The customer's name and
     * lottery code travel in the delivery notes.
     */
    fun toCreateOrder(idFidelityIdentifier: Long): CreateOrder {
        // requireNotNull throws IllegalArgumentException on a form that did not pass validate.
        val mode = requireNotNull(deliveryMode) { "No delivery type" }
        // Row numbers start at 1 in cart order.
        val products = items.mapIndexed { index, item ->
            CreateOrder.Item(
                cartItemId = item.id,
                rowNumber = index + 1,
                idItem = item.itemId,
                idSku = item.skuId,
                idCategory = item.categoryId,
                idDepartment = item.departmentId,
                idTax = item.taxId,
                quantity = item.quantity,
                price = item.price,
                variation = null,
                variationType = null,
                shippingCost = false,
                note = null,
                optionValues = item.options.map { CreateOrder.OptionValue(it.optionValueId, it.price, it.percentagePrice) }
            )
        }
        // Row numbers go on after the products. With three lines, the variation is row 4 and
        // shipping is row 5, or row 4 without a variation. The variation is sent as the percent,
        // not as the amount, and a zero variation sends no row.
        val variationRow = variation?.takeIf { variationVisible }?.let {
            CreateOrder.Item(
                cartItemId = null, rowNumber = products.size + 1, idItem = null, idSku = null, idCategory = null,
                idDepartment = null, idTax = null, quantity = null, price = null, variation = it,
                variationType = McVariationType.CUSTOMER, shippingCost = false, note = null, optionValues = null
            )
        }
        // A row appears only when the fee is actually charged, with quantity 1 and the fee as
        // price.
        val shippingRow = shippingFee.takeIf { it.signum() > 0 }?.let {
            CreateOrder.Item(
                cartItemId = null, rowNumber = products.size + listOfNotNull(variationRow).size + 1, idItem = null,
                idSku = null, idCategory = null, idDepartment = null, idTax = null, quantity = BigDecimal.ONE,
                price = it, variation = null, variationType = null, shippingCost = true, note = null, optionValues = null
            )
        }
        // Joined one per line; null when both name and lottery code are missing.
        val transportNote = listOfNotNull(
            name?.let { getString(R.string.order_note_name, it) },
            lotteryCode?.let { getString(R.string.order_note_lottery_code, it) }
        ).joinToString("\n").ifEmpty { null }
        // The amount already includes variation and shipping. Each destination is sent only for
        // the mode that shows it, so choices left from another mode are not sent.
        return CreateOrder(
            idSalesPoint = requireNotNull(idSalesPoint) { "No sales point" },
            idFidelityIdentifier = idFidelityIdentifier,
            amount = total,
            paymentType = requireNotNull(paymentType) { "No payment type" },
            deliveryMode = mode,
            dueDate = deliveryTime?.from?.takeIf { deliveryTimeVisible },
            destinationAddress = address?.takeIf { addressVisible },
            otherDeliveryDestination = otherDestination?.takeIf { otherDestinationVisible },
            idTable = table?.id?.takeIf { tableVisible },
            phoneNumber = phoneNumber,
            transportNote = transportNote,
            note = note,
            items = products + listOfNotNull(variationRow, shippingRow)
        )
    }

    companion object {
        private val HUNDRED = BigDecimal(100)

        private val DAY_FORMAT = DateTimeFormat.forPattern("EEEE d MMMM")

        private val TIME_FORMAT = DateTimeFormat.forPattern("HH:mm")

        /**
         * isEqual compares instants, so the same moment in another time zone still matches, unlike
         * equals.
         */
        private fun DateTimeRange.sameRange(other: DateTimeRange) = from.isEqual(other.from) && to.isEqual(other.to)

        /** "10:00 - 10:30" */
        fun DateTimeRange.displayRange(): String = "${from.toString(TIME_FORMAT)} - ${to.toString(TIME_FORMAT)}"
    }
}
