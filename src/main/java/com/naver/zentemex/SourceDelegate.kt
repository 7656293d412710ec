/*
 * Wraps a MediaItem, copying its id, title, description and cover URL, plus an enabled flag and
 * optional listener.
 */
package com.naver.zentemex

import com.naver.zentemex.player.PlayerSnapshot

class SourceDelegate(
    val source: MediaItem,
    val enabled: Boolean = false,
    val listener: PlayerSnapshot? = null
) : MediaItem(
    source.id,
    title = source.title,
    description = source.description,
    coverUrl = source.coverUrl
)
