/*
 * Returns a new list holding every seed value followed by the given index.
 */
package unnamed

class AppendSeedFunction(@JvmField val seed: List<Long>) : (Long) -> List<Long> {
    override fun invoke(index: Long): List<Long> = seed + index
}
