package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.createOrder.CreateOrderFragment

/**
 * Pull to refresh on the order screen: loads the form's data again. The next form shown stops the
 * spinner; an error stops it through the screen's onError.
 */
internal class RefreshListener(private val fragment: CreateOrderFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        with(fragment) {
            // Subscribed before refresh() so the refreshed state cannot be missed; the first item
            // is passed over, and only an error-free next one hides the spinner.
            viewModel.getViewState()
                .skip(1)
                .take(1)
                .filter { it.error == null }
                .observeOn(AppScheduler.main)
                .subscribe { if (view != null) hideLoading() }
                .thenDispose()
            viewModel.refresh()
        }
    }
}
