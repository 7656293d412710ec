package com.naver.zentemex.analytics

/**
 * 받은 이벤트를 [filter] 조건에 따라 필터링한 뒤
 * 하류 [base] 로 forward 하는 데코레이터.
 *
 * 초기화 및 해제 이벤트는 필터와 관계없이 [base] 로 전달한다.
 *
 * @param base 필터를 통과한 이벤트를 전달받는 하류 [AnalyticsListenerAdapter]
 * @param filter EventSnippet 을 받아 하류 전달 여부를 결정하는 술어
 */
class FilteredAnalyticsListener(
    private val base: AnalyticsListenerAdapter,
    filter: ((EventSnippet) -> Boolean)? = { base.hasSource() },
) : InterceptingAnalytics(base, filter) {

    // Init skips the filter. The default filter relies on base.hasSource(), which only becomes
    // true after base.onInit stores the source, so filtering init would block every event after
    // it.
    override fun onInit(eventSnippet: EventSnippet) {
        base.onInit(eventSnippet)
    }

    // Release also skips the filter, so the base always clears its source even when the filter
    // currently rejects events.
    override fun onRelease(eventSnippet: EventSnippet) {
        base.onRelease(eventSnippet)
    }
}
