package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import kotlin.ExperimentalStdlibApi
import kotlin.reflect.typeToString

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
