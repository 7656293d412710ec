/*
 * Wraps the provider's generic command calls as typed extensions; implementations that don't
 * override command ignore them.
 */
package com.naver.zentemex.live

import com.naver.zentemex.player.Player

/**
 * [LiveProvider]의 [Player]에 bind한다.
 */
fun LiveProvider.bindPlayer(player: Player) {
    command(LiveProvider.ACTION_BIND_PLAYER, player)
}

/**
 * 라이브 화질을 설정한다.
 */
fun LiveProvider.setQuality(quality: String) {
    command(LiveProvider.ACTION_SET_QUALITY, quality)
}
