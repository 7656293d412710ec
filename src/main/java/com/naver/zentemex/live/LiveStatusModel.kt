package com.naver.zentemex.live

/**
 * The live status the player UI shows: the broadcast [id], its [liveStatus], the cover image to
 * show for it and the time the status was taken.
 */
data class LiveStatusModel(
    val id: String,
    val liveStatus: LiveStatus,
    val coverImageUrl: String? = null,
    val time: Long = 0L
)
