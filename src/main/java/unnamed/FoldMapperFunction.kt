package unnamed

import io.reactivex.ObservableSource

/**
 * Success branch of successFlatMap (RxActionFunction): the value goes to the caller's mapper, whose
 * observable is flattened into the stream.
 */
class FoldMapperFunction(private val mapper: Function1<*, *>) : (Any?) -> ObservableSource<*> {

    /**
     * The mapper is stored untyped; it must return an ObservableSource, or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): ObservableSource<*> = (mapper as (Any?) -> Any?).invoke(value) as ObservableSource<*>
}
