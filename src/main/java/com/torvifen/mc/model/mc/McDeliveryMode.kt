package com.torvifen.mc.model.mc

/**
 * How an order reaches the customer; converted from the server's delivery mode by constant name.
 */
enum class McDeliveryMode
