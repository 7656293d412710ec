/*
 * Each constant's name() is its key, so renaming a constant changes which notices match it.
 */
package jalvovan

/** Kind of a short clip's notice; the clip's recent notices are keyed by these names. */
enum class JalvoVanNoticeType {
    MAINTENANCE, LAYER, FIXED_CHAT
}
