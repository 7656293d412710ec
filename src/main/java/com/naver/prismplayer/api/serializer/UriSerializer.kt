/*
 * Gson adapter that writes a Uri as its string and parses strings back into Uri objects.
 */
package com.naver.prismplayer.api.serializer

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** A [Uri] as its string form. */
internal class UriSerializer : JsonSerializer<Uri>, JsonDeserializer<Uri?> {
    override fun serialize(src: Uri, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement = JsonPrimitive(src.toString())

    /**
     * Anything that is not a JSON primitive gives null. Uri.parse does no validation, so any
     * string yields some Uri.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Uri? =
        json?.takeIf { it.isJsonPrimitive }?.asString?.let(Uri::parse)
}
