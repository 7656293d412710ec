/*
 * When signed, maps v to 2v - 1 (0.25 becomes -0.5); otherwise returns v unchanged.
 */
package com.naver.zentemex.video

internal class SignedRangeMapper(private val signed: Boolean) : (Float) -> Float {

    override fun invoke(value: Float): Float = if (signed) value * 2 - 1 else value
}
