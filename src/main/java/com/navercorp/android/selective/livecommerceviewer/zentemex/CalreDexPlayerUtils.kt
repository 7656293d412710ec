/*
 * Extension helpers for the zentemex Player, VideoTrack and Media that pick the qualities to show,
 * look up the Dolby Vision icon, choose scale modes from aspect ratios and classify player states
 * using the state sets in CalreDexZenteMexManager. loadCalreDex updates analytics from the
 * "SELECTIVE" focus player, then loads the source through ShoppingLoadConfigurer. toMediaSource
 * turns CalreDexPlayerInfo into a MediaItem whose resolved Media is rewritten for replay or live:
 * meta, subtitles and streams change, and the info is stored in extras under MEDIA_INFO_KEY, where
 * calreDexInfo reads it back.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex

import android.net.Uri
import android.widget.ImageView
import com.naver.zentemex.Media
import com.naver.zentemex.MediaItem
import com.naver.zentemex.MediaText
import com.naver.zentemex.UriSource
import com.naver.zentemex.VideoSource
import com.naver.zentemex.analytics.FeedPhase
import com.naver.zentemex.analytics.ScreenMode
import com.naver.zentemex.analytics.ViewMode
import com.naver.zentemex.overrideMedia
import com.naver.zentemex.player.Focus
import com.naver.zentemex.player.Player
import com.naver.zentemex.player.Player.PlayerState
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.video.VideoView
import com.navercorp.android.selective.livecommerceviewer.data.common.model.CalreDexPlayerInfo
import com.navercorp.android.selective.livecommerceviewer.ui.live.viewmodel.CalreDexViewerLiveMoreViewModel
import com.naver.zentemex.logger.Logger2
import resources.R
import signing.HmacSigner
import urls.ViewerFlags
import urls.ViewerUrls

/**
 * Non-adaptive tracks at or below this height are dropped by getPlaybackQualities: a 300-pixel
 * track is excluded and a 360-pixel one is kept.
 */
private const val SD_HEIGHT_LIMIT = 300

/**
 * addCalreDexInfo writes under this key and calreDexInfo reads from it, so both must use this one
 * constant.
 */
private const val MEDIA_INFO_KEY = "Media.calreDexPlayerInfo"

/**
 * 현재 품질이 포함된 트랙 그룹(없으면 첫 번째 그룹)의 품질 중복을 제거하고,
 * 적응형 품질이거나 높이가 300 을 넘는 품질들만 반환
 *
 * @return [VideoTrack] 리스트
 */
fun Player.getPlaybackQualities(): List<VideoTrack> {
        val quality = videoTrack
        val trackGroup = if (quality != null) {
            // If no group contains the current track id, the first group is used, so a current
            // track that matches no group still yields a list.
            videoTrackGroup.firstOrNull { it.tracks.any { vt -> vt.id == quality.id } } ?: videoTrackGroup.firstOrNull()
        } else {
            videoTrackGroup.firstOrNull()
        }
        return trackGroup?.tracks?.run {
            // distinctBy keeps the first track for each displayName before filtering, so a later
            // duplicate that would pass the filter is never considered.
            distinctBy { it.displayName }.filter { it.isAdaptive || it.height > SD_HEIGHT_LIMIT }
        } ?: emptyList()
    }

/**
 * Landscape video (1920x1080 gives 1.78) fits whole. Portrait, square or unknown size (ratio 0)
 * crops to fill.
 */
val Player.scrollType: ImageView.ScaleType get() = if (getAspectRatio(videoWidth, videoHeight) > 1.0F) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP

/**
 * Rebuilds the full quality list on each call.
 */
fun Player.hasQualities() = getPlaybackQualities().isNotEmpty()

/**
 * Null when the extra is absent or of another type, as with Media not built through toMediaSource.
 */
val Media.calreDexInfo: CalreDexPlayerInfo?
    get() = this.extras[MEDIA_INFO_KEY] as? CalreDexPlayerInfo

fun Player.getLiveStateLabel(): String {
        // A null mediaText (no subtitle) gives the primary label, otherwise the secondary one.
        if (null == mediaText) {
            return CalreDexViewerLiveMoreViewModel.primaryText
        }

        return CalreDexViewerLiveMoreViewModel.secondaryText
    }

/**
 * [VideoTrack]의 dolby vision 탑재 여부를 반환
 *
 * @param player
 * @param isDolbyVisionEnabled false 이면 항상 0 반환
 *
 * @return dolby vision 이 탑재된 [VideoTrack] 일 경우 dolby vision 아이콘 아이디, 아닐 경우 0
 *
 * @see isDolbyVisionPlayable
 */
fun VideoTrack.checkDolbyVision(player: Player, isDolbyVisionEnabled: Boolean): Int =
    if (isDolbyVisionEnabled) { if (isDolbyVisionPlayable(player)) R.drawable.calredex_ic_dolbyvision else 0 } else 0

/**
 * Returns 0 when either side is null or not positive, and callers read 0 as unknown. For example,
 * 1080x1920 gives 0.5625.
 */
internal fun getAspectRatio(width: Int?, height: Int?): Float {
    val fWidth = width?.toFloat()
    val fHeight = height?.toFloat()
    if (fWidth != null && fWidth > 0 && fHeight != null && fHeight > 0) {
        return fWidth / fHeight
    }
    return 0.0f
}

/**
 * dolby vision 탑재 여부를 반환
 * 적응형 품질이면 첫 번째 트랙 그룹에 dolby vision 품질이 있는지 확인
 *
 * @return dolby vision 탑재된 [VideoTrack] 이면, true 반환
 *
 * @see isDolbyVision
 */
fun VideoTrack.isDolbyVisionPlayable(player: Player): Boolean = if (isAdaptive) player.videoTrackGroup.firstOrNull()?.tracks?.any { it.isDolbyVision() } == true
                                                                else isDolbyVision()

/**
 * Exact MIME string match; other Dolby Vision MIME spellings are not recognised.
 */
fun VideoTrack.isDolbyVision() = mimeType == "video/dolby-vision"

/**
 * True only for live media whose state is in the prepared set while isLiveStream is false.
 */
internal val Player.isReady: Boolean get() = media?.isLive == true && isPlayerPrepared && !isLiveStream

/**
 * Membership is decided by CalreDexZenteMexManager's sets, so editing a set changes every caller
 * of these three properties.
 */
internal val PlayerState.isActive get() = CalreDexZenteMexManager.activeStates.contains(this)

internal val PlayerState.isPrepared get() = CalreDexZenteMexManager.preparedStates.contains(this)

internal val PlayerState.isEnd get() = CalreDexZenteMexManager.endStates.contains(this)

internal val Player.isPlayerPrepared get() = state.isPrepared

/** Live media played behind the live edge. */
val Player.isLiveTimeMachine: Boolean get() = media?.isLive == true && !isLiveStream

fun PlayerState.isPlayingOrPaused(): Boolean = this == PlayerState.PLAYING || this == PlayerState.PAUSED

fun Player.loadCalreDex(source: MediaItem) {
    // Analytics is set from the priority of the player found under "SELECTIVE" before loading; if
    // none is found, analytics is left unchanged.
    Focus.findPlayer("SELECTIVE")?.let { updateAnalyticsMode(this, it.priority) }

    // Any Throwable from loading is logged and swallowed, so the caller gets no failure signal.
    try {
        loadSourceWithOverride(source, ShoppingLoadConfigurer)
    } catch (error: Throwable) {
        Logger2.w("ZenteMex", "loadForCalreDex > error >id:${source.id}, title:${source.title} url:${source.url}", error)
    }
}

/**
 * Only focus 200 and 210 change analytics, and 210 sets four fields at once; any other value
 * leaves it as it is.
 */
internal fun updateAnalyticsMode(pl: Player, focus: Int) {
    val analytics = pl.analyticsProperties
    when(focus) {
        200 -> analytics.playMode = ScreenMode.PIP
        210 -> analytics.let { it.currentPage = "calredex"; it.viewMode = FeedPhase.END; it.playMode = ScreenMode.NORMAL; it.screenMode = ViewMode.FULL }
    }
}

private fun addCalreDexInfo(builder: Media.MediaBuilder, info: CalreDexPlayerInfo) = builder.apply {
    extras(mapOf(MEDIA_INFO_KEY to info))
}

/**
 * Formats base URL + "v1/broadcast/<vId>/subtitles.vtt" and signs it. Any exception in formatting
 * or signing returns null, and a null vId is formatted as the text "null".
 */
private fun makeSubTitleUrl(vId: String?): String? {
    val fullUrl: String?

    try {
        val subTitleUrl = String.format("%s" + "v1" + "/broadcast" + "/" + "%s" + "/subtitles.vtt", ViewerUrls.textBaseUrl, vId)
        fullUrl = HmacSigner.signUrl(subTitleUrl)

    } catch (e: Exception) {
        Logger2.w("makeSubTitleUrl", "makeSubtitleUrl exception " + vId, e)
        return null
    }

    return fullUrl
}

/**
 * The duration is zeroed before the mode changes so the new mode applies without animation.
 */
internal fun VideoView.resetScaleMode(mode: Int) {
    this.scaleAnimateDurationMs = 0L
    this.scaleMode = mode
}

fun CalreDexPlayerInfo.toMediaSource(): MediaItem? {
    var initialTime: Long? = null
    val source: MediaItem
    // A non-blank playback URL takes precedence over videoId/videoKey. With neither set, there is
    // no source and null is returned.
    if (playback.isNotBlank()) {
        source = UriSource(playback)
    } else {
        if (videoKey.isBlank()) {
            return null
        }
        // Only the VideoSource path carries startTimeMillis. URI playback leaves initialTime null,
        // so the media's own start time, or now, is used.
        initialTime = startTimeMillis
        source = VideoSource(videoId, inKey = videoKey)
    }
    // The lambda runs on the resolved Media, and captured info and initialTime shape the rebuilt
    // copy.
    return source.overrideMedia { media ->
        val info = this@toMediaSource
        // A replay is never marked live, even when the resolved media is.
        val liveBuilder = media.toBuilder().live(media.isLive && !info.replay)
        val meta = media.mediaMeta
        // 지정된 시작 시각이 없으면 기존 값(0 이하이면 현재 시각)을 사용
        val timestamp = initialTime
            ?: media.mediaMeta.startTime.takeIf { it > 0L }
            ?: System.currentTimeMillis()
        // serviceId is chosen by ViewerFlags at rewrite time, and liveStatus is cleared for
        // replays.
        val metaBuilder = liveBuilder.mediaMeta(
            meta.copy(
                serviceId = if (ViewerFlags.isExtendedMode()) 2032 else 22032,
                startTime = timestamp,
                serviceName = "calredex",
                liveStatus = if (info.replay) null else media.mediaMeta.liveStatus
            )
        )
        // Replays swap in one signed VTT track built from contentId, and a failed URL leaves
        // mediaTexts null. Non-replays keep the existing texts.
        val mediaTexts = if (info.replay) {
            makeSubTitleUrl(info.contentId)?.let { listOf(MediaText(it, Uri.parse(it), "KR")) }
        } else {
            media.mediaTexts
        }
        val textBuilder = metaBuilder.mediaTexts(mediaTexts)
        // 라이브 미디어를 다시보기로 재생할 때는 라이브가 아닌 스트림만 사용 (없으면 그대로)
        val streams = if (media.isLive && info.replay && media.mediaStreams.any { !it.isLowLatency }) {
            media.mediaStreams.filter { !it.isLowLatency }
        } else {
            media.mediaStreams
        }
        // Info is attached last, so the built Media's extras carry the same info used for the
        // rewrite.
        addCalreDexInfo(textBuilder.mediaStreams(streams), info).build()
    }
}

/**
 * 뷰와 영상의 비율을 비교해 잘리는 비율이 20% 를 넘으면 0, 아니면 2 를 반환
 */
fun calculateScaleMode(viewWidth: Int, viewHeight: Int, videoWidth: Int, videoHeight: Int): Int {
    // Example: a 1080x1920 view (0.5625) against 1920x1080 video (1.778) gives scaledWidth ≈ 3413
    // and crop ≈ 0.68 > 0.2, so 0.
    val videoRatio = getAspectRatio(videoWidth, videoHeight)
    val viewRatio = if (viewWidth > 0 && viewHeight > 0) viewWidth.toFloat() / viewHeight else 0.0f
    // If either size is unknown the crop check is skipped and 2 is returned.
    if (videoRatio != 0.0f && viewRatio != 0.0f) {
        // A view wider than the video makes the width-fitted video overflow vertically, and the
        // crop is the excess height over the scaled height. Equal ratios give a crop of 0, so 2.
        val cropRatio = if (viewRatio > videoRatio) {
            val scaledHeight = viewWidth / videoRatio
            (scaledHeight - viewHeight) / scaledHeight
        } else {
            val scaledWidth = viewHeight * videoRatio
            (scaledWidth - viewWidth) / scaledWidth
        }
        if (cropRatio > 0.2f) {
            return 0
        }
    }
    return 2
}
