/*
 * Picks the playback HmacUri for a MediaApi stage, building each stage's value once, on first use,
 * from its factory.
 */
package com.naver.zentemex.api

import com.naver.zentemex.MediaApi
import com.naver.zentemex.utils.HmacUri

internal object LivePlaybackUri {
    private val DEV by lazy(DevUriFactory)
    private val STAGE by lazy(StageUriFactory)
    private val RELEASE by lazy(ReleaseUriFactory)

    /**
     * Any stage other than DEVELOPMENT or CANDIDATE gets RELEASE.
     */
    internal fun uriOf(apiStage: MediaApi.Stage): HmacUri = when (apiStage) {
        MediaApi.Stage.DEVELOPMENT -> DEV
        MediaApi.Stage.CANDIDATE -> STAGE
        else -> RELEASE
    }
}
