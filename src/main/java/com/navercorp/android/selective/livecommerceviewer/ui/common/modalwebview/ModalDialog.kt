/*
 * setFragment must receive the content fragment for back handling to reach it; without it, or when
 * the fragment is not a ModalWebViewHost, back behaves as in a plain bottom sheet dialog.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.modalwebview

import android.content.Context
import android.content.res.Configuration
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The modal web view's bottom-sheet dialog. Back goes back inside its content first; in landscape
 * the sheet opens fully.
 */
class ModalDialog(context: Context) : BottomSheetDialog(context) {

    private var fragment: Fragment? = null

    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    override fun onBackPressed() {
        // A goBack result of false, or null when there is no host, falls through to the default
        // back handling.
        if ((fragment as? ModalWebViewHost)?.goBack() != true) {
            super.onBackPressed()
        }
    }

    fun setOrientation(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
