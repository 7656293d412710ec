/*
 * Produces a ViewModelProvider.Factory on each invoke, reading the lazy owner first so it resolves
 * on the first call.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Returns the owner's default factory, or the fragment's when the owner has none. */
class ProviderFactoryResolver(
  private val fragment: Fragment,
  private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

  override fun invoke(): ViewModelProvider.Factory {
      // The nested let with an is-check maps owners lacking a default factory to null, which the
      // Elvis replaces with the fragment's factory.
      return lazyOwner.value
          .let { maybe ->
              maybe.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null }
          } ?: fragment.defaultViewModelProviderFactory
  }
}
