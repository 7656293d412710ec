/*
 * A Picasso Target that shows a loaded thumbnail sheet in the given view and then has the view
 * pick out one tile through applyTileMatrix. A null bitmap is skipped, and a failed load is only
 * logged with the URI and the exception message.
 */
package com.navercorp.android.selective.livecommerceviewer.ui.common.prismuicustom

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.naver.zentemex.MediaSourceInfo
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.naver.zentemex.logger.Logger2

class ThumbnailTarget internal constructor(
    private val uri: Uri,
    private val view: CalreDexCustomSeekThumbnailImageView,
    private val start: Int,
    private val step: Int,
    private val mediaInfo: MediaSourceInfo
) : Target {

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        if (bitmap == null) {
            return
        }

        view.setImageBitmap(bitmap)
        // Offsets start by step times the tiles of one sheet to locate the tile passed to
        // applyTileMatrix.
        val size = start - step * mediaInfo.columns * mediaInfo.rows
        view.applyTileMatrix(size, mediaInfo)
    }

    /**
     * A failed load leaves the view's current image unchanged, and nothing here retries it.
     */
    override fun onBitmapFailed(exception: Exception?, errorDrawable: Drawable?) {
        Logger2.error("CalreDexCustomSeekThumbnailImageView", "onBitmapFailed target uri = $uri, e = ${exception?.message}", exception)
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    }

}
