/*
 * Function object that returns the fragment it was constructed with on every call.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view.rewards

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
