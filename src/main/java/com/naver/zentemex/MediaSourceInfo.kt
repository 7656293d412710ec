/*
 * Copies its constructor arguments into read-only seek-thumbnail properties under new names.
 */
package com.naver.zentemex

import android.net.Uri

/**
 * Sprite sheets of seek thumbnails: each of [urls] is one sheet holding a grid of [rows] x
 * [columns] tiles of [tileWidth] x [tileHeight] pixels, one tile every [intervalMs] of media time.
 */
class MediaSourceInfo(
    uri: Array<Uri>,
    thumbnailWidth: Int,
    thumbnailHeight: Int,
    totalThumbnailSize: Int,
    row: Int,
    column: Int,
    interval: Int
) {
    /**
     * The passed array itself is kept, not copied, so later changes to it show here.
     */
    val urls: Array<Uri> = uri
    val tileWidth: Int = thumbnailWidth
    val tileHeight: Int = thumbnailHeight
    val rows: Int = row
    val columns: Int = column
    /**
     * interval is widened to Long, so 5000 gives 5000L.
     */
    val intervalMs: Long = interval.toLong()
}
