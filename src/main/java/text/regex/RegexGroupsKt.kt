/*
 * Adds lookup of a match group by name; it works only when the collection supports named groups
 * and otherwise throws UnsupportedOperationException.
 */
package text.regex

import kotlin.text.MatchGroup
import kotlin.text.MatchGroupCollection
import kotlin.text.MatchNamedGroupCollection

@SinceKotlin("1.2")
public operator fun MatchGroupCollection.get(name: String): MatchGroup? {
    val namedGroups = this as? MatchNamedGroupCollection
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return namedGroups.get(name)
}
