/*
 * One shared Gson instance serialises objects into a tree, a request body or an element with some
 * top-level keys removed. toJsonElement turns null into JsonNull and strips keys only when the
 * tree is an object.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.extension

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

private val gson = Gson()

/**
 * asJsonObject throws IllegalStateException when the object serialises to something else, such as
 * a string or a list.
 */
fun Any.toJsonObject(): JsonObject = gson.toJsonTree(this).asJsonObject

/** The object as JSON, without the named top-level fields (e.g. long URLs kept out of logs). */
fun Any?.toJsonElement(vararg excludedKeys: String): JsonElement =
    gson.toJsonTree(this).also { tree -> if (tree.isJsonObject) excludedKeys.forEach { tree.asJsonObject.remove(it) } }

/** A JSON request body, or null when the object cannot be serialised. */
fun Any.toJsonRequestBody(): RequestBody? =
    runCatching { gson.toJson(this).toRequestBody("application/json".toMediaType()) }.getOrNull()
