/*
 * Collects key=value lines, each ending with a line separator, into one string.
 */
package unnamed

class KeyValueBuilder{
    private val builder = StringBuilder()
    fun appendPair(key:String, value:Any) { builder.append(key + '=' + value).appendln() }
    override fun toString() = builder.toString()
}
