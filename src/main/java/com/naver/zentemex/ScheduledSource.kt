package com.naver.zentemex

import android.os.Looper

/**
 * A source made when loading starts: [sourceFactory] builds the source to load, on the thread of
 * [looper] when one is given, otherwise on a background thread.
 */
class ScheduledSource @JvmOverloads constructor(
    id: String,
    val sourceFactory: (ScheduledSource) -> MediaItem,
    val looper: Looper? = null
) : MediaItem(id)
