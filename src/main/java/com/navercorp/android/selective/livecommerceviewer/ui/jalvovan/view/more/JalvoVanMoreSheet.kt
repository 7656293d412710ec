/*
 * Gives the more sheet's option sections access to the sheet's views by id and a way back from a
 * sub-option list.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view.more

import android.view.View
import androidx.annotation.IdRes

/** The short clip's "more" sheet that holds the option sections. */
internal interface JalvoVanMoreSheet {
    fun <T : View> findViewById(@IdRes id: Int): T

    /** Closes the open sub-option list and shows the sheet's rows again. */
    fun closeSubOptions()
}
