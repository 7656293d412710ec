package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Returns the producer's extras, else the owner's defaults, else empty extras. */
class ExtrasFactoryResolver(
  private val extrasProducer: Function0<CreationExtras?>?,
  private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

  override fun invoke(): CreationExtras {
      // The owner is touched only when the producer gives no extras, so explicit extras skip
      // resolving it.
      return extrasProducer?.invoke() ?: lazyOwner.value.let { owner ->
          // Owners that don't implement HasDefaultViewModelProviderFactory fall back to empty extras.
          (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
      }
  }
}
