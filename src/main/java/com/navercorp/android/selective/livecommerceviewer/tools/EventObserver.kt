/*
 * Adapts LiveData observation of ConsumableValue wrappers: the handler runs only when consume()
 * yields a non-null value, and null events are ignored.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

import androidx.lifecycle.Observer

class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit
) : Observer<ConsumableValue<out T>?> {

    override fun onChanged(event: ConsumableValue<out T>?) {
        if (event == null) return

        val eventValue = event.consume()
        if (eventValue != null) {
            onEventUnhandledContent(eventValue)
        }
    }
}
