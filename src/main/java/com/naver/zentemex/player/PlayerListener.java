/*
 * Callbacks for volume, progress and playing-state changes; the notifyProgress default in
 * PlayerListenerDefaults has an empty body.
 */
package com.naver.zentemex.player;

import org.jetbrains.annotations.NotNull;

public interface PlayerListener {

    void onVolumeChanged(float volume);

    void onProgressChanged(int progress);

    void onPlayingChanged(boolean playing);

    final class PlayerListenerDefaults {

        public static void notifyProgress(@NotNull PlayerListener listener, int position) {
        }
    }
}
