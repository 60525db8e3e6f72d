/*
 * A view-state updater that sets the create-order table from the fragment. It reads fragment.table
 * when it is invoked, not when it is built.
 */
package unnamed

import com.torvifen.mc.ui.createOrder.table.TableFragment
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

internal class SetTableStateUpdater constructor(val fragment: TableFragment) : Function1<CreateOrderViewState, CreateOrderViewState> {

  override fun invoke(createOrderViewState: CreateOrderViewState): CreateOrderViewState {
    return createOrderViewState.setTable(fragment.table)
  }

}
