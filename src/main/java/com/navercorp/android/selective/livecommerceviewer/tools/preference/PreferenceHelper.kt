/*
 * Passes the overlay's reward reads and writes straight to LiveRewardPreferences, keyed by live
 * id, and adds only a null check on the saved duration.
 */
package com.navercorp.android.selective.livecommerceviewer.tools.preference

/** The live reward preferences of the current user, as the overlay PIP reads and saves them. */
object PreferenceHelper {
    /**
     * This is a getter, so the singleton is looked up on every call rather than held.
     */
    private val rewards get() = LiveRewardPreferences.INSTANCE

    fun getWatchingTime(liveId: Long): Long = rewards.getWatchingTime(liveId)

    fun saveWatchingTime(liveId: Long, watchingTime: Long) = rewards.setWatchingTime(liveId, watchingTime)

    fun isWriteCommentOnce(liveId: Long): Boolean = rewards.isWriteCommentOnce(liveId)

    fun getOutdatedRewardDuration(liveId: Long): Long = rewards.getOutdatedRewardDuration(liveId)

    /** Saves the duration of the reward just granted; an unknown one leaves the saved value. */
    fun saveOutdatedRewardDuration(liveId: Long, rewardDuration: Long?) {
        rewards.setOutdatedRewardDuration(liveId, rewardDuration ?: return)
    }
}
