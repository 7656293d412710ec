/*
 * Builds ExoPlayer DRM objects from a list of ContentProtection entries: either a
 * DefaultDrmSessionManager wired to an HTTP license callback, or a MediaItem.DrmConfiguration for
 * the player's own DRM provider. Both entry points pick the first entry whose DRM system is a
 * supported framework DRM. They turn its systemId into a UUID and pass on its license URL and the
 * headers whose key and value are nonempty. buildSessionManager does the actual assembly. The
 * optional ByteArray bs is used as a key set id for playback.
 */
package com.naver.zentemex.utils

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.drm.DummyExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.naver.zentemex.ContentProtection
import com.naver.zentemex.DrmSystem
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.upstream.createHttpDataSourceFactory
import java.util.UUID

/**
 * Drm 세션 매니저 생성.
 */
fun createSessionManager(
    contentProtections: List<ContentProtection>?,
    bs: ByteArray? = null
): DefaultDrmSessionManager? {
    // A null or empty list returns null.
    if (contentProtections.isNullOrEmpty()) {
        return null
    }
    // Only the first matching entry is used, and the result is null when no entry is a supported
    // framework DRM.
    val contentProtection =
        contentProtections.firstOrNull {
            it.drmSystem.isFrameworkDrm() && it.isSupport
        } ?: return null
    // systemId must be a valid UUID string, because UUID.fromString throws on null or malformed
    // input.
    val drmSystemUuid = UUID.fromString(contentProtection.drmSystem?.systemId)
    // multiSession and forceL3Widevine keep their defaults here, true and false.
    return buildSessionManager(
        drmSystemUuid,
        contentProtection.licenseUrl.orEmpty(),
        contentProtection.licenseHeaders,
        bs = bs,
    )
}

/**
 * MediaItem에 등록할 DrmConfiguration 생성.
 */
fun createMediaDrmConfig(
    contentProtections: List<ContentProtection>?,
    bs: ByteArray? = null
): MediaItem.DrmConfiguration? {
    if (contentProtections.isNullOrEmpty())
        return null
    // Any SECURE_VOD entry returns null for the whole list, even when another entry would match.
    if (contentProtections.any { it.drmSystem == DrmSystem.SECURE_VOD })
        return null

    val contentProtection = contentProtections.firstOrNull {
        it.drmSystem.isFrameworkDrm() && it.isSupport
    } ?: return null

    val drmSystemUuid = UUID.fromString(contentProtection.drmSystem?.systemId)
    // Multi-session is always on, and a non-null bs becomes the key set id.
    return MediaItem.DrmConfiguration.Builder(drmSystemUuid)
        .setLicenseUri(contentProtection.licenseUrl)
        .apply {
            // Drops headers with an empty key or value, and sets request headers only when at
            // least one header remains.
            contentProtection.licenseHeaders?.mapNotNull { kv ->
                if (kv.key.isNotEmpty() && kv.value.isNotEmpty())
                    kv.key to kv.value
                else null
            }.orEmpty()
                .toMap(mutableMapOf()).apply {
                    if (isNotEmpty())
                        setLicenseRequestHeaders(this)
                }
        }
        .setMultiSession(true)
        .setKeySetId(bs)
        .build()
}

/**
 * Drm 세션 매니저 provider 생성.
 */
fun createDrmCallback(): DefaultDrmSessionManagerProvider {
    // License requests made through this provider use an HTTP data source factory built from
    // Player.player's context.
    return DefaultDrmSessionManagerProvider().apply {
        setDrmHttpDataSourceFactory(
            createHttpDataSourceFactory(Player.player.context)
        )
    }
}

/**
 * Drm 세션 매니저 생성.
 */
fun buildSessionManager(
    uuid: UUID,
    licenseUrl: String,
    headers: Map<String, String>?,
    multiSession: Boolean = true,
    forceL3Widevine: Boolean = false,
    bs: ByteArray? = null
): DefaultDrmSessionManager {
    val drmCallback =
        licenseUrl.let {
            HttpMediaDrmCallback(
                it, createHttpDataSourceFactory(Player.player.context)
            )
        }
    // Headers with an empty key or value are skipped, and the rest are set as properties on every
    // key request.
    headers?.forEach {
        if (it.key.isNotEmpty() && it.value.isNotEmpty()) {
            drmCallback.setKeyRequestProperty(it.key, it.value)
        }
    }

    val builder = DefaultDrmSessionManager.Builder()
    // L3 is forced only when it is requested and the UUID is Widevine; every other case uses the
    // default framework provider.
    if (forceL3Widevine && uuid == DrmSystem.WIDEVINE.toUuid()) {
        builder.setUuidAndExoMediaDrmProvider(uuid) { uuid ->
            try {
                FrameworkMediaDrm.newInstance(uuid).apply {
                    setPropertyString("securityLevel", "L3")  // software decryption
                }
            } catch (e: Throwable) {
                // If creating or configuring the framework DRM throws, the manager gets a
                // DummyExoMediaDrm, so the build does not fail.
                DummyExoMediaDrm()
            }
        }
    } else {
        builder.setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
    }

    val drmSessionManager = builder
        .setLoadErrorHandlingPolicy(
            DefaultLoadErrorHandlingPolicy(
                5
            )
        ) // DRM 라이센스 획득에 실패시 5번까지 재시도
        .setMultiSession(multiSession).build(drmCallback)

    // setMode must run before the manager hands out any sessions, so it is called right after
    // build. MODE_PLAYBACK with a key set id plays from the stored keys.
    bs?.let {
        drmSessionManager.setMode(DefaultDrmSessionManager.MODE_PLAYBACK, it)
    }

    return drmSessionManager
}
