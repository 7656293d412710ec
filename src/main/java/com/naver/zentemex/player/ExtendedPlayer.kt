/*
 * Declares a player interface on Player2, with a nested listener type based on
 * PlayerApi.PlayerFactory.
 */
package com.naver.zentemex.player

interface ExtendedPlayer : Player2 {

    interface PlayerListener : PlayerApi.PlayerFactory
}
