/*
 * Function object pairing each Video with parseFixedStreamResolution's result, which may be null.
 */
package com.naver.zentemex.api.playinfo

internal object ResolutionPairMapper : (Video) -> Pair<Video, Int?> {
    override fun invoke(video: Video): Pair<Video, Int?> {
        return video to parseFixedStreamResolution(video)
    }
}
