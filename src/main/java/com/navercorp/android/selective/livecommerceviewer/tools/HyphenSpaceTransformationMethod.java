package com.navercorp.android.selective.livecommerceviewer.tools;

import android.text.method.ReplacementTransformationMethod;

/**
 * 하이픈과 스페이스를 줄바꿈되지 않는 문자(U+2011, U+00A0)로 변환하여 화면에 출력한다.
 */
public final class HyphenSpaceTransformationMethod extends ReplacementTransformationMethod {

    @ya.d_2
    public static final HyphenSpaceTransformationMethod INSTANCE = new HyphenSpaceTransformationMethod();

    private HyphenSpaceTransformationMethod() {
    }

    @ya.d_2
    @Override
    protected char[] getOriginal() {
        return ORIGINAL_CHARS;
    }

    @ya.d_2
    @Override
    protected char[] getReplacement() {
        return REPLACEMENT_CHARS;
    }

    /**
     * Index 0 of each pair is the character to replace and index 1 is its non-breaking substitute.
     * The two arrays below must stay aligned by position.
     */
    @ya.d_2
    private static final char[] HYPHENS = new char[]{'-', '\u2011'};

    @ya.d_2
    private static final char[] SPACES = new char[]{' ', '\u00a0'};

    @ya.d_2
    private static final char[] ORIGINAL_CHARS = new char[]{HYPHENS[0], SPACES[0]};

    @ya.d_2
    private static final char[] REPLACEMENT_CHARS = new char[]{HYPHENS[1], SPACES[1]};
}
