package com.torvifen.mc.model.mc

/**
 * How an order reaches the customer; converted from the server's delivery mode by constant name.
 * TAKE_AWAY and HOME_DELIVERY are due at a chosen slot, HOME_DELIVERY goes to an address, TABLE
 * is served at a table read from its QR code and OTHER_DESTINATION at a place the customer names.
 */
enum class McDeliveryMode {
    /**
     * Matched by constant name, so renaming one breaks conversion of the server's mode.
     */
    TABLE,
    OTHER_DESTINATION,
    HOME_DELIVERY,
    TAKE_AWAY
}
