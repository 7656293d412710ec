/*
 * Each call to getCurrentValue reads the int afresh, since it may change between reads.
 */
package com.naver.zentemex.player.trackselection

/** A source of an int that may change between reads. */
interface IntValueSource {
    fun getCurrentValue(): Int
}
