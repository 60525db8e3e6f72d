/*
 * Wraps a mapper function and passes each value straight to it, returning its ObservableSource
 * unchanged.
 */
package unnamed

import io.reactivex.ObservableSource

class ObservableSourceMapper(
    private val mapper: (Any?) -> ObservableSource<*>
) : (Any?) -> ObservableSource<*> {

    override fun invoke(value: Any?): ObservableSource<*> = mapper.invoke(value)
}
