package com.naver.zentemex.analytics.trackings

import c8.g_2
import com.naver.zentemex.MediaTracking
import com.naver.zentemex.api.HttpResponse
import com.naver.zentemex.logger.Logger2

class TrackingAnalytics {
    private object RepetitionPredicate : (MediaTracking) -> Boolean {
        override operator fun invoke(tracking: MediaTracking): Boolean {
            // Matches only trackings whose event is REPETITION.
            return tracking.eventValue == TrackingType.REPETITION
        }
    }

    private object LogSuccessConsumer : g_2<HttpResponse> {
        override fun accept(response: HttpResponse) {
            // Logs a successful send at error level, so it shows even when lower levels are
            // filtered.
            Logger2.error(TAG, "Send Log Success")
        }
    }

    private object LogFailureConsumer : g_2<Throwable> {
        override fun accept(e: Throwable?) {
            // The throwable may be null; the message then reads "null".
            Logger2.warnWithThrowable(TAG, "Send Log Failed message : ${e?.message}", e)
        }
    }

    private class ProgressPredicate(
        private val sequence: Sequence<*>,
        private val analytics: TrackingAnalytics,
        private val minProgressMs: Long
    ) : (MediaTracking) -> Boolean {
        override operator fun invoke(it: MediaTracking): Boolean {
            // Matches progress trackings whose offset is at least minProgressMs; the sequence and
            // analytics fields are stored but not read here.
            return it.eventValue == TrackingType.PROGRESS && it.offsetMsValue >= minProgressMs
        }
    }

    companion object {

        private const val TAG = "TrackingAnalytics"
    }

}
