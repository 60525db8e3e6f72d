package unnamed

import com.torvifen.mc.model.result.McResult

/**
 * Folds [result], passing the captured function and values together with the invocation argument
 * to the success branch.
 */
class McResultFoldLambda : Function1<Any?, Any?> {
	private val result: McResult<*>

	private val transform: Function3<Any?, Any?, Any?, Any?>

	private val captured: Any?

	constructor(result: McResult<*>, transform: Function3<Any?, Any?, Any?, Any?>, captured: Any?) {
		this.result = result
		this.transform = transform
		this.captured = captured
	}

    /**
     * The captured transform, the captured value and the invocation argument are all handed to the
     * success branch; failures go to the shared failure lambda.
     */
    override operator fun invoke(value: Any?): Any? =
        this.result.fold(McResultFailureLambda.INSTANCE, McResultApplyLambda(this.transform, this.captured, value))

}
