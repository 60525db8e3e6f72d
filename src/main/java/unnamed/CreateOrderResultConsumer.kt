package unnamed

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import io.reactivex.functions.Consumer

/**
 * After the order was sent, whatever the outcome: the form is uncovered and the spinner stops. The
 * outcome itself reaches the screen through the form (its error or success result).
 */
class CreateOrderResultConsumer(private val fragment: CreateOrderFragment) : Consumer<McResult<Unit>> {
    override fun accept(result: McResult<Unit>) {
        // Without a view there is nothing to uncover.
        val view = fragment.view ?: return
        view.findViewById<View>(R.id.disablingView)?.visibility = View.GONE
        view.findViewById<SwipeRefreshLayout>(R.id.refreshSpinner)?.apply {
            // The reverse of CreateOrderCallable: refreshing stops before the spinner is disabled,
            // leaving it off between orders.
            isRefreshing = false
            isEnabled = false
        }
    }
}
