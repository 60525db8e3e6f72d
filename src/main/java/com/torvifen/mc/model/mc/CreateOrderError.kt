package com.torvifen.mc.model.mc

/**
 * One rejection of an order, with the order rows it concerns.
 */
class CreateOrderError(
    val code: CreateOrderErrorCode,
    val rowNumbers: List<Int>
)
