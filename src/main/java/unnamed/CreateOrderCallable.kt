package unnamed

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.createOrder.CreateOrderFragment

/**
 * Runs on the main thread just before the order is sent: the form is covered (disablingView) and
 * the spinner turns, until CreateOrderResultConsumer uncovers it.
 */
class CreateOrderCallable(private val fragment: CreateOrderFragment) : () -> Unit {
    override fun invoke() {
        // Once the fragment's view is gone there is nothing to cover.
        val view = fragment.view ?: return
        view.findViewById<View>(R.id.disablingView)?.visibility = View.VISIBLE
        view.findViewById<SwipeRefreshLayout>(R.id.refreshSpinner)?.apply {
            // Enabled only for the send; CreateOrderResultConsumer disables it again afterwards.
            isEnabled = true
            isRefreshing = true
        }
    }
}
