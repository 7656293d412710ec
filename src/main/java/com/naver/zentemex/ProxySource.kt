package com.naver.zentemex

import android.os.Looper
import java.util.UUID

/**
 * A [MediaItem] whose actual source is obtained through [getSource].
 */
class ProxySource(
    id: String = UUID.randomUUID().toString(),
    title: String? = null,
    val looper: Looper? = null,
    val getSource: ProxySource.() -> MediaItem
) : MediaItem(
    id = id, title = title
)
