package com.naver.zentemex.live

/** The time-machine live provider's extras. */
object TimeMachineLiveProvider {
    /** A live status held back until playback reaches it, with the metadata it came with. */
    data class Extra(val pendingStatus: LiveStatus?, val metadata: Any?)
}
