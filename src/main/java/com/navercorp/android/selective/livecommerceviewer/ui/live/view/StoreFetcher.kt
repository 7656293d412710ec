package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Returns the view model store of the lazily resolved owner. */
class StoreFetcher(
  private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {

  override fun invoke(): ViewModelStore {
      // The owner is resolved on first access and the Lazy keeps it, so later calls reuse the same
      // store.
      return lazyOwner.value.viewModelStore
  }
}
