package app.calredex.jalvovan

/** Exposure status of a short clip. */
enum class JalvoVanStatus {
    READY, OPENED, NOT_OPENED, RESTRICT
}
