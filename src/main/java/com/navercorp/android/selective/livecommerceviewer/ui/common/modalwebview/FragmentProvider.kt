/*
 * Wraps one Fragment as a function that returns it on every call.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = this.fragment
}
