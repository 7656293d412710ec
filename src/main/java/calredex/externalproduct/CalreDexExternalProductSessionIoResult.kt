/*
 * Holds a nullable list of external products with a nullable empty flag.
 */
package calredex.externalproduct

data class CalreDexExternalProductSessionIoResult(
    val externalProducts: List<CalreDexExternalProductResult>?,
    val empty: Boolean?
)
