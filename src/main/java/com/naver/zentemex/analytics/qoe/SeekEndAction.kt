/*
 * Marks seeking as finished by calling seeking(false) on the event.
 */
package com.naver.zentemex.analytics.qoe

internal object SeekEndAction : (Event) -> Unit {
    override fun invoke(e: Event) {
        e.seeking(false)
    }
}
