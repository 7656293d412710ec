/*
 * overwrite replaces a sprite list with copies of the given sprites; hasFlag tests whether any of
 * the given bits are set.
 */
package com.naver.zentemex.video

fun MutableList<GlSprite>.overwrite(glVideoSprites: List<GlSprite>) {
    clear()
    addAll(glVideoSprites.map { it.copy() })
}

private fun Int.hasBits(flags: Int) = (this and flags) > 0

fun Int.hasFlag(flags: Int) = hasBits(flags)
