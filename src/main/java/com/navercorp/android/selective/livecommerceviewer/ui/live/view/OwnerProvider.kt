package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.lifecycle.ViewModelStoreOwner

/** Produces the view model store owner from the given producer. */
class OwnerProvider(
  private val producer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {

  override fun invoke(): ViewModelStoreOwner {
      // The producer is called again on every invoke, with nothing cached here.
      return producer.invoke()
  }
}
