package app.calredex.jalvovan

/** Exposure status of a short clip. */
enum class JalvoVanStatus {
    READY, OPENED, NOT_OPENED, RESTRICT;

    /** The channel alarm can be set from a clip that is ready or open, not from a closed or restricted one. */
    fun isAlarmEnabled(): Boolean = this == READY || this == OPENED
}
