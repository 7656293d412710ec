/*
 * Ends the playback-start span that loadMedia opens, once for each media it receives.
 */
package com.naver.zentemex

import com.naver.zentemex.utils.TimeTrace
import io.reactivex.functions.Consumer

internal object MediaLoadLogger : Consumer<Media> {
    override fun accept(t: Media) {
        TimeTrace.playbackStart.endSpan("`PlayInfo` to `Media`")
    }
}
