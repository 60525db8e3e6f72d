package com.torvifen.mc.ui.createOrder.viewState

/**
 * The table an order is served at, as its QR code names it (TableFragment).
 */
data class Table(val id: String, val name: String)
