/*
 * Deferred action that opens the TsPay order detail screen for one transaction, passing its sales
 * point id, order id and URL.
 */
package unnamed

import com.torvifen.mc.model.mc.TsPayTransaction
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.orders.McOrdersFragment

internal class OrderDetailTsPayNavigation(private val fragment: McOrdersFragment, private val transaction: TsPayTransaction) : () -> Any {
    override fun invoke(): Any {
        fragment.navigator.goTo(Screen.McScreen.OrdersScreen.OrderDetailTsPay(transaction.salesPointId, transaction.orderId, transaction.url))
        // Unit is returned explicitly because the function type declares Any.
        return Unit
    }
}
