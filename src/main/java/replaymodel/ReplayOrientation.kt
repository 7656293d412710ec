/*
 * Only two constants, so a when over it needs both branches to be exhaustive.
 */
package replaymodel

/** The orientation of the replay video, which picks the highlight item layout. */
enum class ReplayOrientation {
    PORTRAIT,
    LANDSCAPE,
}
