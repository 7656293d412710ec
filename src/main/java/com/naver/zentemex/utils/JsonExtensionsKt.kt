/*
 * Extension helpers for org.json that read values leniently and write them selectively. Reads go
 * through getOrNull, which sends a path beginning with "/" to JsonPointerResolver and treats any
 * other path as a plain key, or as an index on JSONArray. The typed readers then coerce the raw
 * value with the Any? converters further down, so a missing or mismatched value gives null instead
 * of throwing. The remaining helpers iterate arrays and objects by index or key, and build
 * JSONArray or JSONObject from Kotlin collections.
 */
package com.naver.zentemex.utils

import android.net.Uri
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Accepts any Number or a numeric string: "1e3" gives 1000.0, while "abc" or a boolean gives null.
 */
fun JSONObject.doubleOrNull(path: String): Double? = getOrNull(path)?.toDouble()
fun JSONObject.floatOrNull(path: String): Float? = doubleOrNull(path)?.toFloat()

/**
 * A Double is truncated through Number.toInt, so 3.9 gives 3, but the string "3.9" fails
 * toIntOrNull and gives null.
 */
fun JSONObject.intOrNull(path: String): Int? = getOrNull(path)?.toInt()

fun JSONObject.longOrNull(path: String): Long? = getOrNull(path)?.toLong()

fun JSONObject.getStringOrNull(name: String): String? = optString(name, null)

@Throws(JSONException::class)
fun JSONObject.putNotEmpty(key: String, value: String?) {
    // A null or empty value is passed on as null, and org.json's put with a null value removes any
    // existing mapping for key instead of storing an empty string.
    put(key, value.takeIf { !it.isNullOrEmpty() })
}

@Throws(JSONException::class)
fun JSONObject.putUri(key: String, uri: Uri?) {
    // Uri.EMPTY is treated like null, so the key is removed rather than set to an empty string.
    put(key, uri?.takeIf { it != Uri.EMPTY }?.toString())
}

fun JSONObject.getOrNull(path: String): Any? {
    return when {
        // JsonPointer 형식 경로
        path.startsWith("/") -> JsonPointerResolver.resolve(this, path)
        else -> opt(path)
    }
}

fun JSONArray.getOrNull(path: String): Any? {
    return when {
        // JsonPointer 형식 경로
        path.startsWith("/") -> JsonPointerResolver.resolve(this, path)
        else -> path.toIntOrNull()?.let { index ->
            opt(index)
        }
    }
}

fun JSONObject.objectOrNull(path: String): JSONObject? {
    return getOrNull(path) as? JSONObject
}

fun JSONArray.objectOrNull(path: String): JSONObject? {
    return getOrNull(path) as? JSONObject
}

fun JSONObject.arrayOrNull(path: String): JSONArray? {
    return getOrNull(path) as? JSONArray
}

fun JSONArray.arrayOrNull(path: String): JSONArray? {
    return getOrNull(path) as? JSONArray
}

/**
 * `path` 의 배열 원소 중 `JSONObject` 가 아닌 원소는 무시된다.
 */
@Throws(JSONException::class)
fun JSONObject.objectListOrNull(path: String): List<JSONObject>? {
    // Null only when path does not resolve to a JSONArray; an array holding no JSONObject elements
    // yields an empty list.
    val array = arrayOrNull(path) ?: return null
    val buffer = ArrayList<JSONObject>(array.length())
    for (i in 0 until array.length()) {
        val e = array[i]
        if (e is JSONObject) {
            buffer.add(e)
        }
    }
    return buffer
}

/**
 * `path` 의 배열 원소들을 문자열로 변환한 목록을 반환한다.
 */
@Throws(JSONException::class)
fun JSONObject.stringListOrNull(path: String): List<String>? {
    val array = arrayOrNull(path) ?: return null
    val buffer = ArrayList<String>(array.length())
    for (i in 0 until array.length()) {
        // asString drops only null, so other values are kept through toString(): [1, "a", true]
        // becomes ["1", "a", "true"].
        asString(array[i])?.let { buffer.add(it) }
    }
    return buffer
}

fun JSONObject.booleanOrNull(path: String): Boolean? = getOrNull(path)?.toBoolean()

fun JSONObject.stringOrNull(path: String): String? = getOrNull(path)?.let { asString(it) }

@Throws(JSONException::class)
fun JSONObject.getFloat(name: String): Float = getDouble(name).toFloat()

fun asString(value: Any?): String? = when (value) {
    null -> null
    is String -> value
    else -> value.toString()
}

fun Any?.toInt() = when (this) {
    is Int -> this
    is Number -> this.toInt()
    is String -> this.toIntOrNull()
    else -> null
}

fun Any?.toLong() = when (this) {
    is Long -> this
    is Number -> this.toLong()
    is String -> this.toLongOrNull()
    else -> null
}

fun Any?.toDouble() = when (this) {
    is Double -> this
    is Number -> this.toDouble()
    is String -> this.toDoubleOrNull()
    else -> null
}

/**
 * Only a Boolean or a case-insensitive "true" or "false" string converts; a number such as 1 or
 * any other string gives null.
 */
fun Any?.toBoolean() = when (this) {
    is Boolean -> this
    is String -> when {
        this.equals("true", true) -> true
        this.equals("false", true) -> false
        else -> null
    }
    else -> null
}

@Throws(JSONException::class)
fun <R> JSONArray.map(transform: (value: Any) -> R): List<R> {
    val buffer = ArrayList<R>(length())
    for (i in 0 until length()) {
        buffer.add(transform(this[i]))
    }
    return buffer
}

@Throws(JSONException::class)
fun <R : Any> JSONArray.mapNotNull(transform: (value: Any) -> R?): List<R> {
    val buffer = ArrayList<R>(length())
    for (i in 0 until length()) {
        // Elements whose transform returns null are skipped, so the result can be shorter than the
        // array.
        transform(this[i])?.let { buffer.add(it) }
    }
    return buffer
}

@Throws(JSONException::class)
fun JSONArray.forEach(action: (element: Any) -> Unit) {
    for (i in 0 until length()) {
        val e = this[i]
        action(e)
    }
}

@Throws(JSONException::class)
fun JSONArray.forEachIndexed(action: (index: Int, element: Any) -> Unit) {
    for (i in 0 until length()) {
        val e = this[i]
        action(i, e)
    }
}

@Throws(JSONException::class)
fun JSONObject.forEach(action: (key: String, value: Any) -> Unit) {
    val it = keys()
    while (it.hasNext()) {
        val k = it.next() as String
        val v = this[k]
        action(k, v)
    }
}

fun Iterable<JSONObject>.toJsonArray(): JSONArray {
    val jsonArray = JSONArray()
    forEach { jsonArray.put(it) }
    return jsonArray
}

@Throws(JSONException::class)
fun <V> Map<String, V>?.toJsonObject(): JSONObject? {
    // A null or empty map gives null rather than an empty object.
    return if (this.isNullOrEmpty()) null else {
        val jsonObject = JSONObject()
        forEach {
            jsonObject.put(it.key, it.value)
        }
        // put with a null value stores nothing, so a map whose values are all null also ends up as
        // null here.
        jsonObject.takeIf { it.length() > 0 }
    }
}
