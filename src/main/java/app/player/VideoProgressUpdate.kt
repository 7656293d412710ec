/*
 * Holds a playback position, buffered position and duration with hand-written value behavior:
 * destructuring, copy and toString as in a data class, while equality ignores bufferedTime.
 */
package app.player

class VideoProgressUpdate(
    val currentTime: Long,
    val bufferedTime: Long,
    val duration: Long
) {
    operator fun component1(): Long = currentTime

    operator fun component2(): Long = bufferedTime

    operator fun component3(): Long = duration

    fun copy(
        currentTime: Long = this.currentTime,
        bufferedTime: Long = this.bufferedTime,
        duration: Long = this.duration
    ): VideoProgressUpdate {
        return VideoProgressUpdate(currentTime, bufferedTime, duration)
    }

    companion object {
        /**
         * Sentinel with -1 in every field; any update whose currentTime and duration are both -1
         * equals it.
         */
        val unset = VideoProgressUpdate(-1L, -1L, -1L)
    }

    // bufferedTime is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as VideoProgressUpdate

        if (currentTime != other.currentTime) return false
        return duration == other.duration
    }

    /**
     * Hashes only the fields equals compares, so (5, 3, 10) and (5, 7, 10) share a hash.
     */
    override fun hashCode(): Int {
        return arrayOf(currentTime, duration).contentHashCode()
    }

    override fun toString(): String {
        return "VideoProgressUpdate [currentTime=" + currentTime + " , bufferedTime=" + bufferedTime + ", duration=" + duration + "]"
    }
}
