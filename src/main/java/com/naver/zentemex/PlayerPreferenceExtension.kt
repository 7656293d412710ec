/*
 * Persists play-time reporting data and a gpop string in PlayerPreferences, keyed by the property
 * names. A dedicated Gson serializes the wrapper and maps its PctModel field to and from PlayTime.
 * The getter returns only wrappers that have a non-empty fullUrl and at least one info. Any parse
 * failure reads as null.
 */
package com.naver.zentemex

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.naver.zentemex.analytics.pcpt.model.PctModel
import com.naver.zentemex.analytics.pcpt.model.PctModelWrapper
import com.naver.zentemex.analytics.pcpt.model.PlayTime
import com.naver.zentemex.api.strategy.GsonExclusionStrategy
import java.lang.reflect.Type

/**
 * Both adapters delegate to a plain Gson, so the exclusion strategy and null serialization do not
 * apply inside the PlayTime object.
 */
internal val PT_GSON = GsonBuilder()
    .setExclusionStrategies(
        GsonExclusionStrategy()
    )
    .serializeNulls()
    .registerTypeAdapter(
        PctModel::class.java,
        object : JsonDeserializer<PlayTime> {
            override fun deserialize(
                json: JsonElement,
                typeOfT: Type,
                context: JsonDeserializationContext
            ): PlayTime {
                return Gson().fromJson(json, PlayTime::class.java)
            }
        })
    .registerTypeAdapter(
        PctModel::class.java,
        object : JsonSerializer<PlayTime> {
            override fun serialize(
                src: PlayTime?,
                typeOfSrc: Type,
                context: JsonSerializationContext
            ): JsonElement {
                return Gson().toJsonTree(src)
            }

        })
    .create()

internal var PlayerPreferences.playTime: PctModelWrapper?
    get() {
        return try {
            // The key is the property name, "playTime".
            getString(::playTime.name)?.let {
                val wrapper = PT_GSON.fromJson(it, PctModelWrapper::class.java)
                wrapper?.let {
                    val infos = (it.data as? PlayTime)?.infos
                    if (it.fullUrl.isNotEmpty() && infos?.isNotEmpty() == true) wrapper else null
                }
            }
        } catch (e: Throwable) {
            null
        }
    }
    set(value) {
        if (value == null) {
            setString(::playTime.name, null)
        } else if (value.isPt) {
            try {
                setString(::playTime.name, PT_GSON.toJson(value))
            } catch (e: Throwable) {

            }
        }
    }

internal var PlayerPreferences.gpop: String?
    get() = getString(::gpop.name)
    set(value) = setString(::gpop.name, value)
