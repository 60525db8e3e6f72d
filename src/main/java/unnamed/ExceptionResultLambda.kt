/*
 * Ignores its Unit argument and returns justExceptionResult for the stored error, letting a Unit
 * stream turn into a failure result.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.justExceptionResult
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable

class ExceptionResultLambda(val error: Throwable): (Unit) -> Observable<McResult<Unit>> {
    override operator fun invoke(unit: Unit): Observable<McResult<Unit>> = justExceptionResult(error)
}
