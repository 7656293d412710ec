/*
 * Wraps one Fragment as a no-argument function that returns that same instance when invoked.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.fragment.app.Fragment

class AlarmFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
