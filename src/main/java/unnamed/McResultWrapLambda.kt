package unnamed

import com.torvifen.mc.model.result.McResult

/**
 * Calls [transform] with the five captured values and the invocation argument and wraps the outcome in a [McResult].
 */
class McResultWrapLambda : Function1<Any?, Any?> {
	private val transform: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>

	private val first: Any?

	private val second: Any?

	private val third: Any?

	private val fourth: Any?

	private val fifth: Any?

	constructor(transform: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>, first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?) {
		this.transform = transform
		this.first = first
		this.second = second
		this.third = third
		this.fourth = fourth
		this.fifth = fifth
	}

    /**
     * The captured values are passed in order with the invocation argument last, and the result of
     * transform is always wrapped, whatever it returns.
     */
    override operator fun invoke(value: Any?): Any? =
        McResult<Any?>(this.transform.invoke(this.first, this.second, this.third, this.fourth, this.fifth, value))

}
