/*
 * Lets a pipeline typed as Any map a page: it casts the input to Page, applies mapPage with the
 * mapper and wraps the result in McResult.
 */
package unnamed

import com.torvifen.mc.common.mapPage
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult

internal class PageMapLambda(private val mapper: Function1<*, *>) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(page: Any?): Any {
        // An input that is not a Page, including null, throws at this cast.
        return McResult(mapPage(page as Page<Any?>, mapper as (Any?) -> Any?))
    }
}
