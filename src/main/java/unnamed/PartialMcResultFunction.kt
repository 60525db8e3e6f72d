/*
 * Fixes the first argument of a two-argument function and wraps each call's result in McResult.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

class PartialMcResultFunction(private val function: (a: Any?, b: Any?) -> Any?, private val argument: Any?):(Any?)->Any{
    override operator fun invoke(value:Any?) = McResult(function.invoke(argument, value))
}
