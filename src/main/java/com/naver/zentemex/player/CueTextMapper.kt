/*
 * Maps an ExoPlayer Cue to its text, using an empty string when the text is null.
 */
package com.naver.zentemex.player

import com.google.android.exoplayer2.text.Cue

internal object CueTextMapper : (Cue) -> CharSequence {

    override fun invoke(cue: Cue): CharSequence {
        return cue.text ?: ""
    }
}
