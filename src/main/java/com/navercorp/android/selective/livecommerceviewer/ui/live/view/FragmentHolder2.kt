/*
 * Wraps one Fragment as a function that returns that same instance on every call.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.live.view

import androidx.fragment.app.Fragment

class FragmentHolder2(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
