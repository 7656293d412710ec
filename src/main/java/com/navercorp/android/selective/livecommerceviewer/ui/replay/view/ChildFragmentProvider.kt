/*
 * Supplies one fixed fragment through a no-argument function, returning the same instance on each
 * call.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.fragment.app.Fragment

class ChildFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
