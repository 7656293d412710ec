/*
 * Merges a collection of download requirements into one ExoPlayer flag mask or Requirements
 * object.
 */
package com.naver.zentemex.offline

import com.google.android.exoplayer2.scheduler.Requirements

/**
 * A new Requirements object is built on each read.
 */
@get:JvmSynthetic
inline val Iterable<DownloadRequirement>.requirements: Requirements
    get() = Requirements(requirementFlags)

@get:JvmSynthetic
val Iterable<DownloadRequirement>.requirementFlags: Int
    get() {
        // An empty collection leaves the mask at 0, meaning no requirement at all.
        var flags = 0x00000000
        forEach {
            flags = flags or it.flags
            if (it == DownloadRequirement.NETWORK_WIFI) {
                // Wi-Fi 요구 조건에는 NETWORK 요구 조건도 함께 설정한다.
                flags = flags or DownloadRequirement.NETWORK.flags
            }
        }
        return flags
    }
