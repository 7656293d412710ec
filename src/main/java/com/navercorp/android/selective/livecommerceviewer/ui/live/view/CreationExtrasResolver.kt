/*
 * Computes CreationExtras on each invoke, consulting the lazy owner only after the producer is
 * absent or yields null.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Returns the producer's extras, else the owner's defaults, else empty extras. */
class CreationExtrasResolver(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

  override fun invoke(): CreationExtras {
      val explicit = extrasProducer?.invoke()
      return if (explicit != null) {
          explicit
      } else {
          val owner = lazyOwner.value
          // The as? cast gives null for owners without HasDefaultViewModelProviderFactory, which
          // sends the result to CreationExtras.Empty.
          val ve = owner as? HasDefaultViewModelProviderFactory
          ve?.defaultViewModelCreationExtras
              ?: CreationExtras.Empty
      }
  }
}
