/*
 * Wraps one fixed Fragment in a no-argument function that returns it on every call.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentGetter(
    private val fragment: Fragment
) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = fragment
}
