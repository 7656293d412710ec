/*
 * Pairs a report with its target URL. isPt tells a play-time report from a play count.
 */
package com.naver.zentemex.analytics.pcpt.model

/**
 * A play count or play time report kept with the [fullUrl] it is sent to, so an unsent one can be
 * stored and sent later.
 */
internal data class PctModelWrapper(
    val fullUrl: String,
    val data: PctModel
) {
    val isPt: Boolean
        get() = data is PlayTime
}
