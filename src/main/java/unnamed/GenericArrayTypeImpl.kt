package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import kotlin.ExperimentalStdlibApi

@ExperimentalStdlibApi
class GenericArrayTypeImpl(val elementType: Type): GenericArrayType, Type {
    override fun getGenericComponentType() = elementType
    /**
     * An element type of List<String> gives a name like "java.util.List<java.lang.String>[]".
     */
    override fun getTypeName() = "${typeToString(elementType)}[]"
    /**
     * Equal to any GenericArrayType with the same component type, whatever its class, so hashCode
     * uses only that type.
     */
    override fun equals(other: Any?) = other is GenericArrayType && elementType == other.genericComponentType
    override fun hashCode() = elementType.hashCode()
    override fun toString() = getTypeName()
}

// kotlin.reflect's typeToString is private to its file: the same rendering, an array class as its
// innermost component's name followed by one "[]" per dimension.
private fun typeToString(type: Type): String =
    if (type is Class<*>) {
        if (type.isArray) {
            val unwrap = generateSequence(type, Class<*>::getComponentType)
            unwrap.last().name + "[]".repeat(unwrap.count() - 1)
        } else type.name
    } else type.toString()
