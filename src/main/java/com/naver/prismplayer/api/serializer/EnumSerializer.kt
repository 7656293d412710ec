/*
 * Gson adapter that writes an enum constant as its exact name. It reads a constant back by a
 * case-insensitive name match and returns null on bad input instead of failing.
 */
package com.naver.prismplayer.api.serializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Reads an enum constant by its name, ignoring case (an unknown name gives null); writes the name.
 */
internal class EnumSerializer<E : Enum<E>>(private val type: Class<E>) : JsonSerializer<E>, JsonDeserializer<E?> {
    override fun serialize(src: E, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement = JsonPrimitive(src.name)

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): E? {
        // JSON null, objects and arrays give null. A number primitive is read as its text, so 1 is
        // compared as "1".
        val name = json?.takeIf { it.isJsonPrimitive }?.asString ?: return null
        // The first declared constant whose name matches wins, and no match gives null.
        return type.enumConstants?.firstOrNull { it.name.equals(name, true) }
    }
}
