/*
 * Defines a named action that carries an optional payload and a flag, together with the known
 * action names as string constants.
 */
package com.naver.zentemex.player

data class Action @JvmOverloads constructor(
    val name: String,
    val userData: Any? = null,
    val needSynchronized: Boolean = false,
) {


    /**
     * Each constant's value is spelled exactly like its own name, so code can compare against
     * either the constant or its text.
     */
    companion object {
        const val STREAM_AD_CONTAINER_CHANGED: String = "STREAM_AD_CONTAINER_CHANGED"
        const val AD_CONTAINER_CHANGED: String = "AD_CONTAINER_CHANGED"
        const val AD_RENDER_SETTING_CHANGED: String = "AD_RENDER_SETTING_CHANGED"
        const val SUSPENDED: String = "SUSPENDED"
        const val RESTORED: String = "RESTORED"
        const val LIFECYCLE_RESUMED: String = "LIFECYCLE_RESUMED"
        const val LIFECYCLE_PAUSED: String = "LIFECYCLE_PAUSED"
        const val MULTIVIEW_FRAME_METADATA: String = "MULTIVIEW_FRAME_METADATA"
        const val PLAYER_PRIORITY: String = "PLAYER_PRIORITY"
        const val ASSERT_PLAYLIST_STUCK: String = "ASSERT_PLAYLIST_STUCK"
        const val RELEASE_AUDIO_FOCUS: String = "RELEASE_AUDIO_FOCUS"
        const val PLAYER_FACTORY: String = "PLAYER_FACTORY"
        const val PLAYBACK_PARAMS: String = "PLAYBACK_PARAMS"
        const val DEEP_PAUSE: String = "DEEP_PAUSE"
        const val LIVE_EDGE: String = "LIVE_EDGE"
        const val VIDEO_DISABLED: String = "VIDEO_DISABLED"
        const val SOURCE_RESTART: String = "SOURCE_RESTART"
        const val DIMENSION_REQUIRE: String = "DIMENSION_REQUIRE"
        const val VIEWPORT_SIZE_CHANGED: String = "VIEWPORT_SIZE_CHANGED"
        const val LIVE_LATENCY_CHANGED: String = "LIVE_LATENCY_CHANGED"
        const val SEND_AD_EVENT: String = "SEND_AD_EVENT"
        const val INVALIDATE_SURFACE: String = "INVALIDATE_SURFACE"
    }

}
