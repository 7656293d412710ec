/*
 * Tells which player a PIP shows. isStandbyPlayer is true only for STANDBY_PLAYER.
 */
package com.navercorp.android.selective.livecommerceviewer.zentemex

/**
 * Which player an overlay PIP was showing: the main one or the standby (delayed) one.
 */
enum class PlayerType {
    DEFAULT_PLAYER,
    STANDBY_PLAYER;

    fun isStandbyPlayer(): Boolean = this == STANDBY_PLAYER
}
