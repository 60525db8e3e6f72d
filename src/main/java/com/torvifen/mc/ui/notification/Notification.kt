/*
 * Holds three string constants, reachable as Notification.ORDER_ID and the like.
 */
package com.torvifen.mc.ui.notification

class Notification {
    companion object {
        const val ORDER_ID = "ORDER_ID"
        const val TRANSACTION = "TRANSACTION"
        const val COMMUNICATION_ID = "COMMUNICATION_ID"
    }
}
