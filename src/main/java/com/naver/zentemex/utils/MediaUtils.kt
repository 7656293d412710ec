package com.naver.zentemex.utils

import com.naver.zentemex.Media
import com.naver.zentemex.player.Player

private val japaneseLanguageCodes = setOf("ja", "jp", "japan", "japanese")

fun getRegion(): String? =
    try {
        // Any failure reading the holder or its region yields null.
        Player.PLAYER_HOLDER.get().region
    } catch (e: Throwable) {
        null
    }

val Media.isJapanRegion: Boolean
    get() = isJapanese(mediaApi.region)

/**
 * Case-insensitive match against the known codes; null gives false.
 */
fun isJapanese(s: String?) = s?.toLowerCaseUs() in japaneseLanguageCodes
