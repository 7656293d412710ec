/*
 * Holds one group of replay products and external products with its creation time in milliseconds.
 * Every field may be null.
 */
package app.replay.model

import calredex.externalproduct.CalreDexExternalProductResult
import calredex.externalproduct.CalreDexProductResult

data class CalreDexViewerReplayProductListResult(
    val createdAtMilli: Long?,
    val products: List<CalreDexProductResult>?,
    val externalProducts: List<CalreDexExternalProductResult>?
)
