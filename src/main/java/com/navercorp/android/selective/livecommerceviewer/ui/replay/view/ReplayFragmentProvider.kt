/*
 * Returns its constructor fragment unchanged on each call, acting as a Fragment supplier.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.replay.view

import androidx.fragment.app.Fragment

class ReplayFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment
}
