/*
 * Immutable holder for one product entry: source and external identifiers, four string fields, and
 * optional return parameters.
 */
package calredex.entry

data class CalreDexProductEntryInfo(
    val sourceId: String,
    val sourceType: String,
    val externalId: String,
    val externalServiceType: String?,
    val tr: String,
    val fm: String,
    val sn: String,
    val ea: String,
    val returnParams: String? = null,
)
