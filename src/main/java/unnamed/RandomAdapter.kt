/*
 * Presents a Kotlin Random as a java.util.Random by forwarding next(bits) and the common
 * generators to impl. The seed cannot be set: the first setSeed call is only recorded, and every
 * later one throws.
 */
package unnamed

class RandomAdapter(@JvmField val impl: kotlin.random.Random) : java.util.Random() {
    @JvmField
    var seedSet: Boolean = false

    /**
     * Inherited java.util.Random methods that are not overridden here build on next(bits), so they
     * also draw from impl.
     */
    override fun next(bits: Int): Int = impl.nextBits(bits)

    override fun setSeed(seed: Long) {
        // The first call only flips the flag, so one setSeed succeeds and a second throws
        // UnsupportedOperationException.
        if (seedSet) throw UnsupportedOperationException("Setting seed is not supported.")
        else seedSet = true
    }

    override fun nextBytes(bytes: ByteArray) {
        impl.nextBytes(bytes)
    }

    override fun nextBoolean(): Boolean = impl.nextBoolean()

    override fun nextDouble(): Double = impl.nextDouble()

    override fun nextFloat(): Float = impl.nextFloat()

    override fun nextInt(): Int = impl.nextInt()

    override fun nextInt(bound: Int): Int = impl.nextInt(bound)

    override fun nextLong(): Long = impl.nextLong()

    private companion object {
        private const val serialVersionUID: Long = 0L
    }
}
