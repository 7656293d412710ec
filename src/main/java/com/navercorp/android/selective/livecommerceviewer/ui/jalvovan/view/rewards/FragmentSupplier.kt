/*
 * Wraps one fragment so that every invocation returns that same instance.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view.rewards

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
