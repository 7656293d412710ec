/*
 * Holds one reward policy, a watching duration in milliseconds paired with a point amount, and
 * turns it into display strings or checks that it is usable.
 */
package reward

import app.resources.ResourceIds
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isNullOrZero
import com.navercorp.android.selective.livecommerceviewer.tools.extension.isUnset
import com.navercorp.android.selective.livecommerceviewer.tools.extension.millisToMinutes
import com.navercorp.android.selective.livecommerceviewer.tools.utils.ResourceUtil
import java.util.concurrent.TimeUnit

data class CalreDexRewardDurationTimePolicyResult(
    val createdAt: String?,
    val updatedAt: String?,
    val id: Long?,
    val broadcastId: Int?,
    val durationTime: Long?,
    val naverPayPoint: Int?
) {
    /**
     * A null point amount is shown as 0, and the null duration goes to the nullable
     * millisToMinutes extension.
     */
    fun formatDurationText() = ResourceUtil.getFormattedString(
        ResourceIds.string.reward_duration_text,
        durationTime.millisToMinutes(),
        naverPayPoint ?: 0
    )

    /**
     * TimeUnit truncates toward zero, so 90000 ms shows as 1 minute, and a null duration shows as
     * 0 minutes.
     */
    fun formatDurationMinutes() =
        ResourceUtil.getFormattedString(
            ResourceIds.string.reward_duration_minutes_text,
            TimeUnit.MILLISECONDS.toMinutes(durationTime ?: 0),
            naverPayPoint ?: 0
        )

    /**
     * A policy is valid only if its duration is neither null nor zero and isUnset reports that the
     * point amount is set.
     */
    fun isValid(): Boolean {
        return !durationTime.isNullOrZero() && !naverPayPoint.isUnset()
    }

    /** The watching time (ms) this reward is granted at. */
    val duration: Long? get() = durationTime
}
