/*
 * Maps a value v to 1 - v, so 0.25 becomes 0.75.
 */
package com.naver.zentemex.video

internal object InvertRangeMapper : (Float) -> Float {

    override fun invoke(value: Float): Float = 1f - value
}
