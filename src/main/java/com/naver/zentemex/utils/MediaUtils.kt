package com.naver.zentemex.utils

import com.naver.zentemex.Media
import com.naver.zentemex.player.Player

private val japaneseLanguageCodes = setOf("ja", "jp", "japan", "japanese")

fun getRegion(): String? =
    try {
        // Any failure reading the holder or its region yields null.
        Player.player.country
    } catch (e: Throwable) {
        null
    }

val Media.isJapanRegion: Boolean
    get() = isJapanese(mediaApi.region)

/**
 * Case-insensitive match against the known codes; null gives false.
 */
fun isJapanese(s: String?) = s?.toLowerCaseUs() in japaneseLanguageCodes

/**
 * The functions of this file, and the defaults sources take, under the names callers use.
 */
object MediaUtils {
    fun getRegion(): String? = com.naver.zentemex.utils.getRegion()

    fun defaultRegion(): String? = getRegion()

    fun isJapan(region: String?): Boolean = isJapanese(region)

    /** Sources are tagged with the installed player's name unless they say otherwise. */
    fun defaultTag(): String? = runCatching { Player.player.name }.getOrNull()

    fun defaultMediaName(): String? = defaultTag()

    /** A clip is media that plays only a range of its content. */
    fun isClip(media: Media): Boolean = media.clip != null

    /** A partner service is a host app outside the player maker's own packages. */
    fun isPartnerService(packageName: String?): Boolean = packageName?.startsWith("com.naver.") == false
}
