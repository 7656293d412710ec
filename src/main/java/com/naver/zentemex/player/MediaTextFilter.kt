/*
 * Accepts a media text when it is embedded or has no uri. It rejects non-embedded texts that carry
 * a uri.
 */
package com.naver.zentemex.player

import com.naver.zentemex.MediaText

internal object MediaTextFilter : (MediaText) -> Boolean {

    override fun invoke(mediaText: MediaText): Boolean {
        mediaText.apply {
            return embedded || uri == null
        }
    }
}
