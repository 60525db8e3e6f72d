/*
 * Extracts the row numbers from a create-order error and returns them untyped as Any.
 */
package unnamed

import com.torvifen.mc.model.mc.CreateOrderError

object CreateOrderErrorRowNumbersGetter:(CreateOrderError)->Any{
    override operator fun invoke(error:CreateOrderError):Any {
        return error.rowNumbers
    }
}
