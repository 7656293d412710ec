/*
 * Android's ReplacementTransformationMethod swaps, at display time, each character of getOriginal
 * for the character at the same index of getReplacement. The text itself keeps its plain hyphens
 * and spaces, so copying or reading getText returns the original.
 */
package com.navercorp.android.selective.livecommerceviewer.tools

import android.text.method.ReplacementTransformationMethod

/**
 * 하이픈과 스페이스를 줄바꿈되지 않는 문자(U+2011, U+00A0)로 변환하여 화면에 출력한다.
 */
object HyphenSpaceTransformationMethod : ReplacementTransformationMethod() {

    /**
     * Index 0 of each pair is the character to replace and index 1 is its non-breaking substitute.
     * The two arrays below must stay aligned by position.
     */
    private val HYPHENS = charArrayOf('-', '\u2011')

    private val SPACES = charArrayOf(' ', '\u00a0')

    /**
     * Index 0 of each pair is gathered here and index 1 below, so entry i of both arrays comes
     * from the same pair.
     */
    private val ORIGINAL_CHARS = charArrayOf(HYPHENS[0], SPACES[0])

    private val REPLACEMENT_CHARS = charArrayOf(HYPHENS[1], SPACES[1])

    override fun getOriginal(): CharArray = ORIGINAL_CHARS

    override fun getReplacement(): CharArray = REPLACEMENT_CHARS
}
