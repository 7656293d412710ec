/*
 * Calls both onReset overloads on each listener in order: first with the snippet alone, then with
 * the stored flag.
 */
package com.naver.zentemex.analytics

internal class OnReset(private val flag: Boolean) :
    Function2<AnalyticsListener, EventSnippet, Unit> {
    override fun invoke(listener: AnalyticsListener, snippet: EventSnippet) =
        listener.run {
            onReset(snippet)
            onReset(snippet, flag)
        }
}
