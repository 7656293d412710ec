package com.naver.zentemex

/**
 * A VOD to play through the Play API by its media id and [inKey]. Without an inKey, the
 * [RequestTransformer] given to [PlayInfoMediaLoader] supplies one. [apiVersion] 3 asks for an MPD,
 * any other version for a PlayInfo.
 */
open class VodMediaItem @JvmOverloads constructor(
    mediaId: String,
    val inKey: String? = null,
    val apiType: String? = null,
    val mediaKey: String? = null,
    val mediaSecret: String? = null,
    val languageCode: String? = null,
    val isSecure: Boolean = false,
    val clientVersion: String? = null,
    val region: String? = null,
    val sessionKey: String? = null,
    val apiStage: MediaApi.Stage = MediaApi.Stage.RELEASE,
    val apiVersion: Int = 2,
    title: String? = null,
    description: String? = null,
    coverUrl: String? = null,
    extras: MutableMap<String, Any> = mutableMapOf()
) : MediaItem(mediaId, extras = extras, title = title, description = description, coverUrl = coverUrl)
