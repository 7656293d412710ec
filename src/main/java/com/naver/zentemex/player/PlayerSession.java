/*
 * Contract for a named, indexed session. It holds tracks keyed by integer id, a current and a next
 * track, an active flag and an optional player, and it can be reset.
 */
package com.naver.zentemex.player;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Set;

public interface PlayerSession {

    @NotNull
    String getName();

    int getIndex();

    boolean isActive();

    void setActive(boolean active);

    boolean containsTrack(@NotNull PlayerFocus focus);

    int getTrackCount();

    @Nullable
    Focus.FocusListener getCurrentTrack();

    @Nullable
    Focus getNextTrack();

    void setTrack(@Nullable Focus.FocusListener track);

    @Nullable
    Focus get(int trackId);

    void insertTrack(@NotNull PlayerFocus track, int trackId);

    void addTrack(@NotNull PlayerFocus track);

    @NotNull
    Set<Integer> getTrackIds();

    @Nullable
    Player getPlayer();

    void setPlayer(@Nullable Player player);

    /**
     * Reset state
     */
    void reset();

    final class PlayerSessionDefaults {
        public static void onReset(@NotNull PlayerSession session) {
        }

        /**
         * Priority is taken from the next track. With no next track it is Integer.MAX_VALUE, which
         * stands for the absent case here.
         */
        public static int getPriority(@NotNull PlayerSession session) {
            final Focus track = session.getNextTrack();
            return track != null
                    ? track.getPriority()
                    : Integer.MAX_VALUE;
        }
    }

}
