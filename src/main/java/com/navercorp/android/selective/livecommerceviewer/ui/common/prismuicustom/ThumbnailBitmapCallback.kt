/*
 * Hands each bitmap it is invoked with straight to the given thumbnail view's setImageBitmap.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.graphics.Bitmap

internal class ThumbnailBitmapCallback(
    private val view: CalreDexCustomSeekThumbnailImageView
) : (Bitmap) -> Unit {

    override fun invoke(p1: Bitmap) {
        view.setImageBitmap(p1)
    }
}
