/*
 * Names the notice kinds only; the constants carry no data or behaviour.
 */
package app.live

/** Kind of a heads-up notice (chat notice, pinned chat, layer, maintenance, one-off). */
enum class HeadsUpLayerType {
    CHAT, FIXED_CHAT, LAYER, MAINTENANCE, SINGLE_USE
}
