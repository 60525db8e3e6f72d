package unnamed

import com.torvifen.mc.model.mc.CreateOrderError

/**
 * Exposes the error's row numbers typed as Any for untyped callers.
 */
object CreateOrderErrorRowNumbersGetter:(CreateOrderError)->Any{
    override operator fun invoke(p1:CreateOrderError):Any {
        return p1.rowNumbers
    }
}
