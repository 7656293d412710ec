/*
 * JSON helpers that borrow a Gson from GsonPool for each call. The Type overloads cover generic
 * types that a Class cannot express.
 */
package com.naver.zentemex.api

import com.naver.prismplayer.api.GsonPool
import java.lang.reflect.Type

/** [text] read as JSON into [type] by the pooled Gson. */
fun <T> parseJson(text: String, type: Class<T>): T = GsonPool.useGson { fromJson(text, type) }

fun <T> parseJson(text: String, type: Type): T = GsonPool.useGson { fromJson<T>(text, type) }

/**
 * Both String extensions share the JVM name parseJsonText, which keeps them apart from the
 * top-level parseJson overloads.
 */
@JvmName("parseJsonText")
fun <T> String.parseJson(type: Class<T>): T = parseJson(this, type)

@JvmName("parseJsonText")
fun <T> String.parseJson(type: Type): T = parseJson<T>(this, type)

/**
 * Only T::class.java is passed, so any generic arguments of T are lost when the body is read.
 */
inline fun <reified T> HttpResponse.parseJson(): T = parseJson(body, T::class.java)

/** This object as JSON, by the pooled Gson. */
fun Any.toJson(): String = GsonPool.useGson { toJson(this@toJson) }
