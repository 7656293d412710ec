/*
 * Holds a nullable list of nullable promotion events and answers yes/no checks on it, treating a
 * null list like an empty one.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

/**
 * 쇼핑라이브 - 라이브 시청하기 | 경품 이벤트 목록 정보 모델
 */
data class CalreDexPromotionsResult(
    val events: List<CalreDexPromotionDataResult?>?,
) {
    fun isLatestInProgress(): Boolean {
        // A null entry also matches this predicate, and firstOrNull then returns null, so the
        // result is false if a null entry comes before the first event with no updatedAt.
        return events.orEmpty().firstOrNull { it?.updatedAt == null }?.let {
            it.status == ProgressState.PROGRESS
        } == true
    }

    fun hasNewEvents(oldEvents: CalreDexPromotionsResult?): Boolean {
        // True only when the old result is null or has no events and this one has at least one.
        return oldEvents?.events.isNullOrEmpty() && events.isNullOrEmpty().not()
    }

    fun isNotEmpty(): Boolean {
        return events.isNullOrEmpty().not()
    }
}
