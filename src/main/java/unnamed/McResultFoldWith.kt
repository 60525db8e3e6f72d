/*
 * Folds the stored result from a fixed initial value with a PartialMcResultFunction built from the
 * stored function and the given value, and casts the outcome to McResult.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

class McResultFoldWith(
    @JvmField val result: McResult<*>,
    @JvmField val function: (Any?, Any?) -> Any
) : (Any?) -> McResult<*> {
    override fun invoke(value: Any?): McResult<*> =
        result.fold(McResultFoldInitial.initial, PartialMcResultFunction(function, value)) as McResult<*>
}
