/*
 * Produces a ViewModelProvider.Factory at each invoke, preferring the lazily resolved owner's
 * factory over the fragment's.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Returns the owner's default factory, or the fragment's when the owner has none. */
class ViewModelFactoryResolver(
  private val fragment: Fragment,
  private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

  override fun invoke(): ViewModelProvider.Factory {
      val owner = lazyOwner.value
      // The is-check yields null for owners without a default factory, so a plain
      // ViewModelStoreOwner falls through to the fragment below.
      val factory = owner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null }
      return factory
          ?: fragment.defaultViewModelProviderFactory
  }
}
