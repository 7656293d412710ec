/*
 * Resolves CreationExtras in priority order: the explicit producer, then the owner's default
 * creation extras, then CreationExtras.Empty when neither applies.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class SavedCreationExtras(
    private val producer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The owner Lazy is resolved only when producer is null, so a pending owner is left untouched
     * whenever a producer is supplied.
     */
    override fun invoke(): CreationExtras =
        producer?.invoke()
            ?: (owner.value
                    as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
