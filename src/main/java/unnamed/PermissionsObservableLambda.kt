/*
 * A zero-argument function that, when invoked, asks the bound sales-points view model for an
 * observable view state built with the stored permission mapper. Nothing runs until invoke is
 * called.
 */
package unnamed

import com.torvifen.fidelity.ui.salesPoints.SalesPointsViewModel
import com.torvifen.mc.model.mc.Permission
import com.torvifen.mc.model.mc.Permissions
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import kotlin.jvm.internal.Lambda

class PermissionsObservableLambda(val viewModel: SalesPointsViewModel, val mapper: Function1<List<Permission.Requested>, Observable<McResult<Permissions>>>) : Lambda<Any?>(0), Function0<Any?> {
	override fun invoke(): Any? {
		return viewModel.getObservableViewState(mapper)
	}
}
