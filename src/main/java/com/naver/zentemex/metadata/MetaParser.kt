/*
 * Builds MetaTrack objects from JSON by descending from tracks to components, events, event times
 * and regions, and tests whether a playback time falls inside an event's time window. Each parse
 * function runs inside runCatching, logs a failure under the META tag and returns null. The list
 * steps drop those nulls, so one malformed entry is skipped without failing its parent.
 */
package com.naver.zentemex.metadata

import android.graphics.Color
import android.graphics.PointF
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.utils.getFloat
import com.naver.zentemex.utils.mapNotNull
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

private const val TAG = "META"

internal val ZERO_POINT = PointF(0.0f, 0.0f)

/**
 * RANGE is inclusive at both ends, so time 100 with duration 50 matches 100 through 150. PERIODIC
 * treats this.time as the interval: with interval 1000 and duration 200, time 2150 leaves
 * remainder 150 and matches. A zero interval returns false before the modulo would divide by zero,
 * and a negative time leaves a negative remainder that never matches. TIME_TABLE matches if any
 * entry does, so an empty table never matches.
 */
internal fun MetaEventTime.contains(time: Long): Boolean {
    return when (method) {
        MetadataKind.RANGE -> {
            this.time <= time && time <= this.time + duration
        }
        MetadataKind.PERIODIC -> {
            when {
                this.time == 0L -> false
                else -> (time % this.time).let {
                    it in 0L..duration
                }
            }
        }
        MetadataKind.TIME_TABLE -> {
            table.any {
                it.time <= time && time <= it.time + it.duration
            }
        }
        MetadataKind.POINT -> {
            this.time <= time
        }
    }
}

/**
 * Null input gives Color.TRANSPARENT, while text that Color.parseColor rejects gives 0.
 */
fun parseColor(s: String?): Int {
    return s?.let {
        // Eight hex digits without a leading '#' are read as an ARGB color.
        runCatching {
            if (!it.startsWith("#") && it.length == 8) {
                Color.parseColor("#$it")
            } else {
                Color.parseColor(it)
            }
        }.getOrDefault(0)
    } ?: Color.TRANSPARENT
}

fun parseComponent(json: JSONObject): MetaComponent? {
    return json.runCatching {
        MetaComponent(
            getString("componentId"),
            getString("componentType"),
            getString("serviceId"),
            getString("version"),
            json.getBoolean("visible"),
            json.opt("customData")?.toString(),
            json.getJSONArray("events").mapNotNull { event ->
                (((event as? JSONObject)?.let(::parseEvent)))
            }
        )
    }.onFailure {
        Logger2.e(TAG, "error: metaComponentOf", it)
    }.getOrNull()
}

fun parseEvent(json: JSONObject): MetaEvent? {
    return json.runCatching {
        val eventId = getString("eventId")
        val criteria = getString("criteria")
        val customJson = json.opt("customData")?.toString()
        // A null time spec returns null from parseEvent itself; parseEventTime has already logged
        // the cause.
        val method = json.getJSONObject("method")
            .let { jsonObject ->
                parseEventTime(jsonObject)
            } ?: return null
        // Missing regions give an empty list, and regions that fail to parse are dropped.
        MetaEvent(
            eventId,
            criteria,
            method,
            customJson,
            optJSONArray("regions")?.mapNotNull {
                (it as? JSONObject)?.let(::parseRegion)
            } ?: emptyList()
        )
    }.onFailure {
        Logger2.e(TAG, "error: metaEventOf", it)
    }.getOrNull()
}

fun parseRegion(json: JSONObject): MetaEventRegion? {
    return json.runCatching {
        // When a color object is present its bgColor is required, so a missing one fails the whole
        // region; without a color object, alpha defaults to 1.0.
        val color = json.optJSONObject("color")
        MetaEventRegion(
            optJSONObject("position")?.let {
                // Absent position, sizes and pivot default to the origin, but an object that lacks
                // one of its coordinates fails the region.
                PointF(it.getFloat("x"), it.getFloat("y"))
            } ?: PointF(0.0f, 0.0f),
            optInt("rotation", 0),
            optJSONObject("originalSize")?.let {
                PointF(it.getFloat("width"), it.getFloat("height"))
            } ?: PointF(0.0f, 0.0f),
            optJSONObject("size")?.let {
                PointF(it.getFloat("width"), it.getFloat("height"))
            } ?: PointF(0.0f, 0.0f),
            optJSONObject("pivot")?.let {
                PointF(it.getFloat("x"), it.getFloat("y"))
            } ?: PointF(0.0f, 0.0f),
            parseColor(color?.getString("bgColor")),
            color?.getFloat("alpha") ?: 1.0f,
            json.opt("customData")?.toString()
        )
    }.onFailure {
        Logger2.e(TAG, "error: metaEventRegionOf", it)
    }.getOrNull()
}

fun parseEventTime(json: JSONObject): MetaEventTime? {
    return json.runCatching {
        // The first key of the object selects the kind of event time.
        val key = keys().next()
        // An empty object has no first key, so next() throws and the result is null.
        when (key) {
            "timeTable" -> {
                json.getJSONArray(key).mapNotNull {
                    (it as? JSONObject)?.let {
                        // Each table entry keeps its own start and exposure; the outer time and
                        // duration stay zero, and non-object entries are skipped.
                        MetaEventTime(MetadataKind.TIME_TABLE, it.getLong("startTime"), it.getLong("exposureTime"))
                    }
                }.let {
                    MetaEventTime(MetadataKind.TIME_TABLE, 0L, 0L, it)
                }
            }
            "point" -> {
                val jsonObject = json.getJSONObject(key)
                MetaEventTime(MetadataKind.POINT, jsonObject.getLong("pointTime"), 0)
            }
            "range" -> {
                val jsonObject = json.getJSONObject(key)
                val startTime = jsonObject.getLong("startTime")
                val endTime = jsonObject.getLong("endTime")
                // Duration is end minus start, so 1000 to 4000 gives 3000.
                MetaEventTime(MetadataKind.RANGE, startTime, endTime - startTime)
            }
            "periodic" -> {
                val jsonObject = json.getJSONObject(key)
                MetaEventTime(
                    MetadataKind.PERIODIC,
                    jsonObject.getLong("intervalTime"),
                    jsonObject.getLong("exposureTime")
                )
            }
            else -> {
                throw IllegalArgumentException("Unknown key: `$key`")
            }
        }
    }.onFailure {
        Logger2.e(TAG, "error: metaEventTimeOf", it)
    }.getOrNull()
}

internal fun parseTrack(json: JSONObject): MetaTrack? = json.runCatching {
    MetaTrack(
        getString("trackId"),
        getString("trackType"),
        getJSONArray("components").mapNotNull { jsonObject ->
            jsonObject.takeIf {
                it is JSONObject
            }?.let {
                parseComponent(it as JSONObject)
            }
        }
    )
}.onFailure {
    Logger2.e(TAG, "error: metaTrackOf", it)
}.getOrNull()

@Throws(JSONException::class)
fun parseTracks(json: JSONArray): List<MetaTrack> {
    // Non-object entries and tracks that fail to parse are omitted, so the result may be shorter
    // than the input.
    return json.mapNotNull {
        it.takeIf { track ->
            track is JSONObject
        }?.let {
            parseTrack(it as JSONObject)
        }
    }
}
