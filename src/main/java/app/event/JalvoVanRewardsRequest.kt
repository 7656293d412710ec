/*
 * Request data for a JalvoVan rewards event: action type plus optional product.
 */
package app.event

import app.calredex.jalvovan.ProductType

data class CalreDexViewerJalvoVanRewardsRequest(
    val userActionType: EventType,
    val productKey: String? = null,
    val productType: ProductType? = null,
)
