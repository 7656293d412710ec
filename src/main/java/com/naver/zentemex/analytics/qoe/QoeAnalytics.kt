/*
 * Combines an optional snapshot collector and a QoeAnalyticsImpl into one composite listener,
 * collector first, so both receive the same analytics callbacks. The same collector instance is
 * also handed to QoeAnalyticsImpl, which can therefore read what it gathers. Passing null for the
 * collector leaves the impl as the only listener, because listOfNotNull drops the null. The
 * companion holds the log tag and two trace and debug flags.
 */
package com.naver.zentemex.analytics.qoe

import android.content.Context
import com.naver.zentemex.MediaApi.Stage
import com.naver.zentemex.analytics.CompositeAnalyticsListener
import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.Player

/**
 * Qoe 분석 플러그인
 *
 * @see CompositeAnalyticsListener
 * @see AnalyticsListener
 */
class QoeAnalytics @JvmOverloads constructor(
    context: Context,
    age: Int? = null,
    gender: String? = null,
    stid: String? = null,
    bCookie: String? = null,
    sid: Int = Player.player.bufferSize,
    apiStage: Stage = Stage.RELEASE,
    overridePolicyApiUri: String? = null,
    incrementalSnapshotCollector: QoeSnapshotCollector? = QoeSnapshotCollector()
) : CompositeAnalyticsListener(
    listOfNotNull(
        incrementalSnapshotCollector,
        QoeAnalyticsImpl(
            context,
            age,
            gender,
            stid,
            bCookie,
            sid,
            apiStage,
            overridePolicyApiUri,
            incrementalSnapshotCollector
        )
    )
) {
    /**
     * Both flags are lazy, so Logger2.isEnabled() runs at most once per flag, on its first read,
     * and its result never affects the stored value.
     */
    companion object {
        internal const val TAG = "QoE"

        // 로거를 조회하지만 항상 비활성화됨
        internal val TRACE: Boolean by lazy {
            Logger2.isEnabled()
            false
        }

        // 로거를 조회하지만 항상 비활성화됨
        internal val DEBUG: Boolean by lazy {
            Logger2.isEnabled()
            false
        }
    }
}
