/*
 * Supplies CreationExtras as a Function0 that resolves at each invoke; the owner Lazy is touched
 * only when the producer is missing or returns null.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Returns the producer's extras, else the owner's defaults, else empty extras. */
class CreationExtrasProvider2(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

  override fun invoke(): CreationExtras {
      return extrasProducer?.invoke() ?: run {
          lazyOwner.value
              .let { rawOwner ->
                  val normalizedOwner =
                      if (rawOwner is HasDefaultViewModelProviderFactory) {
                          rawOwner
                      } else {
                          null
                      }
                  // An owner lacking HasDefaultViewModelProviderFactory maps to null here, so a
                  // plain ViewModelStoreOwner with no producer extras gets CreationExtras.Empty
                  // rather than failing.
                  normalizedOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
              }
      }
  }
}
