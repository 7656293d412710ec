package com.naver.zentemex.player

import com.google.android.exoplayer2.text.b_2

internal object CueTextMapper : (b_2) -> CharSequence {

    override fun invoke(cue: b_2): CharSequence {
        // A cue without text maps to an empty string, never null.
        return cue.X ?: ""
    }
}
