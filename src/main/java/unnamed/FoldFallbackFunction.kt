package unnamed

import com.torvifen.mc.model.result.toMcError
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Error branch of successFlatMap (RxActionFunction, [INSTANCE]): a failed result skips the mapper
 * and comes out as a single error result.
 */
class FoldFallbackFunction private constructor() : (Throwable) -> ObservableSource<*> {

    /**
     * One item, then completion: the failure ends this inner stream as a result, not as a stream
     * error.
     */
    override fun invoke(error: Throwable): ObservableSource<*> = Observable.just(error.toMcError())

    companion object {
        @JvmField
        val INSTANCE = FoldFallbackFunction()
    }
}
