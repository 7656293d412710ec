/*
 * Resolves CreationExtras through a chain of Elvis fallbacks, reading the lazy owner only when the
 * producer is absent or yields null.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Returns the producer's extras, else the owner's defaults, else empty extras. */
class ExtrasSupplier(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

  override fun invoke(): CreationExtras {
      // The outer Elvis also covers owners that fail the cast, so the result is never null.
      return (extrasProducer?.invoke()) ?: (lazyOwner.value
          .let { owner -> owner as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras)
      ?: CreationExtras.Empty
  }
}
