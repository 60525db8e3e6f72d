/*
 * Composes two functions: the input goes through second, then its result goes through first.
 */
package unnamed

class Composed<G, F, E>(private val first: (G) -> F, private val second: (E) -> G) :
    Function1<E, F> {
    override fun invoke(input: E): F = first.invoke(second.invoke(input))
}
