/*
 * Exposes a fragment as a Function0 that returns the same instance every call.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.fragment.app.Fragment

/** Supplies the given fragment. */
class FragmentHolder(
  private val fragment: Fragment,
) : Function0<Fragment> {

  override fun invoke(): Fragment {
      return fragment
  }
}
