/*
 * Ignores its Unit input, asks the fragment's view model to refresh, and maps each emission
 * through ResultMapper.unitToSuccessMapper.
 */
package unnamed

import com.torvifen.mc.ui.orders.McOrdersFragment

import io.reactivex.Observable

class RefreshOrdersAction(@JvmField val fragment: McOrdersFragment) : (Unit) -> Observable<*> {
    override fun invoke(unit: Unit): Observable<*> = fragment.viewModel.refresh().map(ResultMapper.unitToSuccessMapper)
}
