package com.torvifen.mc.model.mc

/**
 * Reason the server gives for rejecting part of an order.
 */
enum class CreateOrderErrorCode {
    /**
     * Carried in CreateOrderError together with the order row numbers it concerns.
     */
    INVALID_DELIVERY_MODE,
    INVALID_DUE_DATE,
    MISSING_DUE_DATE,
    WRONG_PAYMENT,
    TABLE_NOT_AVAILABLE,
    MISSING_TABLE
}
