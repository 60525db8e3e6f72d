/*
 * A stateless function that accepts Unit and does nothing.
 */
package unnamed

object UnitPassThrough : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
    }
}
