package unnamed

import com.torvifen.mc.common.mapPage
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult

internal class PageMapLambda<T, R>(private val mapper: (T?) -> R?) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // The page is mapped item by item with a nullable mapper, then rewrapped as a successful
        // McResult.
        return McResult(mapPage<T, R>(p1 as Page<T>, mapper as (T?) -> R?))
    }
}
