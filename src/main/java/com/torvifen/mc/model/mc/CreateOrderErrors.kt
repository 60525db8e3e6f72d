package com.torvifen.mc.model.mc

/**
 * Why an order could not be created. MULTI_MERCHANT_ERROR comes from server code "1404"; any
 * other failure is GENERIC_ERROR.
 */
enum class CreateOrderErrors {
    MULTI_MERCHANT_ERROR,
    GENERIC_ERROR
}
