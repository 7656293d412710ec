package com.navercorp.android.selective.livecommerceviewer.tools.preference

/** Watching times saved for the live reward. */
object TimePreferences {
    /** The watching time (ms) at which a reward was last granted for [liveId]; -1 when none was. */
    fun calculateElapsedTime(liveId: Long): Long = LiveRewardPreferences.INSTANCE.getOutdatedRewardDuration(liveId)
}
