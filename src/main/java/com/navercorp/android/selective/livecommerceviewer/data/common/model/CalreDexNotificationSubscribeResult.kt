package com.navercorp.android.selective.livecommerceviewer.data.common.model

/**
 * Every field is nullable and defaults to null, so a partially filled result can still be built.
 */
data class CalreDexNotificationSubscribeResult(
    val channel: String? = null,
    val eventSupplied: Boolean? = null,
    val idNo: String? = null,
    val nightPushAgreed: Boolean? = null,   // 야간 Push 허용 사용자 동의 상태
    val rewardCompleteAlready: Boolean? = null,
    val subscribed: Boolean? = null,        // 라이브 공지 신청 여부
)
