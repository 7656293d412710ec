/*
 * Maps each EventSnippet to text through its own toString.
 */
package com.naver.zentemex.analytics

internal object ElementToString : ((EventSnippet) -> String) {

    override fun invoke(it: EventSnippet): String = it.toString()
}
