/*
 * A function value that turns any Throwable into an McError through toMcError.
 */
package unnamed

import com.torvifen.mc.model.result.toMcError

internal val ToMcErrorMapper2 = { e: Throwable -> e.toMcError() }
