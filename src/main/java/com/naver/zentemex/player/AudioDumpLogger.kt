/*
 * Passes the dumper's toString() text to Logger2.errorWithThrowable under the AUDIO_DUMP tag,
 * usable wherever an (AudioDumper) -> Unit callback fits.
 */
package com.naver.zentemex.player

import com.naver.zentemex.logger.Logger2
import com.naver.zentemex.player.exocompat.AudioDumper

internal object AudioDumpLogger : (AudioDumper) -> Unit {

    override fun invoke(dumper: AudioDumper) {
        Logger2.errorWithThrowable(LOG_TAG, dumper.toString())
    }

    private const val LOG_TAG = "AUDIO_DUMP"
}
