/*
 * Immutable value that groups a jalvovan id, its status, the stat id and an event flag.
 */
package app.calredex.jalvovan

data class JalvoVanPvRequest(
    val jalvovanId: Long,
    val status: JalvoVanStatus,
    val statUniqueId: String,
    val eventJalvovan: Boolean
)
