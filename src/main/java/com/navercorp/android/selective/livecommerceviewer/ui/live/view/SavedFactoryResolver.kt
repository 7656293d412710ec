/*
 * Produces a ViewModelProvider.Factory per invoke from the lazily resolved owner, using the
 * fragment only as the fallback.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Returns the owner's default factory, or the fragment's when the owner has none. */
class SavedFactoryResolver(
  private val fragment: Fragment,
  private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

  override fun invoke(): ViewModelProvider.Factory {
      // Reading value resolves the lazy owner on the first invoke; later calls reuse that same
      // owner.
      val owner = lazyOwner.value
      val delegate =
          owner.let {
              if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
          }
      // delegate is null only when the owner lacks HasDefaultViewModelProviderFactory.
      return delegate ?: fragment.defaultViewModelProviderFactory
  }
}
