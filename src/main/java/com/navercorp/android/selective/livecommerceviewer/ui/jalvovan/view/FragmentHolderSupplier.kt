/*
 * Wraps a fragment as a function returning that same instance each call.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view

import androidx.fragment.app.Fragment

class FragmentHolderSupplier(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = this.fragment
}
