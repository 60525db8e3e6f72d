/*
 * Folds result with McResultFoldErrorLambda on error and, on success, McResultFoldLambda built
 * from other, the combinator and the invoked value.
 */
package unnamed

import com.torvifen.mc.model.result.McResult

class McResultFolder(val result: McResult<Any?>, val other: McResult<Any?>, val combinator: (Any?, Any?, Any?) -> Any?) : Function1<Any?, McResult<*>> {

    override fun invoke(value: Any?): McResult<*> {
        return result.fold(McResultFoldErrorLambda, McResultFoldLambda(other, combinator, value)) as McResult<*>
    }

}
