/*
 * Null-aware Boolean helpers. isNotTrue, isNullOrFalse and orFalse treat null as false, while
 * isTrueOrNull and orTrue treat null as true. The property twins need JvmName because a getter of
 * an "is" property named isTrue would compile to the same JVM signature as the function.
 */
@file:JvmName("BooleanExtensionsKt")

package com.navercorp.android.selective.livecommerceviewer.tools.extension

fun Boolean?.isTrue(): Boolean = this == true

/**
 * Without this, the getter would be isTrue(Boolean) and clash with the extension function above.
 */
@get:JvmName("isTrueValue")
val Boolean?.isTrue: Boolean get() = this == true

fun Boolean?.isNotTrue(): Boolean = this != true

fun Boolean?.isFalse(): Boolean = this == false

@get:JvmName("isFalseValue")
val Boolean?.isFalse: Boolean get() = this == false

fun Boolean?.isNullOrFalse(): Boolean = this != true

fun Boolean?.isTrueOrNull(): Boolean = this != false

@get:JvmName("isTrueOrNullValue")
val Boolean?.isTrueOrNull: Boolean get() = this != false

fun Boolean?.orFalse(): Boolean = this ?: false

fun Boolean?.orTrue(): Boolean = this ?: true

/** The value when true, else null. */
fun <T> Boolean.valueIfTrue(value: T): T? = if (this) value else null

/** null when shown (true), else the given hidden visibility. */
fun Boolean.toVisibility(hiddenVisibility: Int): Int? = if (this) null else hiddenVisibility

/**
 * The extension isTrue also compiles to a static isTrue(Boolean), so this top-level twin needs its
 * own JVM name.
 */
@JvmName("isTrueOf")
fun isTrue(value: Boolean?): Boolean = value == true

/**
 * Null, empty and whitespace-only strings all give false.
 */
fun isNotBlank(value: String?): Boolean = !value.isNullOrBlank()
