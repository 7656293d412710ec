/*
 * An enum whose only constant is AVAILABLE, so any non-null value equals it.
 */
package fenviria.viewer.result

/** Whether a replay has subtitles. */
enum class CalreDexSubtitleStatus {
    AVAILABLE
}
