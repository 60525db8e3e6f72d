package com.torvifen.mc.sources.network.mc.converter

import com.google.gson.Gson
import java.lang.reflect.Type
import javax.inject.Inject
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Lets objects travel as @Query and @Path values: a filter or fields object goes as its JSON text.
 * Strings, numbers, booleans, characters and enums are left to Retrofit, which sends their plain
 * toString().
 */
class GsonStringConverterFactory @Inject constructor(private val gson: Gson) : Converter.Factory() {

    /**
     * Returning null hands the type on to the next factory and, in the end, to Retrofit's
     * toString(). Example: a SkuFilter with ids a and b goes as {"ids":["a","b"]}.
     */
    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? =
        if (type is Class<*> && type.isPlainText()) null
        else Converter<Any, String> { value -> gson.toJson(value, type) }

    /**
     * Boolean and Char are checked by their boxed classes, because a nullable parameter reaches
     * here as java.lang.Boolean, not as the primitive.
     */
    private fun Class<*>.isPlainText() = isPrimitive ||
        isEnum ||
        CharSequence::class.java.isAssignableFrom(this) ||
        Number::class.java.isAssignableFrom(this) ||
        this == Boolean::class.javaObjectType ||
        this == Char::class.javaObjectType
}
