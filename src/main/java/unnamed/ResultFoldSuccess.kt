package unnamed

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcSuccess

/**
 * Success branch of ProductSearchResultMapper.resultFold: the value is wrapped again, unchanged.
 */
object ResultFoldSuccess : (Any?) -> McResult<Any?> {
    /**
     * A null value is wrapped as well; nothing here drops it.
     */
    override operator fun invoke(p1: Any?): McResult<Any?> = p1.toMcSuccess()
}
