package unnamed

import com.torvifen.mc.model.result.toMcSuccess

/**
 * Success branch of successMap (ActionFunction id 0): the value goes through the caller's mapper and
 * its output is wrapped as a success; the error branch is ErrorToMcErrorMapper.
 */
class SuccessValueMapper(private val mapper: (Any?) -> Any) : (Any?) -> Any {

    /**
     * Whatever the mapper returns is wrapped, even a value that is already a result.
     */
    override operator fun invoke(value: Any?): Any = mapper(value).toMcSuccess()
}
