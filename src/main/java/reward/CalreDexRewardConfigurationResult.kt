package reward

import com.navercorp.android.selective.livecommerceviewer.tools.preference.TimePreferences

data class CalreDexRewardConfigurationResult(
    val broadcastId: Int?,
    val durationTimePolicies: List<CalreDexRewardDurationTimePolicyResult>?,
    val idNo: String?
) {

    /**
     * Policies are walked from the longest duration down. The walk returns null at the first policy whose
     * duration the elapsed time has already reached. Otherwise it returns the first policy whose
     * duration is below endDateTime. Policies with a null duration are skipped.
     */
    fun findDurationTimePolicy(currentDateTime: Long, endDateTime: Long): CalreDexRewardDurationTimePolicyResult? {
        durationTimePolicies?.let {
            for (durationTime in it.sortedByDescending { policy -> policy.durationTime }) {
                durationTime.durationTime?.let { dateTime ->
                    if (TimePreferences.calculateElapsedTime(currentDateTime) >= dateTime) {
                        return null
                    }
                    if (endDateTime > dateTime) {
                        return durationTime
                    }
                }
            }
        }
        return null
    }

    /** The reward reached by [watchingTimeMillis] of watching, looked up as the live viewer does. */
    fun findReward(liveId: Long, watchingTimeMillis: Long): CalreDexRewardDurationTimePolicyResult? =
        findDurationTimePolicy(liveId, watchingTimeMillis)
}
