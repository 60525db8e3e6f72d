package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import io.reactivex.Observable

/**
 * Once the form is covered, sends the order of the order screen's form.
 */
class CreateOrderMapper(private val fragment: CreateOrderFragment) : (Unit) -> Observable<McResult<Unit>> {
    override fun invoke(ignored: Unit): Observable<McResult<Unit>> = fragment.viewModel.createOrder()
}
