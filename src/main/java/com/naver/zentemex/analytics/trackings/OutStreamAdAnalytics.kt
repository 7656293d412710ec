package com.naver.zentemex.analytics.trackings

import c8.g_2
import com.naver.zentemex.MediaTracking
import com.naver.zentemex.analytics.EventSnippet
import com.naver.zentemex.api.HttpResponse
import com.naver.zentemex.logger.Logger2
import kotlin.sequences.m_2

class OutStreamAdAnalytics {

    private object PercentileEventFilter : (MediaTracking) -> Boolean {
        override fun invoke(mediaTracking: MediaTracking): Boolean {
            return mediaTracking.eventValue == TrackingType.PERCENTILE
        }
    }

    private object TrackingMapper : (MediaTracking) -> Tracking2 {
        override fun invoke(mediaTracking: MediaTracking): Tracking2 {
            return mediaTracking.getTracking2()
        }
    }

    private object NonExcludedEventFilter : (MediaTracking) -> Boolean {
        override fun invoke(mediaTracking: MediaTracking): Boolean {
            // Keeps a tracking only when its event type is absent from repeatableEventTypes.
            return !repeatableEventTypes.contains(mediaTracking.eventValue)
        }
    }

    private class ProgressBeyondFilter(
        private val scope: m_2,
        private val analytics: OutStreamAdAnalytics,
        private val startTimeMs: Long,
        private val offsetMs: Long
    ) : (MediaTracking) -> Boolean {
        /**
         * Only PROGRESS events pass, and only when watchingTimeFilter also accepts them for
         * offsetMs; scope and startTimeMs are not read here.
         */
        override fun invoke(mediaTracking: MediaTracking): Boolean {
            val watchingTimeFilter = analytics.watchingTimeFilter
            return mediaTracking.eventValue == TrackingType.PROGRESS
                    && watchingTimeFilter(mediaTracking, offsetMs)
        }

    }

    private object SendFailureLogger : g_2<Throwable?> {
        override fun accept(e: Throwable?) {
            // The throwable may be null; the message then reads "null" and no stack trace is
            // logged.
            Logger2.warnWithThrowable("OutStreamAdAnalytics", "Send Log Failed message : ${e?.message}", e)
        }
    }

    private object SendSuccessLogger : g_2<HttpResponse> {
        override fun accept(t: HttpResponse) {
            Logger2.info("OutStreamAdAnalytics", "Send Log Success")
        }
    }


    private object SnippetFlagPredicate : (EventSnippet) -> Boolean {
        override fun invoke(eventSnippet: EventSnippet): Boolean {
            // A null content media or meta counts as not an out-stream ad, so such snippets are
            // rejected.
            return eventSnippet.contentMedia?.mediaMeta?.isOutStreamAd == true
        }

    }

    private object OffsetAfterPredicate : (MediaTracking, Long) -> Boolean {
        override fun invoke(mediaTracking: MediaTracking, offset: Long): Boolean {
            // Strict comparison: a tracking whose offset equals the given offset is excluded, so
            // an event exactly at the current point is not matched again.
            return mediaTracking.offsetMsValue > offset
        }
    }

    class OffsetComparator : Comparator<MediaTracking> {
        override fun compare(o1: MediaTracking, o2: MediaTracking): Int {
            // Ascending by offset; equal offsets compare as equal, so their relative order is up
            // to the sort used.
            return compareValues(o1.offsetMsValue, o2.offsetMsValue)
        }
    }
}
