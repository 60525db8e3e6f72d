package unnamed

import com.torvifen.mc.common.rxjava2.justExceptionResult
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable

/**
 * Whatever comes in, emits the error [t] as a result: the original failure, once what had to be
 * done about it is done.
 */
class ErrorResultFunction(private val t: Throwable) : (Unit) -> Observable<McResult<Unit>> {
    /**
     * The incoming Unit only marks the cleanup as done; its value is never used.
     */
    override fun invoke(unit: Unit): Observable<McResult<Unit>> = justExceptionResult(t)
}
