/*
 * Holds one promotion record in which every field is nullable with no default, so callers must
 * handle any of them being absent. Timestamps stay as unparsed strings, and the reward is a nested
 * CalreDexPromotionEventReward.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

/**
 * Generated equality and hashing compare all twenty fields, including the nested reward.
 */
data class CalreDexPromotionDataResult(
    val createdAt: String?,
    val deleted: Boolean?,
    val endedAt: String?,
    val id: String?,
    val mission: String?,
    val missionKeywords: List<String>?,
    val name: String?,
    val ownerId: Long?,
    val payPersonCount: Long?,
    val reward: CalreDexPromotionEventReward?,
    val sourceId: Long?,
    val sourceType: ContentKind?,
    val startedAt: String?,
    val status: ProgressState?,
    val type: ViewMode?,
    val updatedAt: String?,
    val progress: Boolean?,
    val watchPromotion: Boolean?,
    val chatPromotion: Boolean?,
    val winningStatus: ResultState?,
)
