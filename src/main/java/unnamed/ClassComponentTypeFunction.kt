/*
 * Maps a class to its array element type, or null for non-array classes.
 */
package unnamed

object ClassComponentTypeFunction:(Class<*>)->Class<*>?{
    override operator fun invoke(type:Class<*>) = type.componentType
}
