package live

import com.navercorp.android.selective.livecommerceviewer.tools.utils.CalreDexDateUtil

data class CalreDexViewerLiveExtraNoticeResult(
    val id: Long?,

    val message: String?,

    val consumedAt: String?,
) {
    val noticeId: Long? get() = id

    /** The notice counts from the time it was consumed (published to the chat). */
    fun isCreatedBefore(time: Long): Boolean = isConsumedBefore(time)

    /**
     * A null consumedAt means not consumed, so this returns false instead of parsing.
     */
    fun isConsumedBefore(time: Long): Boolean {
        val consumedAt = consumedAt ?: return false

        // The comparison is strict, so a consumedAt equal to the given time does not count as
        // before.
        return CalreDexDateUtil.parseDate(consumedAt).time < time
    }
}
