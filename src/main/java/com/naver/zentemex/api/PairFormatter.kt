/*
 * Formats a query pair as name=value, or as just the name when the value is empty.
 */
package com.naver.zentemex.api

internal object PairFormatter : (Pair<String, String>) -> CharSequence {
    override fun invoke(query: Pair<String, String>): CharSequence {
        return "${query.first}${if (query.second.isNotEmpty()) "=${query.second}" else ""}"
    }
}
