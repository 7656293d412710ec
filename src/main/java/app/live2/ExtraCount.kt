/*
 * A single-constant enum, so Live24 is its only value.
 */
package app.live2

/** The host's live viewer mode: the always-on live of [LiveShoppingUrls.ongoing]. */
enum class ExtraCount {
    Live24
}
