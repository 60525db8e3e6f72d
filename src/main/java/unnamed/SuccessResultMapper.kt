package unnamed

import com.torvifen.mc.model.result.McResult

/**
 * Success branch of resultMap (ActionDispatchFunction): the value goes to the caller's mapper, which
 * gives the result itself (a value, or its own error).
 */
class SuccessResultMapper(private val mapper: (Any?) -> Any?) : (Any?) -> McResult<*> {

    /**
     * The mapper must return an McResult; anything else throws ClassCastException here.
     */
    override fun invoke(value: Any?): McResult<*> = mapper(value) as McResult<*>
}
