/*
 * Parses a JSON PRIV payload holding current, initial and ingest pts/utc pairs, then derives
 * duration, wall-clock elapsed time and server buffer. All parsing happens once in init. Valid is
 * false when the JSON fails to parse, a key is missing or any value is negative. Pts values are
 * divided by 1,000,000, while utc values are kept as read.
 */
package com.naver.zentemex.metadata

import org.json.JSONObject

class TimestampMetadata(data: ByteArray) : PrivMetadata(TIMESTAMP_OWNER, data) {
    /**
     * Type returns this owner constant.
     */
    private val ownerType: String = TIMESTAMP_OWNER

    val valid: Boolean
    val currentPts: Long
    val currentUtc: Long
    val initialPts: Long
    val initialUtc: Long
    val ingestPts: Long
    val ingestUtc: Long
    val duration: Long
    val wallclock: Long
    val serverBuffer: Long

    init {
        // Values read before a parse failure keep what was read; the rest stay -1.
        var currentPtsRaw = -1L
        var currentUtcRaw = -1L
        var initialPtsRaw = -1L
        var initialUtcRaw = -1L
        var ingestPtsRaw = -1L
        var ingestUtcRaw = -1L
        // The org.json getLong throws on a missing or non-numeric key, and runCatching turns that
        // into valid = false.
        valid = runCatching {
            val json = JSONObject(String(data))
            currentPtsRaw = json.getLong("current-pts")
            currentUtcRaw = json.getLong("current-utc")
            initialPtsRaw = json.getLong("initial-pts")
            initialUtcRaw = json.getLong("initial-utc")
            ingestPtsRaw = json.getLong("ingest-pts")
            ingestUtcRaw = json.getLong("ingest-utc")
            currentPtsRaw >= 0 && currentUtcRaw >= 0 && initialPtsRaw >= 0 &&
                    initialUtcRaw >= 0 && ingestPtsRaw >= 0 && ingestUtcRaw >= 0
        }.getOrDefault(false)

        // Integer division truncates toward zero: 90,000,000,000 becomes 90,000, and an unread -1
        // becomes 0, while an unread utc stays -1.
        currentPts = currentPtsRaw / 1_000_000
        currentUtc = currentUtcRaw
        initialPts = initialPtsRaw / 1_000_000
        initialUtc = initialUtcRaw
        ingestPts = ingestPtsRaw / 1_000_000
        ingestUtc = ingestUtcRaw
        // Derived values are -1 whenever valid is false; for example, current 95,000 and initial
        // 90,000 give a duration of 5,000.
        duration = if (valid) currentPts - initialPts else -1L
        wallclock = if (valid) currentUtc - initialUtc else -1L
        // Positive when the ingest pts is ahead of the current pts.
        serverBuffer = if (valid) ingestPts - currentPts else -1L
    }

    override val type: String
        get() = ownerType

    /**
     * Built on the first toString call; duration, wallclock and serverBuffer are all printed
     * through formatPts.
     */
    private val description: String by lazy {
        buildString {
            append(owner).append(": \n")
                .append("\tpts=").append(formatPts(currentPts))
                .append(", utc=").append(formatUtc(currentUtc)).append("\n")
                .append("\tinit-pts=").append(formatPts(initialPts))
                .append(", utc=").append(formatUtc(initialUtc)).append("\n")
                .append("\tingest-pts=").append(formatPts(ingestPts))
                .append(", utc=").append(formatUtc(ingestUtc)).append("\n")
                .append("\tduration=").append(formatPts(duration))
                .append(", wallclock=").append(formatPts(wallclock))
                .append(", server-buffer=").append(formatPts(serverBuffer))
                .append("\n")
        }
    }

    /**
     * Compares only the six stored pts/utc fields.
     */
    override fun equals(other: Any?): Boolean =
        other is TimestampMetadata
                && currentPts == other.currentPts
                && currentUtc == other.currentUtc
                && initialPts == other.initialPts
                && initialUtc == other.initialUtc
                && ingestPts == other.ingestPts
                && ingestUtc == other.ingestUtc

    /**
     * Mixes the stored fields, the derived values and valid with the usual 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = currentPts.hashCode()
        result = 31 * result + currentUtc.hashCode()
        result = 31 * result + initialPts.hashCode()
        result = 31 * result + initialUtc.hashCode()
        result = 31 * result + ingestPts.hashCode()
        result = 31 * result + ingestUtc.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + wallclock.hashCode()
        result = 31 * result + serverBuffer.hashCode()
        result = 31 * result + valid.hashCode()
        return result
    }

    override fun toString(): String = description

    companion object {
        const val TIMESTAMP_OWNER = "com.navercorp.nmss.timestamp"
    }
}
