/*
 * Nullable product-item switches plus external login settings, where null stays distinct from
 * false.
 */
package app.calredex

data class CalreDexProductItemsResult(
    val useDetail: Boolean?,
    val useCart: Boolean?,
    val external: CalreDexProductItemsExternalResult?
)
