/*
 * Supplies a new DeferredViewInflater on every invocation and holds no state of its own.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common

internal object DefaultStateFactory : Function0<DeferredViewInflater> {
    override operator fun invoke(): DeferredViewInflater {
        return DeferredViewInflater()
    }
}
