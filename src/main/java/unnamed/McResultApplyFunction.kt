/*
 * Folds the stored result, sending an error to McResultWrapErrorLambda and a success to
 * McResultWrapLambda built from transform, the four captured values and the value passed to
 * invoke.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

class McResultApplyFunction(val result: McResult<Any?>, val transform: (Any?, Any?, Any?, Any?, Any?, Any?) -> Any, val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) : Function1<Any?, McResult<Any>> {

    override fun invoke(value: Any?): McResult<Any> {
        return result.fold(McResultWrapErrorLambda, McResultWrapLambda(transform, first, second, third, fourth, value)) as McResult<Any>
    }

}
