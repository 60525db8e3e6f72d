/*
 * Error fallback that ignores the throwable and always returns the same list.
 */
package unnamed

class ReturnLongListOnError(private val values:List<Long>):(Throwable)->List<Long>{
    override operator fun invoke(error:Throwable) = values
}
