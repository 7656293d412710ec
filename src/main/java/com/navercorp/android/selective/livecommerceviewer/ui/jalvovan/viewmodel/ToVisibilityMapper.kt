/*
 * Maps a nullable Boolean to a View visibility constant. It gives VISIBLE when orFalse yields
 * true; otherwise it gives GONE, not INVISIBLE, so the hidden view takes no layout space.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.viewmodel

import android.view.View
import androidx.arch.core.util.Function
import com.navercorp.android.selective.livecommerceviewer.tools.extension.orFalse

class ToVisibilityMapper : Function<Boolean?, Int> {
    override fun apply(t: Boolean?): Int {
        return if (t.orFalse()) View.VISIBLE else View.GONE
    }
}
