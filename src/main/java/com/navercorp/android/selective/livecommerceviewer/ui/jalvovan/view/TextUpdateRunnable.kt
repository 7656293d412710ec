/*
 * Runnable that passes the TextView's current text as a String to the controller's
 * likeViewModel.submitText.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.jalvovan.view

import android.view.View
import android.widget.TextView

class TextUpdateRunnable(
    private val view: View,
    private val controller: CalreDexViewerJalvoVanViewController,
    private val textView: TextView
) : Runnable {
    override fun run() {
        // The text is read when the Runnable runs, not when it is constructed.
        controller.likeViewModel.submitText(textView.text.toString())
    }
}
