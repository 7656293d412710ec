package reward

import com.navercorp.android.selective.livecommerceviewer.tools.preference.TimePreferences

data class CalreDexRewardConfigurationResult(
    val broadcastId: Int?,
    val durationTimePolicies: List<CalreDexRewardDurationTimePolicyResult>?,
    val idNo: String?
) {

    /**
     * Policies are walked in the order S4() gives. The walk returns null at the first policy whose
     * duration the elapsed time has already reached. Otherwise it returns the first policy whose
     * duration is below endDateTime. Policies with a null duration are skipped.
     */
    fun findDurationTimePolicy(currentDateTime: Long, endDateTime: Long): CalreDexRewardDurationTimePolicyResult? {
        durationTimePolicies?.let {
            for (durationTime in it.S4()) {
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
}
