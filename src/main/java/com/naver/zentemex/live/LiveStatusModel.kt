package com.naver.zentemex.live

import android.net.Uri

/**
 * The live status the player UI shows: the broadcast [id], its [liveStatus], the cover image to
 * show for it and the time the status was taken.
 */
data class LiveStatusModel(
    val id: String,
    val liveStatus: LiveStatus,
    val coverImageUrl: Uri? = null,
    val time: Long = 0L
)
