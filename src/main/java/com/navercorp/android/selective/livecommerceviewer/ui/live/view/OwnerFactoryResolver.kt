/*
 * Acts as a factory producer evaluated on each invoke; the lazy owner resolves on first read, and
 * the fragment's factory is used only when the owner lacks HasDefaultViewModelProviderFactory.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Returns the owner's default factory, or the fragment's when the owner has none. */
class OwnerFactoryResolver(
  private val fragment: Fragment,
  private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

  override fun invoke(): ViewModelProvider.Factory {
      // The ?. chain turns a failed cast into null before the Elvis fallback.
      return lazyOwner.value
          .let { owner -> owner as? HasDefaultViewModelProviderFactory }
          ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
  }
}
