package com.torvifen.mc.ui.createOrder.viewState

/**
 * The first thing an order still lacks before it can be sent (CreateOrderViewState.validate), in
 * the order the form asks for them; each one opens the input that supplies it.
 */
enum class Validation {
    DELIVERY_TYPE,
    /**
     * A missing address has no coordinates either, so this has to come before ADDRESS_NOT_LOCATED.
     */
    ADDRESS_NULL,
    /** The address has no coordinates and the customer has not accepted it as it is. */
    ADDRESS_NOT_LOCATED,
    /** The address is farther than the sales point delivers (no distance limit is known here, so never raised). */
    ADDRESS_MAX_DISTANCE,
    TABLE_NULL,
    OTHER_DESTINATION_NULL,
    DELIVERY_DUE_DAY,
    DELIVERY_DUE_TIME,
    PAYMENT_TYPE,
    PHONE_NUMBER,
    NAME,
    /** Nothing to pay for, or less than the sales point's minimum order amount. */
    INVALID_AMOUNT
}
